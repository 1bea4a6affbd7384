/*
 * Spring Data JPA repository for daily client holding snapshots, read one calculation date at a
 * time with the largest minerStockCount first.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientHoldDaily;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MClientHoldDailyRepository extends BaseRepository<MClientHoldDaily> {
    List<MClientHoldDaily> findAllByCalculateDateOrderByMinerStockCountDesc(String date);
}
