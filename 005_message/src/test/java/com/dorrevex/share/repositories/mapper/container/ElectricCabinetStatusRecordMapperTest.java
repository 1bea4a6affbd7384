/*
 * Inserts two cabinet status rows with plain SQL in one random farm, then reads them through
 * findByCondition to check the mapped columns, the date conversion and how the asset, factory and
 * farm filters narrow the result.
 */
package com.dorrevex.share.repositories.mapper.container;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.share.common.condition.ElectricCabinetStatusRecordCondition;
import com.dorrevex.share.common.vo.ElectricCabinetStatusRecordVO;
import com.dorrevex.station.message.AppTestBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class ElectricCabinetStatusRecordMapperTest extends AppTestBase {

    @Autowired
    private ElectricCabinetStatusRecordMapper mapper;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns only the device uids found for the given filters, with the fourth condition value
     * left null.
     */
    private List<String> devUids(String assetCode, String factoryUid, String farmCode) {
        return mapper.findByCondition(new ElectricCabinetStatusRecordCondition(assetCode, factoryUid, farmCode, null))
                .stream().map(ElectricCabinetStatusRecordVO::getDevUid).toList();
    }

    @Test
    void findsCabinetStatusByCondition() throws Exception {
        String farm = UUID.randomUUID().toString();
        String insert = "INSERT INTO electric_cabinet_status_record (dev_uid, factory_uid, farm_code, active_power_a,"
                + " switch_input1, total_distortion_rate_c, update_time) VALUES (?, ?, ?, ?, ?, ?, ?)";
        // Power and rate values go in as strings, and the test expects the same strings back.
        jdbc.update(insert, "d1", "f1", farm, "1.5", "on", "0.2", "2026-01-02 03:04:05");
        jdbc.update(insert, "d2", "f2", farm, "2.5", "off", "0.3", "2026-01-02 03:04:05");

        ElectricCabinetStatusRecordVO first = mapper.findByCondition(
                ElectricCabinetStatusRecordCondition.builder().assetCode("d1").farmCode(farm).build()).get(0);
        assertEquals(List.of("d1", "f1", "1.5", "on", "0.2"), List.of(first.getDevUid(), first.getFactoryUid(),
                first.getActivePowerA(), first.getSwitchInput1(), first.getTotalDistortionRateC()));
        // The stored text must come back as a Date equal to the same text parsed in the default
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-01-02 03:04:05"), first.getUpdateTime());
        assertEquals(List.of("d1", "d2"), devUids(null, null, farm));
        assertEquals(List.of("d2"), devUids(null, "f2", farm));
        // The filters combine: d1 belongs to f1, so asking for d1 in f2 yields an empty list.
        assertEquals(List.of(), devUids("d1", "f2", farm));
    }
}
