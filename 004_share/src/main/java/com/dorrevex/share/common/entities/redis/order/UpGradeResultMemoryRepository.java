/*
 * Stores UpGradeResult objects in memory indexed by farm code, so each farm keeps only its most
 * recently saved result.
 */
package com.dorrevex.share.common.entities.redis.order;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Repository;

/**
 *
 * UpGradeResult 内存仓库类
 *
 */
@Repository
public class UpGradeResultMemoryRepository {

    private final Map<String, UpGradeResult> storage = new ConcurrentHashMap<>();

    public UpGradeResult save(UpGradeResult result) {
        // The map key is farmCode, so findByKey and delete below expect a farm code; a result
        // without one is rejected.
        if (result != null && result.getFarmCode() != null) {
            storage.put(result.getFarmCode(), result);
            return result;
        }
        throw new IllegalArgumentException("FmsCode和key不能为null");
    }

    public Optional<UpGradeResult> findByKey(String key) {
        // A null key throws NullPointerException from the map rather than giving an empty
        // Optional.
        return Optional.ofNullable(storage.get(key));
    }

    public List<UpGradeResult> findAll() {
        // A copy of current values, unaffected by later saves, deletes or clear.
        return new ArrayList<>(storage.values());
    }

    public void delete(String key) {
        storage.remove(key);
    }

    public void clear() {
        storage.clear();
    }
}
