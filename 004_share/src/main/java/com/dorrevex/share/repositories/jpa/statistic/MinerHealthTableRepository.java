/*
 * Read and purge access to the m_health_statistic rows of MinerHealthTable.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.MinerHealthTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 *
 * <code>Description: 矿机统计表的Repository </code>
 *
 */
@Repository
public interface MinerHealthTableRepository extends BaseRepository<MinerHealthTable>{

    /**
     * The query aggregates without GROUP BY, so the list holds one map even when no row matches,
     * with both sums null in that case. The map keys are theoryHp and actualHp.
     */
    @Query(value = "SELECT SUM(mh.theory_hp) as theoryHp ,SUM(mh.actual_hp) as actualHp FROM m_health_statistic as mh WHERE mh.now_date = :nowDate and mh.customer_uid = :clientUserMid",nativeQuery = true)
    List<Map<String, Object>> findSelectTheoryHpSum(String nowDate, String clientUserMid);

    /**
     * <code>Description: 删除创建时间早于指定时间的数据</code>
     * <code>@return void</code>
     * <code>@param [time]</code>
     *
     */
    void deleteAllByCdateLessThan(String time);

}
