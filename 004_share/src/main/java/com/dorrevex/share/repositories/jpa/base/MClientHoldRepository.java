/*
 * Spring Data JPA repository for client holdings keyed by client user mid.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientHold;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface MClientHoldRepository extends BaseRepository<MClientHold> {
    List<MClientHold> findAllByClientUserMidIn(List<String> clientUserList);
    /**
     * findFirst returns one row even if a client has several; findAllByClientUserMid below also
     * returns a single entity but throws in that case.
     */
    MClientHold findFirstByClientUserMid(String clientUserMid);

    MClientHold findAllByClientUserMid(String clientUserMid);

    /**
     * Sets minerUpCount to the abnormalCount argument in its own transaction, rolling back on any
     * exception.
     */
    @Modifying
    @Query("update MClientHold m set m.minerUpCount = :abnormalCount where m.clientUserMid = :clientUserMid")
    @Transactional(rollbackFor = Exception.class)
    void update(String clientUserMid, int abnormalCount);

}
