/*
 * Looks up client users by name pattern, member id, status count or mobile number.
 * findClientUserName reads just the name column and gives null when no row matches.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientUser;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MClientUserRepository extends BaseRepository<MClientUser> {
    /**
     * Like passes the argument unchanged, so the caller must supply any '%' wildcards.
     */
    List<MClientUser> findAllByClientUserNameLike(String clientUserName);
    MClientUser findFirstByClientUserMid(String clientUserMid);
    public int countAllByStatus(int status);

    @Query(value = "select client.client_user_name from m_client_user client where client.client_user_mid= :clientUserUid",nativeQuery = true)
    public String findClientUserName(String clientUserUid);

    public MClientUser findByMobile(String mobile);
}
