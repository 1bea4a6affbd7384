package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.redis.base.HashPowerLineRecord;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 算力数据点仓库
 */
@Repository
public interface HashPowerDbRepository extends JpaRepository<HashPowerLineRecord, String> {

    /**
     * 清理过期数据
     */
    @Modifying
    @Query("DELETE FROM HashPowerLineRecord WHERE cdate < :threshold")
    void cleanExpiredData(@Param("threshold") String threshold);

    /**
     * 根据矿场编号查询算力数据
     */
    List<HashPowerLineRecord> findByFarmCode(String farmCode);

    /**
     * 根据Key前缀查询算力数据
     */
    @Query("SELECT h FROM HashPowerLineRecord h WHERE h.key LIKE :prefix%")
    List<HashPowerLineRecord> findByKeyPrefix(@Param("prefix") String keyPrefix);

    /**
     * 根据Key查询算力数据
     */
    Optional<HashPowerLineRecord> findByKey(String key);

    /**
     * 根据矿场编号和日期查询算力数据
     */
    @Query("SELECT h FROM HashPowerLineRecord h WHERE h.farmCode = :farmCode AND h.cdate = :date")
    Optional<HashPowerLineRecord> findByFarmCodeAndCdate(@Param("farmCode") String farmCode, @Param("date") String date);

    /**
     * 根据矿场编号和Key模式查询算力数据
     */
    @Query("SELECT h FROM HashPowerLineRecord h WHERE h.farmCode = :farmCode AND h.key LIKE :keyPattern")
    List<HashPowerLineRecord> findByFarmCodeAndKeyLike(@Param("farmCode") String farmCode, @Param("keyPattern") String keyPattern);

    /**
     * 查询最近一段时间的算力数据
     */
    @Query("SELECT h FROM HashPowerLineRecord h WHERE h.cdate >= :threshold ORDER BY h.cdate DESC")
    List<HashPowerLineRecord> findRecentRecords(@Param("threshold") String threshold);

    /**
     * 查询指定矿场最近6条算力数据
     */
    List<HashPowerLineRecord> findTop6ByFarmCodeOrderByCdateDesc(@Param("farmCode") String farmCode);

    /**
     * 查询指定农场最近144条记录中的最小值和最大值
     * 返回一行: [min_value, max_value]
     */
    @Query(value = "SELECT MIN(CAST(realtime_gh AS REAL)) AS min_value, MAX(CAST(realtime_gh AS REAL)) AS max_value " +
           "FROM (SELECT realtime_gh FROM hash_power_records " +
           "WHERE farm_code = :farmCode " +
           "ORDER BY cdate DESC " +
           "LIMIT 144)", nativeQuery = true)
    List<Object[]> findMinAndMaxValueInLast24ByFarmCode(@Param("farmCode") String farmCode);

}
