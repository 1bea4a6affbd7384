/*
 * Reads hourly hash-power rows from hash_power_records_hour, either as entities through derived
 * queries or as Object[] rows from native SQLite queries that group them by hour or by day. The
 * grouping queries share one pattern: a half-open range with cdate >= startTime and cdate <
 * endTime, strftime to build the slot label, and ORDER BY that label. Callers therefore get one
 * row per slot in time order, with column order fixed by the SELECT list. Single-farm queries
 * average realtime_gh, avg_gh and pool_gh, while multi-farm queries sum them. A slot with no rows
 * is left out of the result rather than returned as zero.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.base.HashPowerLineRecordHour;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * Derived queries below work on the entity properties farmCode, cdate and hourSlot, while the
 * native queries name table columns directly.
 */
@Repository
public interface HashPowerDbHourRepository extends BaseRepository<HashPowerLineRecordHour> {
    
    /**
     * Each row is {time_slot, avg_realtime, avg_avg, avg_pool}. cdate is truncated to the hour, so
     * rows at 14:05 and 14:50 of one day both fall in that day's 14:00 slot, and realtime_gh
     * values of 10 and 30 there give 20. Because the upper bound is exclusive, an endTime equal to
     * an hour's start leaves that hour out.
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', cdate) AS time_slot, " +
            "AVG(realtime_gh) AS avg_realtime, " +
            "AVG(avg_gh) AS avg_avg, " +
            "AVG(pool_gh) AS avg_pool " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code = :farmCode AND cdate >= :startTime AND cdate < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H:00', cdate) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Object[]> findFarmHashPowerHourly(@Param("farmCode") String farmCode,
                                           @Param("startTime") String startTime,
                                           @Param("endTime") String endTime);

    /**
     * The farmCodes list is expanded into the IN clause. Every matching row in a slot is added
     * regardless of farm, so farm A at 10 and farm B at 30 in the same hour give 40; a farm with
     * two rows in that hour counts twice.
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', cdate) AS time_slot, " +
            "SUM(realtime_gh) AS sum_realtime, " +
            "SUM(avg_gh) AS sum_avg, " +
            "SUM(pool_gh) AS sum_pool " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code IN :farmCodes AND cdate >= :startTime AND cdate < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H:00', cdate) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Object[]> findAllFarmsHashPowerHourly(@Param("farmCodes") List<String> farmCodes,
                                               @Param("startTime") String startTime,
                                               @Param("endTime") String endTime);

    /**
     * Daily form of the single-farm average. Grouping uses the date alone and the label appends a
     * fixed 00:00, so readings at 01:00 and 23:00 of one day average into one slot named after
     * that day's midnight.
     */
    @Query(value = "SELECT strftime('%Y-%m-%d 00:00', cdate) AS time_slot, " +
            "AVG(realtime_gh) AS avg_realtime, " +
            "AVG(avg_gh) AS avg_avg, " +
            "AVG(pool_gh) AS avg_pool " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code = :farmCode AND cdate >= :startTime AND cdate < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', cdate) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Object[]> findFarmHashPowerDaily(@Param("farmCode") String farmCode,
                                          @Param("startTime") String startTime,
                                          @Param("endTime") String endTime);

    /**
     * Daily form of the multi-farm sum: all rows of all listed farms on one date are added into
     * the slot labelled with that date and 00:00.
     */
    @Query(value = "SELECT strftime('%Y-%m-%d 00:00', cdate) AS time_slot, " +
            "SUM(realtime_gh) AS sum_realtime, " +
            "SUM(avg_gh) AS sum_avg, " +
            "SUM(pool_gh) AS sum_pool " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code IN :farmCodes AND cdate >= :startTime AND cdate < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', cdate) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Object[]> findAllFarmsHashPowerDaily(@Param("farmCodes") List<String> farmCodes,
                                              @Param("startTime") String startTime,
                                              @Param("endTime") String endTime);


    /**
     * Unlike the other queries, this reads miner_records and its cdateTime, realtime_ghsmm,
     * avg_ghsmm and pool_ghsmm columns, and labels each day without a 00:00 suffix. Each average
     * spans every miner row of the listed farms that day, so it is a mean per row, not a sum per
     * farm.
     */
    @Query(value = "SELECT strftime('%Y-%m-%d', cdateTime) AS time, " +
            "AVG(realtime_ghsmm) AS avg_realtime, AVG(avg_ghsmm) AS avg_ghsmm, " +
            "AVG(pool_ghsmm) AS pool_ghsmm " +
            "FROM miner_records " +
            "WHERE farm_code IN :farmCodes " +
            "AND cdateTime >= :startTime AND cdateTime < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', cdateTime) ORDER BY time", nativeQuery = true)
    List<Object[]> findAllFarmsHashes(@Param("farmCodes") List<String> farmCodes, @Param("startTime") String startTime,
                                      @Param("endTime") String endTime);

    /**
     * Same hourly averaging as findFarmHashPowerHourly, also filtered on the dna column, so each
     * slot's values are the mean over that one dna's rows within the hour.
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', cdate) AS time_slot, " +
            "AVG(realtime_gh) AS avg_realtime, " +
            "AVG(avg_gh) AS avg_avg, " +
            "AVG(pool_gh) AS avg_pool " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code = :farmCode AND dna = :dna AND cdate >= :startTime AND cdate < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H:00', cdate) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Object[]> findMinerHashPowerHourly(@Param("farmCode") String farmCode, 
                                           @Param("dna") String dna,
                                           @Param("startTime") String startTime, 
                                           @Param("endTime") String endTime);


    /**
     * Returns every row for the farm, newest cdate first, with no limit, so the full history is
     * loaded.
     */
    List<HashPowerLineRecordHour> findByFarmCodeOrderByCdateDesc(String farmCode);
    
    /**
     * 查询指定农场最新的记录
     * Spring Data JPA 会自动生成基于方法名的查询
     * 查询：SELECT * FROM hash_power_records_hour WHERE farm_code = ? ORDER BY cdate DESC LIMIT 1
     */
    HashPowerLineRecordHour findFirstByFarmCodeOrderByCdateDesc(String farmCode);
    
    /**
     * 查询指定农场指定时间段的记录
     * Spring Data JPA 会自动生成基于方法名的查询
     * 查询：SELECT * FROM hash_power_records_hour WHERE farm_code = ? AND hour_slot = ?
     */
    HashPowerLineRecordHour findByFarmCodeAndHourSlot(String farmCode, String hourSlot);
    
    /**
     * 查询指定农场的所有记录（按时间段排序）
     * Spring Data JPA 会自动生成基于方法名的查询
     * 查询：SELECT * FROM hash_power_records_hour WHERE farm_code = ? ORDER BY hour_slot DESC
     */
    List<HashPowerLineRecordHour> findByFarmCodeOrderByHourSlotDesc(String farmCode);
    
    /**
     * 检查指定农场指定时间段是否已存在记录
     * Spring Data JPA 会自动生成基于方法名的查询
     * 查询：SELECT COUNT(*) > 0 FROM hash_power_records_hour WHERE farm_code = ? AND hour_slot = ?
     */
    boolean existsByFarmCodeAndHourSlot(String farmCode, String hourSlot);
    
    /**
     * 查询最近24个时间段内指定农场的最小值和最大值（兼容 SQLite）
     */
    @Query(value = "SELECT MIN(realtime_gh) AS min_value, MAX(realtime_gh) AS max_value " +
           "FROM (SELECT realtime_gh FROM hash_power_records_hour " +
           "WHERE farm_code = :farmCode " +
           "ORDER BY hour_slot DESC " +
           "LIMIT 24)", nativeQuery = true)
    List<Object[]> findMinAndMaxValueInLast24ByFarmCode(@Param("farmCode") String farmCode);
    
    /**
     * 查询最近24个时间段内指定农场的最小值和最大值
     */
    @Query(value = "SELECT MIN(realtime_gh) AS min_value, MAX(realtime_gh) AS max_value " +
           "FROM (SELECT realtime_gh FROM hash_power_records_hour " +
           "WHERE farm_code = :farmCode " +
           "ORDER BY hour_slot DESC " +
           "LIMIT 24)", nativeQuery = true)
    List<Object[]> findMinAndMaxValueInLast24ByFarmCodeMap(@Param("farmCode") String farmCode);
    
    /**
     * 查询指定农场在指定时间段的算力数据
     * @param farmCode 矿场代码
     * @param hourSlot 时间段字符串
     * @return Object[] {hour_slot, realtime_gh, avg_gh, pool_gh} 或空列表
     */
    @Query(value = "SELECT hour_slot AS time_slot, " +
            "realtime_gh, " +
            "avg_gh, " +
            "pool_gh " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code = :farmCode " +
            "AND hour_slot = :hourSlot " +
            "ORDER BY cdate DESC " +
            "LIMIT 1",
            nativeQuery = true)
    List<Object[]> findHashPowerByFarmCodeAndTime(
        @Param("farmCode") String farmCode,
        @Param("hourSlot") String hourSlot
    );

    /**
     * 查询指定农场在指定精确时间点的算力数据（兼容 SQLite）
     * @param farmCode 矿场代码
     * @param timePoint 时间点字符串，格式：yyyy-MM-dd HH:mm
     * @return Object[] {time_slot, realtime_gh, avg_gh, pool_gh} 或空列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H', cdate) AS time_slot, " +
            "realtime_gh, " +
            "avg_gh, " +
            "pool_gh " +
            "FROM hash_power_records_hour " +
            "WHERE farm_code = :farmCode " +
            "AND strftime('%Y-%m-%d %H:%M', cdate) = :timePoint " +
            "ORDER BY cdate DESC " +
            "LIMIT 1",
            nativeQuery = true)
    List<Object[]> findHashPowerByFarmCodeAndTimeCompat(
        @Param("farmCode") String farmCode,
        @Param("timePoint") String timePoint
    );
}
