/*
 * Spring Data repository for UserCard entities keyed by a String id, which lists and deletes a
 * user's cards.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.UserCard;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;

public interface UserCardRepository extends JpaRepository<UserCard, String> {

    List<UserCard> findByUserId(String userId);

    /**
     * JPQL bulk delete of every card the user has, which skips the persistence context.
     */
    @Modifying
    @Query("DELETE FROM UserCard uc WHERE uc.userId = :userId")
    void deleteByUserId(String userId);
}
