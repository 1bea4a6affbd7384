/*
 * In-memory store of LastExceRecord keyed by farm code, held in a ConcurrentHashMap so concurrent
 * callers can read and write. Its contents are lost when the application stops.
 */
package com.dorrevex.share.common.entities.redis.minerdata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Repository;

@Repository
public class LastExecRecordMemoryRepository {

    private final Map<String, LastExceRecord> storage = new ConcurrentHashMap<>();

    /**
     * Throws IllegalArgumentException for a null record or farm code, because the map can hold
     * neither; a repeated code overwrites.
     */
    public LastExceRecord save(LastExceRecord record) {
        if (record == null || record.getFarmCode() == null) {
            throw new IllegalArgumentException("FmsCode和key不能为null");
        }
        storage.put(record.getFarmCode(), record);
        return record;
    }


    /**
     * A null list returns an empty list. Entries with no farm code are dropped silently, so the
     * result can be shorter than the input, and a later duplicate code wins in storage.
     */
    public List<LastExceRecord> saveAll(List<LastExceRecord> records) {
        if (records == null) {
            return Collections.emptyList();
        }
        List<LastExceRecord> savedRecords = new ArrayList<>();

        records.forEach(record -> {
            if (record != null && record.getFarmCode() != null) {
                storage.put(record.getFarmCode(), record);
                savedRecords.add(record);
            }
        });

        return savedRecords;
    }


    public Optional<LastExceRecord> findByKey(String key) {
        return Optional.ofNullable(storage.get(key));
    }


    /**
     * Returns a new list copied from the current values, so changing the list leaves the store
     * alone; its order is not defined.
     */
    public List<LastExceRecord> findAll() {
        return new ArrayList<>(storage.values());
    }


    public void delete(String key) {
        storage.remove(key);
    }


    public void clear() {
        storage.clear();
    }
}
