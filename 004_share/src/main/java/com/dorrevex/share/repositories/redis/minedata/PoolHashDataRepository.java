/*
 * Spring Data CRUD repository for PoolHashData entities keyed by String ids, with no methods of
 * its own.
 */
package com.dorrevex.share.repositories.redis.minedata;

import com.dorrevex.share.common.entities.redis.minerdata.PoolHashData;

import org.springframework.data.repository.CrudRepository;

public interface PoolHashDataRepository extends CrudRepository<PoolHashData, String> {
}
