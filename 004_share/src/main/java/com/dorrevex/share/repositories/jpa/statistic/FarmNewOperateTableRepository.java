/*
 * Fetches the single FarmNewOperateTable row for a farm code, or null when none exists, on top of
 * BaseRepository's CRUD.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.FarmNewOperateTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface FarmNewOperateTableRepository extends BaseRepository<FarmNewOperateTable> {
    FarmNewOperateTable findByFarmCode(String farmCode);
}
