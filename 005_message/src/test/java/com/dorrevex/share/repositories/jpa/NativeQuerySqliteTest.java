package com.dorrevex.share.repositories.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.share.repositories.jpa.record.HashPowerLineResp;
import com.dorrevex.share.repositories.jpa.record.MinerExceptionRecordRepository;
import com.dorrevex.share.repositories.jpa.record.ReceiverMinerRecordResp;
import com.dorrevex.share.repositories.jpa.statistic.AmmeterReadRecordTableRepository;
import com.dorrevex.station.message.AppTestBase;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/** Native queries in SQLite form: strftime, datetime('now', ...), CAST(... AS REAL), GROUP_CONCAT(x, ' '). */
@Transactional
class NativeQuerySqliteTest extends AppTestBase {

    @Autowired private JdbcTemplate jdbc;
    @Autowired private AmmeterReadRecordTableRepository ammeterRead;
    @Autowired private MinerExceptionRecordRepository exceptionRecord;
    @Autowired private HashPowerLineResp hashPowerLine;
    @Autowired private ReceiverMinerRecordResp receiverMiner;

    @Test
    void nativeQueriesRunOnSqlite() {
        jdbc.update("INSERT INTO m_elec_price(price_uid, farm_code, price_top, price_bottom) VALUES('nq-p', 'nq-F', 1.5, 0.5)");
        jdbc.update("INSERT INTO m_ammeter_read_record(farm_code, ammeter_uid, ammeter_name, client_user_mid, client_user_name, status, pricing_power, cdate)"
                + " VALUES('nq-F', 'a', 'n', 'nq-u', 'n', 1, 4, '1998-02-03 10:00:00')");
        Map<String, Object> price = ammeterRead.queryElecPriceByDate("1998-02-03").stream()
                .filter(row -> "nq-F".equals(row.get("FARM_CODE"))).findFirst().orElseThrow();
        assertEquals(4.0, ((Number) price.get("PRICING_POWER")).doubleValue());

        jdbc.update("INSERT INTO m_miner_exception_record(farm_code, exce_type, exce_num, cdate) VALUES('nq-F', 1, 3, '1998-02-03 10:00:00')");
        assertEquals(3, exceptionRecord.findExceTotalNumByFarmAndDay("nq-F", "1998-02-03", List.of(1)));

        jdbc.update("INSERT INTO m_hashpower_line(farm_code, cdate) VALUES('nq-F', '1998-02-03 10:00:00'), ('nq-F', datetime('now'))");
        hashPowerLine.deleteByTimeBefore48Hours();
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM m_hashpower_line WHERE farm_code = 'nq-F'", Integer.class));

        for (String[] m : new String[][] {{"nq-d1", "40.5", "A1"}, {"nq-d2", "60.25", "B2"}}) {
            jdbc.update("INSERT INTO receiver_miner_record(port, farm_code, miner_ip, dna, temp, majorv, factory_code, factory_uid, shelf_uid, shelf_code)"
                    + " VALUES(1, 'nq-F', 'ip', ?, ?, ?, 'nq-C', 'nq-FU', 'nq-S', '7')", m[0], Float.valueOf(m[1]), m[2]);
        }
        assertEquals(60.25, ((Number) receiverMiner.queryShelfTmax("nq-F", "nq-C").get(0).get("tMax")).doubleValue());
        Set<String> models = Set.of("A1", "B2");
        assertEquals(models, Set.of(receiverMiner.findModel("nq-F").split(" ")));
        assertEquals(models, Set.of(receiverMiner.findModel(List.of("nq-F")).split(" ")));
        assertEquals(models, Set.of(receiverMiner.findFactoryModel("nq-F", "nq-FU").split(" ")));
        assertEquals(models, Set.of(receiverMiner.findShelfModel("nq-F", "nq-S").split(" ")));
        Map<String, Object> byShelf = receiverMiner.findFactoryModelGroupByShelf("nq-F", "nq-FU").get(0);
        assertEquals("nq-S", byShelf.get("shelfUid"));
        assertEquals(models, Set.of(((String) byShelf.get("majorv")).split(" ")));
    }
}
