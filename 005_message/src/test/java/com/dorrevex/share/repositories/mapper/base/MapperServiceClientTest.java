/*
 * Exercises the client-facing operations of MapperService against the database: users, bills,
 * miner stock with its history, profits and holds. Every test creates its keys from random UUIDs.
 * Assertions either filter by those keys, use anyMatch, or measure against a count taken before
 * the writes, so other rows in the tables do not affect them. Some checks also write through a JPA
 * repository or the history mapper, then read through MapperService, to show that both paths see
 * the same tables.
 */
package com.dorrevex.share.repositories.mapper.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorrevex.share.common.entities.mysql.client.MBill;
import com.dorrevex.share.common.entities.mysql.client.MClientHold;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStock;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistory;
import com.dorrevex.share.common.entities.mysql.client.MClientProfit;
import com.dorrevex.share.common.entities.mysql.client.MClientUser;
import com.dorrevex.share.repositories.jpa.base.MClientMinerStockRepository;
import com.dorrevex.share.repositories.jpa.base.MClientUserRepository;
import com.dorrevex.station.message.AppTestBase;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.i18n.LocaleContextHolder;

/** MapperService 的客户相关功能: 用户、账单、库存、收益、持有 */
class MapperServiceClientTest extends AppTestBase {

    @Autowired
    private MapperService mapperService;
    @Autowired
    private MClientUserRepository userRepository;
    @Autowired
    private MClientMinerStockRepository stockRepository;
    @Autowired
    private MClientMinerStockHistoryMapper historyMapper;

    /**
     * Returns a fresh random UUID string, so the rows of one test never collide with rows from
     * other tests or earlier runs.
     */
    private static String uid() {
        return UUID.randomUUID().toString();
    }

    @Test
    void insertsUpdatesAndFindsClientUsers() {
        String mid = uid();
        // This baseline count of type-1 users lets the later checks expect exactly +1 and +2
        // without assuming the table starts empty.
        int active = mapperService.userCount(1);
        MClientUser user = new MClientUser();
        user.setClientUserMid(mid);
        user.setClientUserName("user" + mid);
        user.setMobile("13800000000");
        user.setType(1);
        assertEquals(1, mapperService.insertUser(user));
        assertEquals(active + 1, mapperService.userCount(1));

        MClientUser saved = mapperService.getUserByMid(mid);
        saved.setClientUserName("renamed" + mid);
        // Passing back the loaded user, which already has its key, updates the row instead of
        // adding one. getUserByMid then returns the new name.
        assertEquals(1, mapperService.insertUser(saved));
        assertEquals("renamed" + mid, mapperService.getUserByMid(mid).getClientUserName());
        // A null name returns the unfiltered list, which must still include this user.
        assertEquals(1, mapperService.getUser("renamed" + mid).size());
        assertTrue(mapperService.getUser(null).stream().anyMatch(u -> mid.equals(u.getClientUserMid())));
        // "renamed" is only the start of the stored name, yet one row matches, so the name filter
        // matches partially. Null for both filters applies no filter.
        assertEquals(1, mapperService.getUserByNameAndMid("renamed", List.of(mid)).size());
        assertTrue(mapperService.getUserByNameAndMid(null, null).stream().anyMatch(u -> mid.equals(u.getClientUserMid())));

        // The user is saved through the JPA repository rather than MapperService, and the count
        // rises to active + 2. This shows that both paths write the table the count reads.
        userRepository.save(MClientUser.builder().clientUserMid(uid()).clientUserName("built").mobile("13800000001").type(1).build());
        assertEquals(active + 2, mapperService.userCount(1));
    }

    @Test
    void savesUpdatesAndQueriesBills() {
        String user = uid(), farm = uid(), billMid = uid();
        MBill bill = new MBill();
        bill.setBillMid(billMid);
        bill.setClientUserMid(user);
        bill.setFarmCode(farm);
        bill.setAmount(new BigDecimal("12.5"));
        bill.setPayee("payee" + user);
        bill.setPeriodStart("2026-01-02 00:00:00");
        bill.setPeriodEnd("2026-01-31 00:00:00");
        mapperService.saveBill(bill);

        MBill saved = mapperService.getBillByMid(billMid);
        // compareTo is used because BigDecimal.equals also compares scale, so a value read back as
        // 12.50 would fail equals.
        assertEquals(0, new BigDecimal("12.5").compareTo(saved.getAmount()));
        assertEquals(1, mapperService.getBillByUser(user).size());
        // getPeriod formats the start and end dates for the locale held by LocaleContextHolder.
        // For example, 2026-01-02 and 2026-01-31 become "1月2日-1月31日" in Chinese and "Jan.2-Jan.31"
        // in US English.
        LocaleContextHolder.setLocale(Locale.CHINESE);
        assertEquals("1月2日-1月31日", saved.getPeriod());
        LocaleContextHolder.setLocale(Locale.US);
        assertEquals("Jan.2-Jan.31", saved.getPeriod());
        // The locale is kept per thread, so it is reset here to stop the US locale leaking into
        // later code on this thread.
        LocaleContextHolder.resetLocaleContext();
        saved.setStatus(1);
        mapperService.updateMBill(saved);
        assertEquals(1, mapperService.getBillByMid(billMid).getStatus());

        // With status 1 the bill matches on user, payee and farm. With status 2 it matches
        // nothing, which shows that the status filter is applied. A farm list alone also matches,
        // and all-null filters return everything.
        assertEquals(1, mapperService.getBillByExample(List.of(user), 1, "payee" + user, farm, null).size());
        assertEquals(0, mapperService.getBillByExample(List.of(user), 2, null, null, null).size());
        assertEquals(1, mapperService.getBillByExample(null, null, null, null, List.of(farm)).size());
        assertTrue(mapperService.getBillByExample(null, null, null, null, null).stream()
                .anyMatch(b -> billMid.equals(b.getBillMid())));
    }

    @Test
    void savesAndQueriesMinerStockAndItsHistory() {
        String user = uid(), farm = uid(), type = uid();
        // No stock exists yet for this user, farm and type, so an unsaved object with no stockId
        // comes back. It already carries a stockMid, which is used to look the stock up later.
        MClientMinerStock stock = mapperService.getClientMinerStockNotNull(user, farm, type);
        assertNull(stock.getStockId());
        stock.setStockCount(5);
        mapperService.saveMinerStock(stock);

        // After the save, the same lookup returns the stored row with its generated id and both
        // timestamps filled in.
        MClientMinerStock saved = mapperService.getClientMinerStockNotNull(user, farm, type);
        assertNotNull(saved.getStockId());
        assertNotNull(saved.getCdate());
        assertNotNull(saved.getMdate());
        saved.setStockCount(8);
        // Saving the loaded stock again updates it by its existing key, so the stockMid lookup
        // sees 8, not 5.
        mapperService.saveMinerStock(saved);
        assertEquals(8, mapperService.getClientMinerStockByMid(stock.getStockMid()).getStockCount());
        assertEquals(1, mapperService.getClientMinerStockByFarm(farm).size());
        assertEquals(1, mapperService.getClientMinerStockByUser(user).size());
        assertEquals(1, mapperService.getClientMinerStock(List.of(user), farm, type, null).size());
        assertEquals(1, mapperService.getClientMinerStock(null, null, null, List.of(farm)).size());
        assertTrue(mapperService.getClientMinerStock(null, null, null, null).stream()
                .anyMatch(s -> stock.getStockMid().equals(s.getStockMid())));
        // A different user with the same farm and type creates a second row. findAllByMinerTypeUid
        // therefore counts 2.
        mapperService.saveMinerStock(mapperService.getClientMinerStockNotNull(uid(), farm, type));
        assertEquals(2, stockRepository.findAllByMinerTypeUid(type).size());

        MClientMinerStockHistory history = new MClientMinerStockHistory();
        history.setHistoryMid(uid());
        history.setStockMid(stock.getStockMid());
        history.setClientUserMid(user);
        history.setMinerTypeUid(type);
        history.setFarmCode(farm);
        history.setVariation(3);
        mapperService.saveMinerStockHistory(history);
        assertEquals(3, mapperService.getMinerStockHistory(List.of(user), null).get(0).getVariation());
        assertEquals(1, mapperService.getMinerStockHistory(List.of(user), stock.getStockMid()).size());
        // Adding an unknown user to the list leaves the count at 1, so each listed user is matched
        // on its own.
        assertEquals(1, mapperService.getMinerStockHistory(List.of(user, uid()), stock.getStockMid()).size());

        MClientMinerStockHistory stored = mapperService.getMinerStockHistory(List.of(user), null).get(0);
        stored.setStockType(2);
        stored.setStockBak("returned");
        // The update goes straight through the mapper by primary key, and the re-select shows that
        // both stockType and stockBak were written.
        historyMapper.updateByPrimaryKey(stored);
        MClientMinerStockHistory updated = historyMapper.selectByPrimaryKey(stored.getHistoryId());
        assertEquals("2 returned", updated.getStockType() + " " + updated.getStockBak());
    }

    @Test
    void batchInsertsUpdatesAndQueriesProfits() {
        String pool = uid(), cycle = uid();
        // The third profit is built without an amount, so the batch insert has to accept a null
        // profit.
        mapperService.saveProfitList(List.of(profit(pool, cycle + "-01"), profit(pool, cycle + "-02"),
                MClientProfit.builder().profitMid(uid()).poolMid(pool).cycle(cycle + "-03").build()));
        // All three cycles share the same prefix, so the like-query matches 3. The exact-list
        // query matches only the two it names.
        assertEquals(3, mapperService.getProfitByCycleLike(cycle, 1).size());
        assertEquals(2, mapperService.getProfitByCycleList(List.of(cycle + "-01", cycle + "-02")).size());

        List<MClientProfit> day = mapperService.getProfitByCycle(cycle + "-01");
        // The batch save fills cdate and mdate even though the test objects never set them.
        assertNotNull(day.get(0).getCdate());
        assertNotNull(day.get(0).getMdate());
        day.get(0).setProfit(new BigDecimal("3.5"));
        mapperService.updateProfitList(day);
        assertEquals(0, new BigDecimal("3.5").compareTo(mapperService.getProfitByCycle(cycle + "-01").get(0).getProfit()));
    }

    private static MClientProfit profit(String pool, String cycle) {
        MClientProfit profit = new MClientProfit();
        profit.setProfitMid(uid());
        profit.setPoolMid(pool);
        profit.setCycle(cycle);
        profit.setProfit(new BigDecimal("1.25"));
        return profit;
    }

    /**
     * This fixed past timestamp lets later checks tell whether mdate was refreshed while cdate
     * stayed unchanged.
     */
    private static final String OLD = "2020-01-01 00:00:00";

    @Test
    void addsUpdatesAndFindsClientHolds() {
        String user = uid();
        MClientHold hold = new MClientHold();
        hold.setClientUserMid(user);
        hold.setFarmCount(2);
        hold.setCdate(OLD);
        hold.setMdate(OLD);
        // The explicit cdate and mdate survive the insert: the read-back mdate still equals OLD.
        mapperService.addClientHold(hold);

        MClientHold saved = mapperService.getClientHoldByUser(user);
        assertEquals(2, saved.getFarmCount());
        assertEquals(OLD, saved.getMdate());
        saved.setPoolCount(4);
        // Updating by id sets mdate later than OLD but keeps cdate at OLD. The timestamps use
        // "yyyy-MM-dd HH:mm:ss" text, so comparing them as strings orders them by time.
        mapperService.updateClientHoldById(saved);
        MClientHold updated = mapperService.getHoldList(List.of(user)).get(0);
        assertEquals(4, updated.getPoolCount());
        assertEquals(OLD, updated.getCdate());
        assertTrue(updated.getMdate().compareTo(OLD) > 0);
        // This object carries only the existing id and minerUpCount. addClientHold then updates
        // that row instead of inserting one, and cdate stays OLD even though the object has none.
        MClientHold changed = new MClientHold();
        changed.setClientHoldId(saved.getClientHoldId());
        changed.setMinerUpCount(7);
        mapperService.addClientHold(changed);
        updated = mapperService.getClientHoldByUser(user);
        assertEquals(7, updated.getMinerUpCount());
        assertEquals(OLD, updated.getCdate());
        assertNotNull(updated.getMdate());
        assertTrue(mapperService.getHoldList().stream().anyMatch(h -> user.equals(h.getClientUserMid())));
    }
}
