/*
 * Reads and totals client profit rows from m_client_profit, each tied to a pool, a cycle string
 * and a cycle unit. Derived finders select rows by pool, cycle or id. The native queries left join
 * m_pool on POOL_MID to reach each pool's farm code and then sum PROFIT. Every summing query keeps
 * only rows with cycle unit 1. Where a date is given, it turns CYCLE into a yyyy-mm-dd string
 * before comparing, so callers must pass dates in exactly that form.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientProfit;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MClientProfitRepository extends BaseRepository<MClientProfit> {
    public int countAllByCycle(String cycle);
    public List<MClientProfit> findAllByCycleOrderByProfitDesc(String cycle);
    /**
     * Single-result lookup that returns null when no row matches. Spring Data throws an
     * incorrect-result-size exception if more than one row matches the pool, cycle and unit.
     */
    public MClientProfit findAllByPoolMidAndCycleAndCycleUnit(String poolMid, String cycle, int cycleUnit);
    public List<MClientProfit> findAllByCycleIn(List<String> cycles);
    /**
     * Prefix match: CONCAT appends '%', so a cycle argument matches every stored cycle that starts
     * with it. A '%' or '_' inside the argument also acts as a wildcard.
     */
    @Query(value = "select * from m_client_profit t where t.CYCLE like CONCAT(:cycle,'%') and t.CYCLE_UNIT=:cycleUnit",nativeQuery = true)
    public List<MClientProfit> findAllByCycleLikeAndCycleUnit(@Param("cycle") String cycle,@Param("cycleUnit") int cycleUnit);

    // 根据日期统计
    @Query(value = "SELECT CLIENT_USER_MID,CLIENT_USER_NAME,FARM_CODE,POOL_TYPE as POOL_NAME,POOL_WORKER,PROFIT AS POOL_BTC_NUM,REAL_PROFIT AS REAL_POOL_BTC_NUM,PROFIT_FEE AS POOL_BTC_FEE_NUM,REAL_HASH_POWER AS POOL_HASH_RATE,CP.POOL_MID as POOL_MID,POOL_URL FROM m_client_profit CP LEFT JOIN m_pool P ON CP.POOL_MID = P.POOL_MID WHERE  CYCLE_UNIT=1  AND CYCLE=?1 ", nativeQuery = true)
    List<Map<String, Object>> queryPoolClientProfitByDate(String cycle);

    // 根据客户及日期统计
    @Query(value = "SELECT SUM(PROFIT) AS FARM_BTC_NUM,FARM_CODE,CLIENT_USER_MID FROM m_client_profit CP LEFT JOIN m_pool MP ON CP.POOL_MID = MP.POOL_MID WHERE CYCLE=?1 AND CYCLE_UNIT='1' GROUP BY MP.FARM_CODE,CLIENT_USER_MID", nativeQuery = true)
    List<Map<String, Object>> queryClientProfitByDate(String cycle);

    MClientProfit findAllByPoolMidAndCycle(String poolMid, String cycle);

    List<MClientProfit> findFirst30ByCycleAndProfitNotOrderByCdateDesc(String cycle, BigDecimal profit);

    /**
     * Running total up to and including the date, which compares in date order only because both
     * sides are yyyy-mm-dd strings. SUM over no rows yields null here, whereas the IFNULL variants
     * below return 0.
     */
    @Query(value = "select sum(p.profit) from m_client_profit p left join m_pool mp ON p.pool_mid = mp.pool_mid WHERE p.CYCLE_UNIT='1' and strftime('%Y-%m-%d', p.cycle) <=:date",nativeQuery = true)
    BigDecimal queryPoolClientProfitFromCodeAll(String date);

    @Query(value = "select sum(p.profit) from m_client_profit p left join m_pool mp ON p.pool_mid = mp.pool_mid WHERE CYCLE_UNIT='1' and strftime('%Y-%m-%d', p.cycle) <=:date and mp.farm_code =:farmCode",nativeQuery = true)
    BigDecimal queryPoolClientProfitFromCode(String farmCode, String date);


    @Query(value = "select IFNULL(sum(p.profit), 0) from m_client_profit p left join m_pool mp ON p.pool_mid = mp.pool_mid WHERE p.CYCLE_UNIT='1' and strftime('%Y-%m-%d', p.cycle) =:date",nativeQuery = true)
    BigDecimal queryPoolClientProfitFromCodeDateAll(String date);

    @Query(value = "select IFNULL(sum(p.profit), 0) from m_client_profit p left join m_pool mp ON p.pool_mid = mp.pool_mid WHERE CYCLE_UNIT='1' and strftime('%Y-%m-%d', p.cycle) =:date and mp.farm_code =:farmCode",nativeQuery = true)
    BigDecimal queryPoolClientProfitFromCodeDate(String farmCode, String date);

    MClientProfit findAllByProfitId(Integer profitId);

    @Query(value = "select IFNULL(sum(p.profit), 0) from m_client_profit p left join m_pool mp ON p.pool_mid = mp.pool_mid WHERE CYCLE_UNIT='1' and mp.farm_code =:farmCode",nativeQuery = true)
    BigDecimal queryPoolClientProfitFromCode(String farmCode);


}
