/*
 * Keeps LastExceIpRecord objects in a ConcurrentHashMap keyed by execFlag, so they last only as
 * long as this Spring bean. A later save with the same flag replaces the earlier record.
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
public class LastExecIpRecordMemoryRepository {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why writes check the flag first.
     */
    private final Map<String, LastExceIpRecord> storage = new ConcurrentHashMap<>();

    public LastExceIpRecord save(LastExceIpRecord record) {
        if (record == null || record.getExecFlag() == null) {
            throw new IllegalArgumentException("FmsCode和key不能为null");
        }
        storage.put(record.getExecFlag(), record);
        return record;
    }


    /**
     * A null list gives an empty list, and null records or flags are skipped without error. For
     * example, with [a, null, b] where b shares a's flag, a and b are both returned but only b
     * stays stored.
     */
    public List<LastExceIpRecord> saveAll(List<LastExceIpRecord> records) {
        if (records == null) {
            return Collections.emptyList();
        }
        List<LastExceIpRecord> savedRecords = new ArrayList<>();

        records.forEach(record -> {
            if (record != null && record.getExecFlag() != null) {
                storage.put(record.getExecFlag(), record);
                savedRecords.add(record);
            }
        });

        return savedRecords;
    }


    /**
     * A null key throws NullPointerException from the map, and the same holds for delete.
     */
    public Optional<LastExceIpRecord> findByKey(String key) {
        return Optional.ofNullable(storage.get(key));
    }


    public List<LastExceIpRecord> findAll() {
        return new ArrayList<>(storage.values());
    }


    public void delete(String key) {
        storage.remove(key);
    }


    public void clear() {
        storage.clear();
    }
}
