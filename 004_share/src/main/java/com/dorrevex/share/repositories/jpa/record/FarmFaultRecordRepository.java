/*
 * Gives read access to farm fault records.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.record.FarmFaultRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface FarmFaultRecordRepository extends BaseRepository<FarmFaultRecordTable> {
	/**
	 * Returns the newest record of one fault type for the farm, ordered by cdate descending, or
	 * null when none exists.
	 */
	FarmFaultRecordTable findTop1ByFarmCodeAndFaultTypeOrderByCdateDesc(String farmCode, int faultType);
}
