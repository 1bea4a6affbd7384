/*
 * Native SQLite aggregate queries over m_pool_total snapshots of a farm's online miners and pool
 * hash. The day queries match rows whose cdate, reduced to year-month-day, equals the date text.
 * The range queries compare MDATE, formatted as year-month-day-hour, against inclusive bounds.
 * Averages are rounded to whole numbers, the hash average after dividing pool_hash by 1000, and an
 * average over no rows yields null. A derived finder returns a farm's newest snapshot by cdate.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.PoolTotalTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;

public interface PoolTotalTableResp extends BaseRepository<PoolTotalTable> {

    /**
     *
     * <code>Description: 查询当天在线矿机数量</code>
     * <code>@return java.lang.Integer</code>
     * <code>@param farmCode</code>
     * <code>@param date</code>
     *
     */
    @Query(value = "SELECT ROUND(AVG(poolTotal.online_miner), 0) FROM m_pool_total AS poolTotal WHERE poolTotal.farm_code = :farmCode AND strftime('%Y-%m-%d', poolTotal.cdate) = :date", nativeQuery = true)
    Integer findOnlineMinerToDay(String farmCode, String date);

    /**
     *
     * <code>Description: 查询当天平均算力</code>
     * <code>@return java.math.BigDecimal</code>
     * <code>@param farmCode</code>
     * <code>@param date</code>
     *
     */
    @Query(value = "SELECT ROUND(AVG(poolTotal.pool_hash/1000), 0) FROM m_pool_total AS poolTotal WHERE poolTotal.farm_code = :farmCode AND strftime('%Y-%m-%d', poolTotal.cdate) = :date", nativeQuery = true)
    BigDecimal findOnlineMinerHashToDay(String farmCode, String date);

    /**
     *
     * <code>Description: 查询最近的PoolTotal数据</code>
     * <code>@return com.dorrevex.share.common.entities.mysql.statistic.PoolTotalTable</code>
     * <code>@param farmCode</code>
     *
     */
    PoolTotalTable findFirst1ByFarmCodeOrderByCdateDesc(String farmCode);

    /**
     * The LEFT JOIN keeps snapshots that have no matching m_pool row, and POOL_WORKER must be
     * non-empty. startDate and endDate need the year-month-day-hour shape, so a range covering one
     * whole day runs from that day's hour 00 to its hour 23.
     */
    @Query(value = "SELECT P.CLIENT_USER_MID AS CLIENT_USER_MID, P.POOL_MID AS POOL_MID, POOL_WORKER, AVG(T.ONLINE_MINER) as POOL_MINER_NUM FROM m_pool_total T LEFT JOIN m_pool P ON T.POOL_MID = P.POOL_MID WHERE POOL_WORKER != '' AND strftime('%Y-%m-%d-%H', T.MDATE) >= ?1 AND strftime('%Y-%m-%d-%H', T.MDATE) <= ?2 GROUP BY P.CLIENT_USER_MID, P.POOL_MID, POOL_WORKER", nativeQuery = true)
    List<Map<String, Object>> queryPoolTotalByDate(String startDate, String endDate);

    /**
     *
     * <code>Description: 查询时间段内的平均在线矿机数量</code>
     * <code>@return java.lang.Integer</code>
     * <code>@param farmCode, startDate, endDate</code>
     *
     */
    @Query(value = "SELECT ROUND(AVG(poolTotal.online_miner), 0) FROM m_pool_total AS poolTotal WHERE poolTotal.farm_code = :farmCode AND strftime('%Y-%m-%d-%H', poolTotal.MDATE) >= :startDate AND strftime('%Y-%m-%d-%H', poolTotal.MDATE) <= :endDate", nativeQuery = true)
    Integer findPoolTotalByDates(String farmCode, String startDate, String endDate);

}
