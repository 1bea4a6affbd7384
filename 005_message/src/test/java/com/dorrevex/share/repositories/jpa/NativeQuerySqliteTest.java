/*
 * Runs the repositories' native queries against the SQLite database of the Spring test context.
 * Each test seeds rows through JdbcTemplate, then asserts what a repository method reads, deletes
 * or updates. Because the class is @Transactional, each test's changes are rolled back, so tests
 * do not see each other's rows. Values carry an nq- prefix so that filters on farm, user or key
 * pick out only the seeded rows. Two helpers insert a minimal valid row for any table and count
 * the rows matching a WHERE clause.
 */
package com.dorrevex.share.repositories.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dorrevex.share.repositories.jpa.base.ElecAmmeterTableRepository;
import com.dorrevex.share.repositories.jpa.base.ElecPeriodTableRepository;
import com.dorrevex.share.repositories.jpa.base.ElecPriceTableRepository;
import com.dorrevex.share.repositories.jpa.base.MClientProfitRepository;
import com.dorrevex.share.repositories.jpa.base.MFarmRoiTableRepository;
import com.dorrevex.share.repositories.jpa.base.MHashRateHistoryRepository;
import com.dorrevex.share.repositories.jpa.base.SysUserTableRepository;
import com.dorrevex.share.repositories.jpa.overclock.OverclockRecordRepository;
import com.dorrevex.share.repositories.jpa.record.HashPowerLineResp;
import com.dorrevex.share.repositories.jpa.record.MinerExceptionRecordRepository;
import com.dorrevex.share.repositories.jpa.record.ReceiverMinerRecordResp;
import com.dorrevex.share.common.entities.mysql.record.FarmFaultRecordTable;
import com.dorrevex.share.common.entities.mysql.statistic.HpFloatRecordTable;
import com.dorrevex.share.repositories.jpa.base.ShelfInfoTableReposiory;
import com.dorrevex.share.repositories.jpa.record.FarmFaultRecordRepository;
import com.dorrevex.share.repositories.jpa.report.CoinsHistoryRepository;
import com.dorrevex.share.repositories.jpa.report.FarmWeekReportTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.AmmeterReadRecordTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.HashPowerDbHourRepository;
import com.dorrevex.share.repositories.jpa.statistic.HpFloatRecordTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.MinerExceptionTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.MinerHealthTableRepository;
import com.dorrevex.station.message.AppTestBase;

import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/** Native queries in SQLite form: strftime, datetime('now', ...), CAST(... AS REAL), GROUP_CONCAT(x, ' '), DELETE FROM / UPDATE x AS alias with unqualified SET columns. */
@Transactional
class NativeQuerySqliteTest extends AppTestBase {

    @Autowired private JdbcTemplate jdbc;
    @Autowired private AmmeterReadRecordTableRepository ammeterRead;
    @Autowired private MinerExceptionRecordRepository exceptionRecord;
    @Autowired private HashPowerLineResp hashPowerLine;
    @Autowired private ReceiverMinerRecordResp receiverMiner;
    @Autowired private CoinsHistoryRepository coinsHistory;
    @Autowired private MFarmRoiTableRepository farmRoi;
    @Autowired private MHashRateHistoryRepository profitForecast;
    @Autowired private OverclockRecordRepository overclockRecord;
    @Autowired private ElecPeriodTableRepository elecPeriod;
    @Autowired private ElecPriceTableRepository elecPrice;
    @Autowired private SysUserTableRepository sysUser;
    @Autowired private HpFloatRecordTableRepository hpFloat;
    @Autowired private ElecAmmeterTableRepository elecAmmeter;
    @Autowired private MClientProfitRepository clientProfit;
    @Autowired private FarmWeekReportTableRepository farmWeekReport;
    @Autowired private MinerExceptionTableRepository minerException;
    @Autowired private HashPowerDbHourRepository hashPowerHour;
    @Autowired private MinerHealthTableRepository minerHealth;
    @Autowired private ShelfInfoTableReposiory shelfInfo;
    @Autowired private FarmFaultRecordRepository farmFault;

    @Test
    void timeParametersAndTheTablesAndColumnsQueriesRead() {
        jdbc.update("INSERT INTO m_miner_exception(farm_code, nuc_code, miner_ip, miner_dna, exce_time) VALUES('nq-T', 'n', 'ip', 'nq-dna', '1998-02-03 10:00:00')");
        // The row's exception time is an hour later than the time passed in, and its dna is still
        // returned.
        assertEquals(List.of("nq-dna"), minerException.findExceDnas("nq-T", LocalDateTime.of(1998, 2, 3, 9, 0)));

        jdbc.update("INSERT INTO miner_records(farm_code, realtime_ghsmm, avg_ghsmm, pool_ghsmm, cdateTime) VALUES('nq-T', 1, 2, 3, '1998-02-03 10:00:00'), ('nq-T', 3, 4, 5, '1998-02-03 11:00:00')");
        // Two rows on one day average each hash column: (1+3)/2=2, (2+4)/2=3 and (3+5)/2=4, with
        // the day taken from cdateTime.
        Object[] day = hashPowerHour.findAllFarmsHashes(List.of("nq-T"), "1998-02-03", "1998-02-04").get(0);
        assertEquals("[1998-02-03, 2.0, 3.0, 4.0]", Arrays.toString(day));
        jdbc.update("INSERT INTO m_health_statistic(customer_uid, now_date, theory_hp, actual_hp) VALUES('nq-u', '1998-02-03', 1, 2), ('nq-u', '1998-02-03', 3, 4)");
        // Both rows share the user and the day, so the sums are 1+3=4 and 2+4=6, returned as
        // floating point.
        Map<?, ?> hp = minerHealth.findSelectTheoryHpSum("1998-02-03", "nq-u").get(0);
        assertEquals("4.0 6.0", hp.get("theoryHp") + " " + hp.get("actualHp"));

        jdbc.update("INSERT INTO m_shelf_info(shelf_uid, shelf_code, farm_code, factory_name, miner_horizontal, miner_vertical) VALUES('nq-s', '5', 'nq-T', 'nq-factory', 1, 1)");
        // The factory name comes back under the remark3 key, so the query renames columns in its
        // result map.
        assertEquals("nq-factory", shelfInfo.queryShelfInfoByshelfUids(List.of("nq-s")).get(0).get("remark3"));
        jdbc.update("INSERT INTO hash_power_records_hour(farm_code, hour_slot, dna, cdate, realtime_gh) VALUES('nq-T', '1998-02-03 10', 'nq-dna', '1998-02-03 10:00:00', 7)");
        // The second column of the hourly row is the realtime value 7 seeded above.
        assertEquals(7.0, ((Number) hashPowerHour.findMinerHashPowerHourly("nq-T", "nq-dna", "1998-02-03", "1998-02-04").get(0)[1]).doubleValue());
        jdbc.update("INSERT INTO hash_power_records_hour(farm_code, hour_slot, dna, cdate, realtime_gh) VALUES('nq-T', '1998-02-03 11', 'nq-dna', '1998-02-03 11:00:00', 9)");
        // With a second hour added, descending cdate order puts the later hour slot first.
        assertEquals("1998-02-03 11", hashPowerHour.findByFarmCodeOrderByCdateDesc("nq-T").get(0).getHourSlot());
        // The two hourly values 7 and 9 come back as the minimum first, then the maximum.
        Object[] minMax = hashPowerHour.findMinAndMaxValueInLast24ByFarmCode("nq-T").get(0);
        assertEquals("7.0 9.0", ((Number) minMax[0]).doubleValue() + " " + ((Number) minMax[1]).doubleValue());

        // After flushing, the stored creation time must convert to a Date, so it has to be written
        // in a form that getCDateAsDate reads.
        HpFloatRecordTable hpRecord = HpFloatRecordTable.createHpFloat();
        hpRecord.setFarmCode("nq-T");
        assertNotNull(hpFloat.saveAndFlush(hpRecord).getCDateAsDate());

        FarmFaultRecordTable fault = new FarmFaultRecordTable();
        fault.setFarmCode("nq-T");
        fault.setFarmName("n");
        fault.setFaultCause("nq-cause");
        farmFault.saveAndFlush(fault);
        // Reads through plain SQL so the check sees the stored column, not the entity held in the
        // persistence context.
        assertEquals("nq-cause", jdbc.queryForObject("SELECT fault_cause FROM m_farm_fault_record WHERE farm_code = 'nq-T'", String.class));
    }

    @Test
    void nativeQueriesRunOnSqlite() {
        jdbc.update("INSERT INTO m_elec_price(price_uid, farm_code, price_top, price_bottom) VALUES('nq-p', 'nq-F', 1.5, 0.5)");
        jdbc.update("INSERT INTO m_ammeter_read_record(farm_code, ammeter_uid, ammeter_name, client_user_mid, client_user_name, status, pricing_power, cdate)"
                + " VALUES('nq-F', 'a', 'n', 'nq-u', 'n', 1, 4, '1998-02-03 10:00:00')");
        // Rows for other farms may exist on the same day, so the row is picked by farm code; the
        // map keys are upper-case column names.
        Map<String, Object> price = ammeterRead.queryElecPriceByDate("1998-02-03").stream()
                .filter(row -> "nq-F".equals(row.get("FARM_CODE"))).findFirst().orElseThrow();
        assertEquals(4.0, ((Number) price.get("PRICING_POWER")).doubleValue());

        jdbc.update("INSERT INTO m_miner_exception_record(farm_code, exce_type, exce_num, cdate) VALUES('nq-F', 1, 3, '1998-02-03 10:00:00')");
        // The sum of exception counts for this farm, day and type list is the single row's 3.
        assertEquals(3, exceptionRecord.findExceTotalNumByFarmAndDay("nq-F", "1998-02-03", List.of(1)));

        // One row far in the past and one stamped now: the 48-hour delete must remove only the old
        // one, leaving a count of 1.
        jdbc.update("INSERT INTO m_hashpower_line(farm_code, cdate) VALUES('nq-F', '1998-02-03 10:00:00'), ('nq-F', datetime('now'))");
        hashPowerLine.deleteByTimeBefore48Hours();
        assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM m_hashpower_line WHERE farm_code = 'nq-F'", Integer.class));

        // Two miners on the same farm, factory and shelf, with different temperatures and models.
        for (String[] m : new String[][] {{"nq-d1", "40.5", "A1"}, {"nq-d2", "60.25", "B2"}}) {
            jdbc.update("INSERT INTO receiver_miner_record(port, farm_code, miner_ip, dna, temp, majorv, factory_code, factory_uid, shelf_uid, shelf_code)"
                    + " VALUES(1, 'nq-F', 'ip', ?, ?, ?, 'nq-C', 'nq-FU', 'nq-S', '7')", m[0], Float.valueOf(m[1]), m[2]);
        }
        // tMax is the higher of 40.5 and 60.25. Both are exact as float, so comparing the double
        // value is exact.
        assertEquals(60.25, ((Number) receiverMiner.queryShelfTmax("nq-F", "nq-C").get(0).get("tMax")).doubleValue());
        Set<String> models = Set.of("A1", "B2");
        // Models come back joined by spaces in no fixed order, so each check splits them into a
        // set.
        assertEquals(models, Set.of(receiverMiner.findModel("nq-F").split(" ")));
        assertEquals(models, Set.of(receiverMiner.findModel(List.of("nq-F")).split(" ")));
        assertEquals(models, Set.of(receiverMiner.findFactoryModel("nq-F", "nq-FU").split(" ")));
        assertEquals(models, Set.of(receiverMiner.findShelfModel("nq-F", "nq-S").split(" ")));
        // Grouping by shelf gives one row for the shared shelf, with both models joined in majorv.
        Map<String, Object> byShelf = receiverMiner.findFactoryModelGroupByShelf("nq-F", "nq-FU").get(0);
        assertEquals("nq-S", byShelf.get("shelfUid"));
        assertEquals(models, Set.of(((String) byShelf.get("majorv")).split(" ")));
    }

    @Test
    void deletesAndUpdatesRunOnSqlite() {
        String v = "nq-x";
        // Each entry gives a table, the column the delete filters on, and the repository call that
        // should remove the seeded row.
        Object[][] deletes = {
                {"m_coins_history", "transaction_date", (Runnable) () -> coinsHistory.deleteByTransactionDate(v)},
                {"m_farm_roi_info", "transaction_date", (Runnable) () -> farmRoi.deleteByTransactionDate(v)},
                {"m_profit_forecast_info", "transaction_date", (Runnable) () -> profitForecast.deleteByTransactionDate(v)},
                {"m_ammeter_read_record", "farm_code", (Runnable) () -> ammeterRead.delRecordByFarm(v)},
                {"m_ammeter_read_record", "ammeter_uid", (Runnable) () -> ammeterRead.delRecordByAmmeter(v)},
                {"m_overclock_record", "global_code", (Runnable) () -> overclockRecord.deleteByGlobalCode(v)},
                {"m_overclock_record", "farm_code", (Runnable) () -> overclockRecord.deleteByFarmCode(v)},
                {"m_elec_period", "farm_code", (Runnable) () -> elecPeriod.delElecPeriodByFarm(v)},
                {"m_elec_price", "farm_code", (Runnable) () -> elecPrice.delElecPriceByFarm(v)},
                {"m_sys_user", "user_uid", (Runnable) () -> sysUser.userUidDelete(v)}};
        for (Object[] d : deletes) {
            // The same WHERE text serves both as the count filter and as the assertion message
            // naming the failing case.
            String where = d[0] + " WHERE " + d[1] + " = '" + v + "'";
            row((String) d[0], v, (String) d[1]);
            assertEquals(1, count(where), where);
            ((Runnable) d[2]).run();
            assertEquals(0, count(where), where);
        }

        row("m_hp_float_record", v, "record_uid");
        // Counting with both conditions shows that the row changed, not merely that it exists.
        hpFloat.updateReadStatus(v, 2);
        assertEquals(1, count("m_hp_float_record WHERE record_uid = '" + v + "' AND read_status = 2"));
        row("m_elec_ammeter", v, "farm_code");
        // After delAmmeterByFarm the row is still there, with dl set to 0.
        elecAmmeter.delAmmeterByFarm(v);
        assertEquals(1, count("m_elec_ammeter WHERE farm_code = '" + v + "' AND dl = 0"));

        // The pool and profit rows share v as their ids, so the queries by code and by date see
        // the same 2.5 profit.
        jdbc.update("INSERT INTO m_pool(pool_mid, farm_code) VALUES(?, ?)", v, v);
        jdbc.update("INSERT INTO m_client_profit(profit_mid, pool_mid, profit, cycle_unit, cycle) VALUES(?, ?, 2.5, 1, '1997-03-04')", v, v);
        // A query date one day after the cycle still returns 2.5 here, while the exact-date query
        // for that later day returns zero below.
        assertEquals(2.5, clientProfit.queryPoolClientProfitFromCode(v, "1997-03-05").doubleValue());
        assertEquals(2.5, clientProfit.queryPoolClientProfitFromCodeAll("1997-03-04").doubleValue());
        assertEquals(2.5, clientProfit.queryPoolClientProfitFromCodeDate(v, "1997-03-04").doubleValue());
        assertEquals(2.5, clientProfit.queryPoolClientProfitFromCodeDateAll("1997-03-04").doubleValue());
        // signum 0 shows the exact-date query gives zero, not null, when no row matches.
        assertEquals(0, clientProfit.queryPoolClientProfitFromCodeDate(v, "1997-03-05").signum());

        jdbc.update("INSERT INTO m_farm_week_report(farm_code, statistic_date, profit, add_up_profit, online_ratio, hash_exce_ratio) VALUES(?, '1997-03-04', 1.5, 3, '', '')", v);
        // From the same row, selectAllSumProfit reads add_up_profit (3) and selectProfit reads
        // profit (1.5).
        assertEquals(3.0, farmWeekReport.selectAllSumProfit(v, "1997-03-04").doubleValue());
        assertEquals(1.5, farmWeekReport.selectProfit(v, "1997-03-04").doubleValue());
        // The row's statistic date falls inside the seven-day range passed, so the row is found.
        assertEquals("1997-03-04", farmWeekReport.queryByFarmAndDate(v, "1997-03-03", "1997-03-09").get(0).getStatisticDate());
    }

    /** Inserts a row of the table with v in the given column and in every NOT NULL column that has no default. */
    private void row(String table, String v, String column) {
        // Picks every NOT NULL column without a default, plus the target column, giving the
        // smallest insert SQLite accepts. notnull is quoted because NOTNULL is also an SQLite
        // keyword.
        List<String> cols = jdbc.queryForList("SELECT name FROM pragma_table_info(?) WHERE (\"notnull\" AND dflt_value IS NULL) OR name = ?",
                String.class, table, column);
        // Writes one placeholder per selected column, with every value set to v, so v must suit
        // each required column. The table needs the target column or another required one, since
        // an empty list would make repeat get -1 and throw.
        jdbc.update("INSERT INTO " + table + "(" + String.join(", ", cols) + ") VALUES(" + "?, ".repeat(cols.size() - 1) + "?)",
                Collections.nCopies(cols.size(), v).toArray());
    }

    private int count(String tableAndWhere) {
        // Table and WHERE text are joined straight into the SQL, so callers pass the whole clause
        // after FROM.
        return jdbc.queryForObject("SELECT COUNT(*) FROM " + tableAndWhere, Integer.class);
    }
}
