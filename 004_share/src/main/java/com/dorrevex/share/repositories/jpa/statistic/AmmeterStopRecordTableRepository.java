/*
 * Lists stop records for one meter in one farm, newest cdate first; the second argument binds to
 * ammeterUid by its position in the method name.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.AmmeterStopRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface AmmeterStopRecordTableRepository extends BaseRepository<AmmeterStopRecordTable> {
    List<AmmeterStopRecordTable> findByFarmCodeAndAmmeterUidOrderByCdateDesc(String farmCode, String ammeter);
}
