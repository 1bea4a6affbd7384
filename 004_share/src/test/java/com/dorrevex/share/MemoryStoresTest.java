/*
 * Checks each in-memory repository the same way: save, look up by the record's key field, list,
 * then delete or clear, and reject a record with no key. The key field differs per type: key,
 * farmCode, the flag field and poolMid. The stores here are created directly with new, so no
 * Spring context or Redis is needed.
 */
package com.dorrevex.share;

import com.dorrevex.share.common.entities.redis.minerdata.LastExceIpRecord;
import com.dorrevex.share.common.entities.redis.minerdata.LastExceRecord;
import com.dorrevex.share.common.entities.redis.minerdata.LastExecIpRecordMemoryRepository;
import com.dorrevex.share.common.entities.redis.minerdata.LastExecRecordMemoryRepository;
import com.dorrevex.share.common.entities.redis.minerdata.PoolHashData;
import com.dorrevex.share.common.entities.redis.minerdata.PoolHashDataMemoryRepository;
import com.dorrevex.share.common.entities.redis.order.FmsCode;
import com.dorrevex.share.common.entities.redis.order.FmsCodeMemoryRepository;
import com.dorrevex.share.common.entities.redis.order.FmsResult;
import com.dorrevex.share.common.entities.redis.order.FmsResultMemoryRepository;
import com.dorrevex.share.common.entities.redis.order.UpGradeResult;
import com.dorrevex.share.common.entities.redis.order.UpGradeResultMemoryRepository;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 内存存储：保存、查找、列表、删除，无主键的记录被拒绝
 */
class MemoryStoresTest {

    @Test
    void orderStores() {
        FmsCodeMemoryRepository codes = new FmsCodeMemoryRepository();
        FmsCode code = FmsCode.builder().key("F1").iplist(List.of("10.0.0.1")).build();
        codes.save(code);
        // assertSame shows the store hands back the very object that was saved, not a copy.
        assertSame(code, codes.findByKey("F1").get());
        assertEquals(1, codes.findAll().size());
        codes.delete("F1");
        assertTrue(codes.findByKey("F1").isEmpty());
        // A builder with no key leaves the key null, and save rejects that with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> codes.save(FmsCode.builder().build()));

        FmsResultMemoryRepository results = new FmsResultMemoryRepository();
        results.save(FmsResult.builder().key("R1").build());
        results.save(FmsResult.builder().key("R2").build());
        assertEquals(2, results.findAll().size());
        results.delete("R1");
        // After R1 is deleted only R2 is left, so findAll reflects removals at once.
        assertEquals("R2", results.findAll().get(0).getKey());
        assertThrows(IllegalArgumentException.class, () -> results.save(FmsResult.builder().build()));

        UpGradeResultMemoryRepository upgrades = new UpGradeResultMemoryRepository();
        upgrades.save(UpGradeResult.builder().farmCode("F1").build());
        assertEquals("F1", upgrades.findByKey("F1").get().getFarmCode());
        upgrades.clear();
        assertTrue(upgrades.findAll().isEmpty());
        // A null record is rejected the same way as one without a key.
        assertThrows(IllegalArgumentException.class, () -> upgrades.save(null));
    }

    @Test
    void minerDataStores() {
        LastExecRecordMemoryRepository records = new LastExecRecordMemoryRepository();
        LastExceRecord farm = new LastExceRecord();
        farm.setFarmCode("F1");
        farm.setOfflineExceNum(3);
        // 批量保存时跳过无主键的记录
        assertEquals(1, records.saveAll(Arrays.asList(farm, new LastExceRecord(), null)).size());
        assertEquals(3, records.findByKey("F1").get().getOfflineExceNum());
        records.delete("F1");
        assertTrue(records.findAll().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> records.save(new LastExceRecord()));

        LastExecIpRecordMemoryRepository ips = new LastExecIpRecordMemoryRepository();
        ips.save(new LastExceIpRecord("flag", "10.0.0.1,10.0.0.2"));
        // Saving under an existing key replaces the record, so the count stays at 1 and the lookup
        // returns the newer IP list.
        assertEquals(1, ips.saveAll(List.of(new LastExceIpRecord("flag", "10.0.0.3"))).size());
        assertEquals("10.0.0.3", ips.findByKey("flag").get().getExecIps());
        assertEquals(1, ips.findAll().size());
        // The no-argument constructor leaves the key null, so save throws.
        assertThrows(IllegalArgumentException.class, () -> ips.save(new LastExceIpRecord()));

        PoolHashDataMemoryRepository pools = new PoolHashDataMemoryRepository();
        // PoolHashData is looked up by poolMid, not by farmCode.
        pools.save(PoolHashData.builder().poolMid("P1").farmCode("F1").build());
        assertEquals("F1", pools.findByKey("P1").get().getFarmCode());
        pools.delete("P1");
        assertTrue(pools.findAll().isEmpty());
        assertThrows(IllegalArgumentException.class, () -> pools.save(new PoolHashData()));
    }
}
