/*
 * Spring Data JPA repository for client miner stock history; each finder here returns rows newest
 * cdate first, for one or several clients and optionally one stock mid.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistory;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MClientMinerStockHistoryRepository extends BaseRepository<MClientMinerStockHistory> {
    /**
     * Any client in the list matches, combined with the single stock mid.
     */
    List<MClientMinerStockHistory> findAllByClientUserMidInAndStockMidOrderByCdateDesc(List<String> clientUserMidList, String stockMid);

    List<MClientMinerStockHistory> findAllByClientUserMidAndStockMidOrderByCdateDesc(String clientUserMid, String stockMid);

    List<MClientMinerStockHistory> findAllByClientUserMidInOrderByCdateDesc(List<String> clientUserMidList);

}
