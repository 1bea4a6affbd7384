/*
 * Native aggregate queries over m_miner_ghsmm_log, whose rows hold per-miner hash readings keyed
 * by a scan_hour string, plus a purge of old rows. Every hour comparison is a text comparison, so
 * callers must pass hours in the format the column stores.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.MinerGhsmmLog;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public interface MinerGhsmmLogTableRepository extends BaseRepository<MinerGhsmmLog> {
    /**
     * Both hour bounds are inclusive. The inner join drops log rows whose POOL_MID has no m_pool
     * row, and rows with an empty WORKER are skipped. Each map uses the column aliases as keys and
     * stands for one pool, worker and customer group.
     */
    @Query(value = "SELECT SUM(GHSMM) AS GHSMM, SUM(BEFORE_GHSMM) AS BEFORE_GHSMM, MP.POOL_MID AS POOL_MID ,WORKER AS POOL_WORKER,CUSTOMER_UID AS CLIENT_USER_MID FROM m_miner_ghsmm_log ML INNER JOIN m_pool MP ON ML.POOL_MID = MP.POOL_MID WHERE scan_hour >= ?1  AND scan_hour <= ?2  AND  WORKER !='' GROUP BY MP.POOL_MID,WORKER,CUSTOMER_UID", nativeQuery = true)
    List<Map<String, Object>> queryMinerGhsmmLogByDate(String startHour, String endHour);

    /**
     * Grouping on the two filtered columns yields at most one row, so this returns a single
     * average, or null when nothing matches.
     */
    @Query(value = "SELECT AVG(GHSMM) AS GHSMM FROM m_miner_ghsmm_log ML WHERE ML.scan_hour = :scanHour and miner_ip = :minerIp GROUP BY ML.miner_ip,ML.scan_hour", nativeQuery = true)
    BigDecimal queryMinerLogByScanHourAndMinerIpExtend(String scanHour, String minerIp);
    /**
     *
     * <code>Description: 根据小时查询</code>
     * <code>@return java.math.BigDecimal</code>
     * <code>@param farmCode</code>
     * <code>@param hour</code>
     *
     */
    @Query(value="SELECT SUM(ML.GHSMM) AS ghsmm FROM m_miner_ghsmm_log ML WHERE ML.farm_code=:farmCode AND scan_hour =:hour ",nativeQuery = true)
    BigDecimal queryMinerGhsmmByHour(String farmCode, String hour);
    /**
     * scanHour is a LIKE pattern supplied by the caller, such as an hour prefix ending in %. The
     * sums are grouped per farm and majorv.
     */
    @Query(value="SELECT farm_code,majorv AS miner_type,SUM(ghsmm) AS actual_hp,SUM(standard_hash) AS theory_hp FROM m_miner_ghsmm_log WHERE scan_hour LIKE ?1 GROUP BY farm_code,majorv ",nativeQuery = true)
    List<Map<String,Object>> queryHashByScanHourLike(String scanHour);

    /**
     * Carries its own transaction, so it runs without one from the caller. It removes every row
     * whose scan_hour sorts before compareDate.
     */
    @Modifying
    @Transactional
    @Query(value="delete FROM m_miner_ghsmm_log WHERE scan_hour < :compareDate ",nativeQuery = true)
    void delBeforeOneWeek(String compareDate);
}
