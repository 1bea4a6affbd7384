/*
 * Checks that HashPowerLineMemoryRepository reads a hash power record from the database when it is
 * not cached, after which the record can be found in the cache by key.
 */
package com.dorrevex.share.repositories.redis.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.share.common.entities.redis.base.HashPowerLineRecord;
import com.dorrevex.share.repositories.jpa.statistic.HashPowerDbRepository;
import com.dorrevex.station.message.AppTestBase;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class HashPowerLineMemoryRepositoryTest extends AppTestBase {

    @Autowired
    private HashPowerLineMemoryRepository memoryRepository;

    @Autowired
    private HashPowerDbRepository dbRepository;

    @Test
    void readsFromDatabaseWhatTheCacheLacks() {
        String farm = UUID.randomUUID().toString().substring(0, 8);
        HashPowerLineRecord byKey = dbRepository.save(record(farm + "-2030-01-01 10:00", farm, "2030-01-01 10:00", "100"));
        // Saving through the database repository does not fill the cache.
        assertNull(memoryRepository.findByKey(byKey.getKey()));
        assertEquals("100", memoryRepository.findById(byKey.getKey()).orElseThrow().getGhsmm());
        // The lookup by id above put the record into the cache.
        assertNotNull(memoryRepository.findByKey(byKey.getKey()));

        HashPowerLineRecord otherKey = dbRepository.save(record("k-" + farm, farm, "2030-01-01 11:00", "200"));
        // The key of this record does not follow the farm-date pattern, yet the farm and date
        // lookup finds it and caches it under its own key.
        assertEquals("200", memoryRepository.findByFarmAndDate(farm, "2030-01-01 11:00").orElseThrow().getGhsmm());
        assertNotNull(memoryRepository.findByKey(otherKey.getKey()));
        assertTrue(memoryRepository.findById("missing-" + farm).isEmpty());
        // The hash rate strings come back as numbers, so min and max print as 100.0 and 200.0.
        Object[] minMax = dbRepository.findMinAndMaxValueInLast24ByFarmCode(farm).get(0);
        assertEquals("100.0 200.0", minMax[0] + " " + minMax[1]);
    }

    private static HashPowerLineRecord record(String key, String farm, String cdate, String ghsmm) {
        HashPowerLineRecord record = new HashPowerLineRecord();
        record.setKey(key);
        record.setFarmCode(farm);
        record.setCdate(cdate);
        record.setGhsmm(ghsmm);
        return record;
    }
}
