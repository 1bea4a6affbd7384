/*
 * Spring Data CRUD repository for LastExceIpRecord entities keyed by String ids, with no methods
 * of its own.
 */
package com.dorrevex.share.repositories.redis.minedata;

import com.dorrevex.share.common.entities.redis.minerdata.LastExceIpRecord;

import org.springframework.data.repository.CrudRepository;

public interface LastExceIpRecordRepository extends CrudRepository<LastExceIpRecord, String> {
}
