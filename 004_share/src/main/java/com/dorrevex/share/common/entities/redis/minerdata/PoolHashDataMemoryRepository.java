/*
 * Stores PoolHashData in memory, keyed by poolMid, in a ConcurrentHashMap that concurrent callers
 * can share. Saving under an existing poolMid replaces the earlier entry, and nothing survives a
 * restart.
 */
package com.dorrevex.share.common.entities.redis.minerdata;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Repository;

@Repository
public class PoolHashDataMemoryRepository {

    // 线程安全的内存存储
    private final Map<String, PoolHashData> storage = new ConcurrentHashMap<>();


    /**
     * Throws IllegalArgumentException for a null object or poolMid, since the map cannot hold null
     * keys.
     */
    public PoolHashData save(PoolHashData data) {
        if (data == null || data.getPoolMid() == null) {
            throw new IllegalArgumentException("FmsCode和key不能为null");
        }
        storage.put(data.getPoolMid(), data);
        return data;
    }



    public Optional<PoolHashData> findByKey(String key) {
        return Optional.ofNullable(storage.get(key));
    }


    /**
     * Copies the current values into a new list, so callers can change it without touching the
     * store.
     */
    public List<PoolHashData> findAll() {
        return new ArrayList<>(storage.values());
    }


    public void delete(String key) {
        storage.remove(key);
    }


    public void clear() {
        storage.clear();
    }
}
