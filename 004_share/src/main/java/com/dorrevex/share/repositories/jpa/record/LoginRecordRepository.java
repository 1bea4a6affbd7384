/*
 * Gives access to login records, including the most recent one.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.record.LoginRecord;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface LoginRecordRepository extends BaseRepository<LoginRecord> {
	/**
	 * Returns the single newest row by loginTime across the whole table, or null when the table is
	 * empty.
	 */
	LoginRecord findTopByOrderByLoginTimeDesc();
}
