/*
 * Updates a card's default order and visibility by its String id; both update methods run the same
 * JPQL statement in their own transaction, one binding parameters through @Param and the other by
 * the method's parameter names.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.Card;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

/**
 * Extends JpaRepository directly, so unlike the BaseRepository-based repositories it keys by
 * String and has no specification queries.
 */
public interface CardRepository extends JpaRepository<Card, String> {

    //更新卡片排序和显示
    @Modifying
    @Query("UPDATE Card dc SET dc.defaultOrder = :order, dc.defaultShow = :show WHERE dc.id = :cardId")
    @Transactional
    void updateOrderAndShow(String cardId, int order, boolean show);


    /**
     * 更新默认排序
     *
     * @param cardId    卡片id
     * @param order     排序
     * @param isVisible 是否显示
     */
    @Modifying
    @Query("UPDATE Card c SET c.defaultOrder = :order, c.defaultShow = :isVisible WHERE c.id = :cardId")
    @Transactional
    void updateDefaultConfig(@Param("cardId") String cardId, @Param("order") int order,
            @Param("isVisible") boolean isVisible);

}
