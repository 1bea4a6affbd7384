/*
 * Spring Data JPA repository for client miner stock entries, each tied to a client, miner type and
 * farm. Lookups go by stock mid, farm, client or type, and deleteByStockMid is a derived delete in
 * its own transaction that loads the matching entities and removes each one.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientMinerStock;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.stereotype.Repository;

@Repository
public interface MClientMinerStockRepository extends BaseRepository<MClientMinerStock> {

    /**
     * findFirst tolerates several entries for the same client, type and farm, while the findAll
     * variant below throws on them.
     */
    MClientMinerStock findFirstByClientUserMidAndMinerTypeUidAndFarmCode(String clientUserMid, String minerTypeUid, String farmCode);

    MClientMinerStock findFirstByStockMid(String stockMid);

    /**
     * 根据矿场标识查询用户矿机入库信息
     *
     * @param farmCode
     * @return
     */
    List<MClientMinerStock> findAllByFarmCode(String farmCode);

    List<MClientMinerStock> findAllByClientUserMid(String clientUserMid);

    List<MClientMinerStock> findAllByMinerTypeUid(String minerTypeUid);

    MClientMinerStock findAllByMinerTypeUidAndFarmCodeAndClientUserMid(String minerTypeUid, String farmCode, String clientUserMid);

    /**
     * 删除入库管理根据入库Mid
     * @param stockMid
     */
    @Modifying
    @Transactional
    void deleteByStockMid(String stockMid);
}
