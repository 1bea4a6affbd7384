/*
 * Reads electrical power samples from miner_elect_power, each with a farm code and a millisecond
 * time_key, and returns a range total, chart curves or raw rows. The total sums power divided by
 * 1000 over the matched rows and gives null, not zero, when none match. Six curve queries average
 * power times 0.001 per slot, rounded to 3 places: samples 1500 and 2500 give 1.5 and 2.5,
 * averaging 2.000. Single-farm variants match every farm when farmCode is null, and list variants
 * match every farm when farmCodes is empty. The list variants read its size through SpEL, so the
 * list must not be null.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.redis.base.MinerElectPower;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * Native ranges include the start and exclude the end, so consecutive days or weeks never count a
 * sample twice. Curves divide time_key by 1000 for epoch seconds and convert to the database's
 * local time before grouping: on the hour for a day, on date and hour for a week, and on the date
 * for a month. Slots with no samples produce no row, so gaps leave fewer than 24, 168 or 30
 * entries. The day curve groups on the hour alone, so a range longer than a day merges the same
 * hour of different days.
 */
@Repository
public interface MinerElectPowerTableRepository extends BaseRepository<MinerElectPower> {

    /**
     * 计算某天的耗电量
     * @param farmCode 可选的农场编码
     * @param startOfDay 当天开始时间（毫秒时间戳）
     * @param endOfDay 当天结束时间（毫秒时间戳）
     * @return 当天的耗电量
     */
    @Query(value = "SELECT SUM(power * 1 / 1000) " +
            "FROM miner_elect_power " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startOfDay AND time_key < :endOfDay",
            nativeQuery = true)
    BigDecimal calculateDailyPowerConsumption(@Param("farmCode") String farmCode,
                                               @Param("startOfDay") Long startOfDay,
                                               @Param("endOfDay") Long endOfDay);

    /**
     * 查询某天的每小时耗电量曲线数据 (24小时水平坐标)
     * 返回数据：24个点，每个代表一小时的平均功耗
     *
     * @param farmCode 农场编码，可选
     * @param startOfDay 一天开始时间（时间戳毫秒）
     * @param endOfDay 一天结束时间（时间戳毫秒）
     * @return 每小时耗电量数据列表
     */
    @Query(value = "SELECT strftime('%H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as hour, " +
            "ROUND(AVG(power * 0.001), 3) as power_consumption " +
            "FROM miner_elect_power " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startOfDay AND time_key < :endOfDay " +
            "GROUP BY strftime('%H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY hour", nativeQuery = true)
    List<Map<String, Object>> getHourlyPowerConsumptionCurve(@Param("farmCode") String farmCode,
                                                        @Param("startOfDay") Long startOfDay,
                                                        @Param("endOfDay") Long endOfDay);

    /**
     * 查询一周七天的耗电量曲线数据 (七天逐小时数据)
     * 返回数据：168个点，每个代表一小时的平均功耗
     *
     * @param farmCode 农场编码，可选
     * @param startTime 一周开始时间（时间戳毫秒）
     * @param endTime 一周结束时间（时间戳毫秒）
     * @return 每小时耗电量数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as time_slot, " +
            "ROUND(AVG(power * 0.001), 3) as power_consumption " +
            "FROM miner_elect_power " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Map<String, Object>> getWeeklyPowerConsumptionCurve(@Param("farmCode") String farmCode,
                                                              @Param("startTime") Long startTime,
                                                              @Param("endTime") Long endTime);

    /**
     * 查询某月的每日耗电量数据 (30天)
     * 返回数据：30个点，每个代表一天的平均功耗
     *
     * @param farmCode 农场编码，可选
     * @param startTime 月开始时间（时间戳毫秒）
     * @param endTime 月结束时间（时间戳毫秒）
     * @return 每日耗电量数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) as date, " +
            "ROUND(AVG(power * 0.001), 3) as power_consumption " +
            "FROM miner_elect_power " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY date", nativeQuery = true)
    List<Map<String, Object>> getMonthlyPowerConsumptionCurve(@Param("farmCode") String farmCode,
                                                               @Param("startTime") Long startTime,
                                                               @Param("endTime") Long endTime);

    /**
     * 查询所有农场在某天的每小时耗电量曲线数据 (24小时水平坐标)
     *
     * @param farmCodes 农场编码列表，空列表表示所有农场
     * @param startOfDay 一天开始时间（时间戳毫秒）
     * @param endOfDay 一天结束时间（时间戳毫秒）
     * @return 每小时耗电量数据列表
     */
    @Query(value = "SELECT strftime('%H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as hour, " +
            "ROUND(AVG(power * 0.001), 3) as power_consumption " +
            "FROM miner_elect_power " +
            "WHERE (:#{#farmCodes.size()} = 0 OR farm_code IN :farmCodes) " +
            "AND time_key >= :startOfDay AND time_key < :endOfDay " +
            "GROUP BY strftime('%H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY hour", nativeQuery = true)
    List<Map<String, Object>> getAllFarmsHourlyPowerConsumptionCurve(@Param("farmCodes") List<String> farmCodes,
                                                                      @Param("startOfDay") Long startOfDay,
                                                                      @Param("endOfDay") Long endOfDay);

    /**
     * 查询所有农场在一周七天的耗电量曲线数据 (七天逐小时数据)
     *
     * @param farmCodes 农场编码列表，空列表表示所有农场
     * @param startTime 一周开始时间（时间戳毫秒）
     * @param endTime 一周结束时间（时间戳毫秒）
     * @return 每小时耗电量数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as time_slot, " +
            "ROUND(AVG(power * 0.001), 3) as power_consumption " +
            "FROM miner_elect_power " +
            "WHERE (:#{#farmCodes.size()} = 0 OR farm_code IN :farmCodes) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Map<String, Object>> getAllFarmsWeeklyPowerConsumptionCurve(@Param("farmCodes") List<String> farmCodes,
                                                                      @Param("startTime") Long startTime,
                                                                      @Param("endTime") Long endTime);

    /**
     * 查询所有农场在某月的每日耗电量数据 (30天)
     *
     * @param farmCodes 农场编码列表，空列表表示所有农场
     * @param startTime 月开始时间（时间戳毫秒）
     * @param endTime 月结束时间（时间戳毫秒）
     * @return 每日耗电量数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) as date, " +
            "ROUND(AVG(power * 0.001), 3) as power_consumption " +
            "FROM miner_elect_power " +
            "WHERE (:#{#farmCodes.size()} = 0 OR farm_code IN :farmCodes) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY date", nativeQuery = true)
    List<Map<String, Object>> getAllFarmsMonthlyPowerConsumptionCurve(@Param("farmCodes") List<String> farmCodes,
                                                                       @Param("startTime") Long startTime,
                                                                       @Param("endTime") Long endTime);

    /**
     * Derived Between includes both bounds, unlike the native queries' exclusive end. A sample
     * stamped exactly at endTime is returned here but left out of the curves and the total for the
     * same range.
     */
    List<MinerElectPower> findByTimeKeyBetween(Long startTime, Long endTime);
    /**
     * Same inclusive range, limited to one farm; a null farmCode matches only rows whose farm code
     * is null, not all farms.
     */
    List<MinerElectPower> findByFarmCodeAndTimeKeyBetween(String farmCode, Long startTime, Long endTime);
    /**
     * Inclusive range over the farms in the list; unlike the native list queries, nothing here
     * treats an empty list as all farms.
     */
    List<MinerElectPower> findByFarmCodeInAndTimeKeyBetween(List<String> farmCodes, Long startTime, Long endTime);
}
