/*
 * Spring Data CRUD repository for LastExceRecord entities keyed by String ids, with no methods of
 * its own.
 */
package com.dorrevex.share.repositories.redis.minedata;

import com.dorrevex.share.common.entities.redis.minerdata.LastExceRecord;

import org.springframework.data.repository.CrudRepository;

public interface LastExceRecordRepository extends CrudRepository<LastExceRecord, String> {
}
