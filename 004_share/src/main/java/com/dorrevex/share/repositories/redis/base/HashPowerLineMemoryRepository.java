/*
 * Keeps hash-rate curve records in an in-process Caffeine cache keyed by each record's key, and
 * falls back to HashPowerDbRepository on a miss. findById and findByFarmAndDate load from the
 * database and store what they find. findAll, findByFarmCode, findKeysByFarmCodeAndWildcard and
 * findByKey read only what is currently cached, so they never see entries that were evicted or
 * never loaded. An entry leaves the cache 24 hours after it is written, when the 10000-entry limit
 * evicts it, or through delete and clear.
 */
package com.dorrevex.share.repositories.redis.base;

import com.dorrevex.share.common.entities.redis.base.HashPowerLineRecord;
import com.dorrevex.share.repositories.jpa.statistic.HashPowerDbRepository;
import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 算力曲线内存存储库
 */
@Repository
public class HashPowerLineMemoryRepository {

    /**
     * Used here only for reads that fill cache misses; save, saveAll and delete touch the cache
     * alone.
     */
    @Autowired
    private HashPowerDbRepository dbRepository;

    private static final Logger logger = LoggerFactory.getLogger(HashPowerLineMemoryRepository.class);

    // 内存缓存
    // maximumSize(10000): 最多缓存10000条记录
    // expireAfterWrite(24h): 24小时后过期
    private final Cache<String, HashPowerLineRecord> cache = Caffeine.newBuilder()
            .maximumSize(10000)
            .expireAfterWrite(24, TimeUnit.HOURS)
            .recordStats()
            .build();

    /**
     * 保存记录到内存缓存
     */
    public HashPowerLineRecord save(HashPowerLineRecord record) {
        // A null key cannot be a cache key, so save rejects such a record, whereas saveAll
        // silently skips it.
        if (record == null || record.getKey() == null) {
            throw new IllegalArgumentException("记录和key不能为null");
        }

        cache.put(record.getKey(), record);
        logger.info(" 保存算力曲线数据: {}", record);
        return record;
    }

    /**
     * 批量保存
     */
    public List<HashPowerLineRecord> saveAll(Collection<HashPowerLineRecord> records) {
        // Only records that were actually cached are returned, so the result can be shorter than
        // the input; a null collection throws NullPointerException.
        List<HashPowerLineRecord> saved = new ArrayList<>();
        records.forEach(record -> {
            if (record != null && record.getKey() != null) {
                cache.put(record.getKey(), record);
                saved.add(record);
            }
        });
        return saved;
    }

    /**
     * 根据key查询
     */
    public Optional<HashPowerLineRecord> findById(String key) {
        // 先查缓存
        HashPowerLineRecord cachedRecord = cache.get(key, k -> {
            // 缓存未命中，查数据库回填
            return dbRepository.findByKey(k).orElse(null);
        });

        // Caffeine does not store a null from the loader, so a key missing from the database is
        // queried again on every call; ofNullable turns that miss into an empty result.
        return Optional.ofNullable(cachedRecord);
    }

    /**
     * 根据farmCode和日期查询
     */
    public Optional<HashPowerLineRecord> findByFarmAndDate(String farmCode, String date) {
        // Builds farmCode-date, so F1 and D2 give the key F1-D2.
        String key = generateKey(farmCode, date);
        // This already tries the database by key, so the fallback below runs only when both the
        // cache and the key lookup come back empty.
        Optional<HashPowerLineRecord> record = findById(key);

        if (record.isPresent()) {
            return record;
        }

        // 从数据库查询并缓存
        return dbRepository.findByFarmCodeAndCdate(farmCode, date)
                .map(r -> {
                    // 缓存查询结果
                    cache.put(r.getKey(), r);
                    // The record is cached under r.getKey(), not under the generated key, so later
                    // lookups hit only if the two are equal.
                    logger.info("缓存回填复合查询数据: {}-{}", farmCode, date);
                    return r;
                });
    }

    /**
     * 查询所有缓存记录
     */
    public List<HashPowerLineRecord> findAll() {
        // 转换为List返回
        return new ArrayList<>(cache.asMap().values());
    }

    /**
     * 根据farmCode查询
     */
    public List<HashPowerLineRecord> findByFarmCode(String farmCode) {
        // This is a linear scan over the cached values only; a null farmCode throws
        // NullPointerException.
        return cache.asMap().values().stream()
                .filter(r -> farmCode.equals(r.getFarmCode()))
                .collect(Collectors.toList());
    }

    /**
     * 按场地代码前缀查询key
     * @param farmCode 场地代码
     * @param wildcard 通配符（未使用）
     * @return key集合
     */
    public Set<String> findKeysByFarmCodeAndWildcard(String farmCode, String wildcard) {
        // The wildcard argument is ignored, and matching is a plain prefix test, so F1 matches any
        // cached key starting with F1-, such as F1-D2.
        String prefix = farmCode + "-";
        return cache.asMap().keySet().stream()
                .filter(key -> key.startsWith(prefix))
                .collect(Collectors.toSet());
    }

    /**
     * 由key查询缓存中的记录
     *
     * @param key
     * @return
     */
    public HashPowerLineRecord findByKey(String key) {
        // Caffeine rejects null keys, so null is answered here; getIfPresent never loads from the
        // database and returns null on a miss.
        if (key == null) {
            return null;
        }

        return cache.getIfPresent(key);
    }

    /**
     * 删除记录
     */
    public void delete(String key) {
        // Removes the entry from the cache only; the database row stays and can be loaded again by
        // findById.
        cache.invalidate(key);
    }

    /**
     * 清空缓存
     */
    public void clear() {
        // Empties the cache only, so the next findById or findByFarmAndDate calls go back to the
        // database.
        cache.invalidateAll();
    }

    /**
     * 生成key
     */
    private String generateKey(String farmCode, String date) {
        // Composite lookups hit the cache only when records were saved with keys in this same
        // farmCode-date format.
        return farmCode + "-" + date;
    }

    /**
     * 获取缓存统计信息
     */
    public void printStats() {
        // Hit, miss and eviction counts are available only because the cache is built with
        // recordStats.
        logger.info("缓存状态: {}", cache.stats());
    }
}
