package com.dorrevex.share.repositories.redis.base;

import com.dorrevex.share.common.entities.redis.base.HashPowerLineRecord;

import org.springframework.data.repository.CrudRepository;

/**
 * 算力曲线数据redis
 */
public interface HashPowerLineRecordRepository extends CrudRepository<HashPowerLineRecord, String> {
}
