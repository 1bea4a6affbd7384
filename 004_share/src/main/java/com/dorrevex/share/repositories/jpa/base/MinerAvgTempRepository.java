/*
 * Reads per-farm average temperature samples from miner_avg_temp, keyed by a millisecond time_key,
 * and turns them into chart curves or raw rows. Six native queries average avg_temp per hour of a
 * day, per hour of a week or per day of a month, rounded to 2 places; readings 40.12 and 41.00 in
 * one slot give 40.56. Single-farm variants match every farm when farmCode is null, and list
 * variants match every farm when farmCodes is empty. The list variants read farmCodes.size()
 * through SpEL, so the list must not be null. Two derived finders return the raw rows for a range,
 * optionally for one farm.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.redis.base.MinerAvgTemp;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * The native ranges include the start and exclude the end, so back-to-back periods never share a
 * sample, while the derived Between finders include both ends. Curves divide time_key by 1000 for
 * epoch seconds and convert to the database's local time before grouping, so buckets follow that
 * local day. A slot with no samples produces no row, so gaps leave fewer than 24, 168 or 30
 * entries. The daily curve groups on the hour alone, so a range longer than a day merges the same
 * hour of different days.
 */
@Repository
public interface MinerAvgTempRepository extends BaseRepository<MinerAvgTemp> {

    /**
     * 查询某天的每小时平均温度曲线数据 (24小时水平，温度纵坐标)
     * 返回数据：24个点，每个代表一小时的平均温度
     *
     * @param farmCode 农场编码，可选
     * @param startOfDay 一天开始时间（时间戳毫秒）
     * @param endOfDay 一天结束时间（时间戳毫秒）
     * @return 每小时温度数据列表
     */
    @Query(value = "SELECT strftime('%H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as hour, " +
            "ROUND(AVG(avg_temp), 2) as avg_temperature " +
            "FROM miner_avg_temp " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startOfDay AND time_key < :endOfDay " +
            "GROUP BY strftime('%H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY hour", nativeQuery = true)
    List<Map<String, Object>> getHourlyAvgTempCurve(@Param("farmCode") String farmCode,
                                                        @Param("startOfDay") Long startOfDay,
                                                        @Param("endOfDay") Long endOfDay);

    /**
     * 查询一周七天的平均温度曲线数据 (七天逐小时数据，温度纵坐标)
     * 返回数据：168个点，每个代表一小时的平均温度
     *
     * @param farmCode 农场编码，可选
     * @param startTime 一周开始时间（时间戳毫秒）
     * @param endTime 一周结束时间（时间戳毫秒）
     * @return 每小时温度数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as time_slot, " +
            "ROUND(AVG(avg_temp), 2) as avg_temperature " +
            "FROM miner_avg_temp " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Map<String, Object>> getWeeklyAvgTempCurve(@Param("farmCode") String farmCode,
                                                        @Param("startTime") Long startTime,
                                                        @Param("endTime") Long endTime);

    /**
     * 查询某月的每日平均温度数据 (30天，温度纵坐标)
     * 返回数据：30个点，每个代表一天的平均温度
     *
     * @param farmCode 农场编码，可选
     * @param startTime 月开始时间（时间戳毫秒）
     * @param endTime 月结束时间（时间戳毫秒）
     * @return 每日温度数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) as date, " +
            "ROUND(AVG(avg_temp), 2) as avg_temperature " +
            "FROM miner_avg_temp " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY date", nativeQuery = true)
    List<Map<String, Object>> getMonthlyAvgTempCurve(@Param("farmCode") String farmCode,
                                                         @Param("startTime") Long startTime,
                                                         @Param("endTime") Long endTime);

    /**
     * 查询所有农场在某天的每小时平均温度曲线数据 (24小时水平，温度纵坐标)
     *
     * @param farmCodes 农场编码列表，空列表表示所有农场
     * @param startOfDay 一天开始时间（时间戳毫秒）
     * @param endOfDay 一天结束时间（时间戳毫秒）
     * @return 每小时温度数据列表
     */
    @Query(value = "SELECT strftime('%H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as hour, " +
            "ROUND(AVG(avg_temp), 2) as avg_temperature " +
            "FROM miner_avg_temp " +
            "WHERE (:#{#farmCodes.size()} = 0 OR farm_code IN :farmCodes) " +
            "AND time_key >= :startOfDay AND time_key < :endOfDay " +
            "GROUP BY strftime('%H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY hour", nativeQuery = true)
    List<Map<String, Object>> getAllFarmsHourlyAvgTempCurve(@Param("farmCodes") List<String> farmCodes,
                                                             @Param("startOfDay") Long startOfDay,
                                                             @Param("endOfDay") Long endOfDay);

    /**
     * 查询所有农场在一周七天的平均温度曲线数据 (七天逐小时数据，温度纵坐标)
     *
     * @param farmCodes 农场编码列表，空列表表示所有农场
     * @param startTime 一周开始时间（时间戳毫秒）
     * @param endTime 一周结束时间（时间戳毫秒）
     * @return 每小时温度数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d %H:00', datetime(time_key/1000, 'unixepoch', 'localtime')) as time_slot, " +
            "ROUND(AVG(avg_temp), 2) as avg_temperature " +
            "FROM miner_avg_temp " +
            "WHERE (:#{#farmCodes.size()} = 0 OR farm_code IN :farmCodes) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d %H', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY time_slot", nativeQuery = true)
    List<Map<String, Object>> getAllFarmsWeeklyAvgTempCurve(@Param("farmCodes") List<String> farmCodes,
                                                              @Param("startTime") Long startTime,
                                                              @Param("endTime") Long endTime);

    /**
     * 查询所有农场在某月的每日平均温度数据 (30天，温度纵坐标)
     *
     * @param farmCodes 农场编码列表，空列表表示所有农场
     * @param startTime 月开始时间（时间戳毫秒）
     * @param endTime 月结束时间（时间戳毫秒）
     * @return 每日温度数据列表
     */
    @Query(value = "SELECT strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) as date, " +
            "ROUND(AVG(avg_temp), 2) as avg_temperature " +
            "FROM miner_avg_temp " +
            "WHERE (:#{#farmCodes.size()} = 0 OR farm_code IN :farmCodes) " +
            "AND time_key >= :startTime AND time_key < :endTime " +
            "GROUP BY strftime('%Y-%m-%d', datetime(time_key/1000, 'unixepoch', 'localtime')) " +
            "ORDER BY date", nativeQuery = true)
    List<Map<String, Object>> getAllFarmsMonthlyAvgTempCurve(@Param("farmCodes") List<String> farmCodes,
                                                               @Param("startTime") Long startTime,
                                                               @Param("endTime") Long endTime);

    /**
     * 根据时间范围查询平均温度记录
     *
     * @param startTime 开始时间（时间戳毫秒）
     * @param endTime 结束时间（时间戳毫秒）
     * @return 平均温度记录列表
     */
    List<MinerAvgTemp> findByTimeKeyBetween(Long startTime, Long endTime);

    /**
     * 根据农场编码和时间范围查询平均温度记录
     *
     * @param farmCode 农场编码
     * @param startTime 开始时间（时间戳毫秒）
     * @param endTime 结束时间（时间戳毫秒）
     * @return 平均温度记录列表
     */
    List<MinerAvgTemp> findByFarmCodeAndTimeKeyBetween(String farmCode, Long startTime, Long endTime);
}
