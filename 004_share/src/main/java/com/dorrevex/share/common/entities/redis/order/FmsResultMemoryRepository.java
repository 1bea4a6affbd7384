/*
 * Holds FmsResult objects in memory, one per key, inside a ConcurrentHashMap, so concurrent saves
 * and reads need no outside locking.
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
 * FmsResult 内存仓库类
 *
 */
@Repository
public class FmsResultMemoryRepository {

    private final Map<String, FmsResult> storage = new ConcurrentHashMap<>();

    public FmsResult save(FmsResult result) {
        // The stored key is read from the result itself; a second save under the same key
        // overwrites the first.
        if (result != null && result.getKey() != null) {
            storage.put(result.getKey(), result);
            return result;
        }
        throw new IllegalArgumentException("FmsCode和key不能为null");
    }

    public Optional<FmsResult> findByKey(String key) {
        // ConcurrentHashMap rejects null keys, so a null argument here throws NullPointerException
        // instead of returning an empty Optional.
        return Optional.ofNullable(storage.get(key));
    }

    public List<FmsResult> findAll() {
        // Copies the values, so callers may modify the list without touching the store.
        return new ArrayList<>(storage.values());
    }

    public void delete(String key) {
        storage.remove(key);
    }

    public void clear() {
        storage.clear();
    }

}
