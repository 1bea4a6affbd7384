/*
 * Gives CRUD access to MillOperationRecordTable through BaseRepository and declares no queries of
 * its own.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.record.MillOperationRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface MillOperationRecordTableRepository extends
		BaseRepository<MillOperationRecordTable> {

}
