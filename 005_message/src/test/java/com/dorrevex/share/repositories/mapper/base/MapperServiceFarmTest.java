/*
 * Exercises the farm-side lookups of MapperService: farms, shelves, seats, electricity meters,
 * billing periods, meter read records and consumption, and pools. It also covers PoolUtil's pool,
 * hash-rate and online-miner queries. Rows are written through JPA repositories, or with raw SQL
 * where no entity is used, and then read back through MapperService or PoolUtil. Keys come from
 * random UUIDs. Each filter combination is checked against the exact set of rows the test created,
 * and unfiltered calls are checked with containment.
 */
package com.dorrevex.share.repositories.mapper.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.share.common.entities.mysql.base.FarmInfoTable;
import com.dorrevex.share.common.entities.mysql.base.PoolTable;
import com.dorrevex.share.common.entities.mysql.base.SeatInfoTable;
import com.dorrevex.share.common.entities.mysql.base.ShelfInfoTable;
import com.dorrevex.share.common.entities.mysql.elec.ElecAmmeterTable;
import com.dorrevex.share.common.entities.mysql.elec.ElecPeriodTable;
import com.dorrevex.share.common.entities.mysql.statistic.AmmeterReadRecordTable;
import com.dorrevex.share.common.entities.mysql.statistic.PoolTotalTable;
import com.dorrevex.share.repositories.jpa.base.ElecAmmeterTableRepository;
import com.dorrevex.share.repositories.jpa.base.ElecPeriodTableRepository;
import com.dorrevex.share.repositories.jpa.base.FarmInfoTableRepository;
import com.dorrevex.share.repositories.jpa.base.PoolTableRepository;
import com.dorrevex.share.repositories.jpa.base.SeatInfoTableRepository;
import com.dorrevex.share.repositories.jpa.base.ShelfInfoTableReposiory;
import com.dorrevex.share.repositories.jpa.statistic.AmmeterReadRecordTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.PoolTotalTableResp;
import com.dorrevex.share.utils.PoolUtil;
import com.dorrevex.station.message.AppTestBase;

import cn.hutool.core.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/** MapperService 的矿场、机架、机位、电表、电量、周期与矿池功能, 以及 PoolUtil */
class MapperServiceFarmTest extends AppTestBase {

    @Autowired
    private MapperService mapperService;
    @Autowired
    private PoolUtil poolUtil;
    @Autowired
    private FarmInfoTableRepository farmRepository;
    @Autowired
    private ShelfInfoTableReposiory shelfRepository;
    @Autowired
    private SeatInfoTableRepository seatRepository;
    @Autowired
    private ElecAmmeterTableRepository ammeterRepository;
    @Autowired
    private AmmeterReadRecordTableRepository readRecordRepository;
    @Autowired
    private ElecPeriodTableRepository periodRepository;
    @Autowired
    private PoolTableRepository poolRepository;
    @Autowired
    private PoolTotalTableResp poolTotalRepository;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Returns a fresh random UUID string, so each test's farms, users and pools are unique to that
     * test.
     */
    private static String uid() {
        return UUID.randomUUID().toString();
    }

    @Test
    void findsFarmsShelvesInEachBranchAndUserFarmMap() {
        String f1 = uid(), f2 = uid(), u1 = uid(), u2 = uid();
        for (String code : List.of(f1, f2)) {
            FarmInfoTable farm = new FarmInfoTable();
            farm.setFarmCode(code);
            farm.setFarmName("farm" + code);
            farmRepository.save(farm);
        }
        assertEquals("farm" + f1, mapperService.getFarmInfoByCode(f1).getFarmName());
        assertEquals(2, mapperService.getFarmInfoByCodeList(List.of(f1, f2)).size());
        // Two factory rows are seeded for farm f1 with raw SQL. The status-1 farm query must still
        // return f1 exactly once.
        for (String factory : List.of(uid(), uid())) {
            jdbc.update("INSERT INTO m_factory_info(factory_uid, factory_code, factory_name, farm_code) VALUES(?, 'c', 'n', ?)", factory, f1);
        }
        assertEquals(1, farmRepository.getFarmByStatus(1).stream().filter(f -> f1.equals(f.getFarmCode())).count());

        // Three shelves are created: s1 for (u1, f1), s2 for (u2, f1) and s3 for (u1, f2). The
        // calls below pass users, a single farm and a farm list in turn, and each result is the
        // intersection of the filters given. For example, u1 with the farm list {f1, f2} gives
        // {s1, s3}, and the farm list {f2} alone gives {s3}.
        String s1 = shelf(u1, f1), s2 = shelf(u2, f1), s3 = shelf(u1, f2);
        assertEquals(Set.of(s1), shelfUids(mapperService.getShelfList(List.of(u1), f1, null)));
        assertEquals(Set.of(s1, s2), shelfUids(mapperService.getShelfList(null, f1, null)));
        assertEquals(Set.of(s1, s3), shelfUids(mapperService.getShelfList(List.of(u1), null, List.of(f1, f2))));
        assertEquals(Set.of(s1, s3), shelfUids(mapperService.getShelfList(List.of(u1), null, null)));
        assertEquals(Set.of(s3), shelfUids(mapperService.getShelfList(null, null, List.of(f2))));
        assertTrue(shelfUids(mapperService.getShelfList(null, null, null)).containsAll(Set.of(s1, s2, s3)));

        // User/farm pairs are joined with "/" so the three expected combinations can be checked as
        // one set.
        Set<String> pairs = mapperService.getUserFarmMap().stream()
                .map(s -> s.getClientUserMid() + "/" + s.getFarmCode()).collect(Collectors.toSet());
        assertTrue(pairs.containsAll(Set.of(u1 + "/" + f1, u2 + "/" + f1, u1 + "/" + f2)));
    }

    /**
     * Every shelf gets the same code "A1", so the shelves are told apart only by the generated
     * shelfUid that this helper returns.
     */
    private String shelf(String user, String farm) {
        ShelfInfoTable shelf = new ShelfInfoTable();
        shelf.setShelfUid(uid());
        shelf.setShelfCode("A1");
        shelf.setFarmCode(farm);
        shelf.setClientUserMid(user);
        shelf.setMinerHorizontal(4);
        shelf.setMinerVertical(5);
        return shelfRepository.save(shelf).getShelfUid();
    }

    /**
     * A set is used so the assertions do not depend on the order the query returns rows in.
     */
    private static Set<String> shelfUids(List<ShelfInfoTable> shelves) {
        return shelves.stream().map(ShelfInfoTable::getShelfUid).collect(Collectors.toSet());
    }

    @Test
    void findsSeatsAmmetersInEachBranchAndPeriods() {
        String farm = uid(), factory = uid(), user = uid();
        SeatInfoTable seat = new SeatInfoTable();
        seat.setFactoryUid(factory);
        seat.setFarmCode(farm);
        seat.setMinerHorizontal("1");
        seat.setMinerVertical("2");
        seat.setMinerIp("10.0.0.9");
        seatRepository.save(seat);
        assertEquals("10.0.0.9", mapperService.getSeatByFactory(factory).get(0).getMinerIp());

        // Two meters share the user and farm but differ in dl: 1 and 0. Every filter combination,
        // including no filter at all, returns the dl 1 meter and never the dl 0 one.
        String live = ammeter(user, farm, 1), removed = ammeter(user, farm, 0);
        assertEquals(List.of(live), ammeterUids(mapperService.getAmmeterList(List.of(user), farm, null)));
        assertEquals(List.of(live), ammeterUids(mapperService.getAmmeterList(null, farm, null)));
        assertEquals(List.of(live), ammeterUids(mapperService.getAmmeterList(List.of(user), null, List.of(farm))));
        assertEquals(List.of(live), ammeterUids(mapperService.getAmmeterList(List.of(user), null, null)));
        assertEquals(List.of(live), ammeterUids(mapperService.getAmmeterList(null, null, List.of(farm))));
        List<String> all = ammeterUids(mapperService.getAmmeterList(null, null, null));
        assertTrue(all.contains(live) && !all.contains(removed));

        // The periods are saved as day 20 and then day 5. Reading back [5, 20] shows that
        // getPeriodByFarmCode sorts by periodDate.
        for (int date : List.of(20, 5)) {
            ElecPeriodTable period = new ElecPeriodTable();
            period.setUidRandomUUID();
            period.setFarmCode(farm);
            period.setPeriodDate(date);
            periodRepository.save(period);
        }
        assertEquals(List.of(5, 20), mapperService.getPeriodByFarmCode(farm).stream()
                .map(ElecPeriodTable::getPeriodDate).collect(Collectors.toList()));
    }

    /**
     * Creates a meter with a random uid and the given dl value and returns the uid as saved. The
     * picture file is set to the empty string.
     */
    private String ammeter(String user, String farm, int dl) {
        ElecAmmeterTable ammeter = new ElecAmmeterTable();
        ammeter.setUidRandomUUID();
        ammeter.setAmmeterName("meter");
        ammeter.setPictureFile("");
        ammeter.setFarmCode(farm);
        ammeter.setClientUserMid(user);
        ammeter.setDl(dl);
        return ammeterRepository.save(ammeter).getAmmeterUid();
    }

    private static List<String> ammeterUids(List<ElecAmmeterTable> ammeters) {
        return ammeters.stream().map(ElecAmmeterTable::getAmmeterUid).collect(Collectors.toList());
    }

    @Test
    void readsAmmeterRecordsAndElectricityConsumptionWithAndWithoutFarm() {
        String user = uid(), farm = uid();
        // The first record is saved with no cdate, the second with a fixed time in 2001. Only the
        // first falls inside the window around the current time, so the saved record must get a
        // current cdate.
        readRecord(user, farm, 10f, null);
        readRecord(user, farm, 4f, "2001-02-03 04:05:06");
        // The window runs from one hour before now to one hour after (3600_000 ms each way).
        Date start = new Date(System.currentTimeMillis() - 3600_000), end = new Date(System.currentTimeMillis() + 3600_000);

        List<AmmeterReadRecordTable> records = mapperService.getAmmeterReadRecord(user, farm, start, end);
        assertEquals(List.of(10f), records.stream().map(AmmeterReadRecordTable::getPricingPower).collect(Collectors.toList()));
        // For this farm within the window, the consumption is the single 10-unit record. The 2001
        // record lies outside the window.
        assertEquals(10.0, mapperService.getElectricityConsumption(farm, start, end), 1e-6);
        // With a null farm, the ten-minute window from 04:00 to 04:10 on 2001-02-03 covers the
        // record stamped 04:05:06, giving its 4.0 across all farms.
        assertEquals(4.0, mapperService.getElectricityConsumption(null,
                DateUtil.parse("2001-02-03 04:00:00"), DateUtil.parse("2001-02-03 04:10:00")), 1e-6);
        // A farm with no records yields 0.0 rather than null.
        assertEquals(0.0, mapperService.getElectricityConsumption(uid(), start, end));
    }

    /**
     * Each record gets its own random ammeter uid, so records are grouped only by user and farm.
     */
    private void readRecord(String user, String farm, float power, String cdate) {
        AmmeterReadRecordTable record = new AmmeterReadRecordTable();
        record.setUidRandomUUID();
        record.setFarmCode(farm);
        record.setAmmeterUid(uid());
        record.setAmmeterName("meter");
        record.setClientUserMid(user);
        record.setClientUserName("user");
        record.setStatus(1);
        record.setPricingPower(power);
        record.setCdate(cdate);
        readRecordRepository.save(record);
    }

    @Test
    void findsPoolsAndTheirHashRateAndOnlineMiners() {
        String farm = uid(), mid = uid();
        PoolTable pool = new PoolTable();
        pool.setPoolMid(mid);
        pool.setFarmCode(farm);
        // poolType is set to 7 so getPoolByType(7) can be checked by looking for this pool's mid.
        pool.setPoolType(7);
        poolRepository.save(pool);
        assertEquals(mid, mapperService.getPoolByFarmCode(farm).getPoolMid());
        assertTrue(mapperService.getPool().stream().anyMatch(p -> mid.equals(p.getPoolMid())));
        assertTrue(mapperService.getPoolByType(7).stream().anyMatch(p -> mid.equals(p.getPoolMid())));
        assertEquals(farm, poolUtil.getPool(mid).getFarmCode());
        // A pool built without status or miner count is saved with status 1 and poolMiners 0 ("1
        // 0").
        PoolTable built = poolRepository.save(PoolTable.builder().poolMid(uid()).farmCode(uid()).build());
        assertEquals("1 0", built.getStatus() + " " + built.getPoolMiners());

        // Before any total row exists, the hash rate is 0.0 and the online count is 0.
        assertEquals(0.0, poolUtil.getPoolHashRate(farm));
        assertEquals(0, poolUtil.getOnlineMiner(farm));
        PoolTotalTable total = new PoolTotalTable();
        total.setPoolMid(mid);
        total.setFarmCode(farm);
        total.setOnlineMiner(12);
        total.setInvalidMiner(0);
        total.setPoolHash(new BigDecimal("345.5"));
        // The total row's cdate falls on 2030-01-02. getPoolOnlineMineSum is queried with that day
        // alone and returns the row's 12 miners.
        total.setCdate("2030-01-02 03:04:05");
        poolTotalRepository.save(total);
        assertEquals(345.5, poolUtil.getPoolHashRate(farm));
        assertEquals(12, poolUtil.getOnlineMiner(farm));
        assertEquals(12, poolUtil.getPoolOnlineMineSum(farm, "2030-01-02"));
    }
}
