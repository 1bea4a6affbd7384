/*
 * Mapper for a batch insert of hash-rate curve log rows.
 */
package com.dorrevex.share.repositories.mapper.miner;

import com.dorrevex.share.common.entities.mysql.statistic.MinerGhsmmLog;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * @Description: 算力曲线日志映射类
 **/
@Repository
public interface MinerGhsmmLogMapper {

    /**
     * The whole list is bound as minerGhsmmLogList, so the mapping SQL iterates it under that
     * name; the int result is the affected row count.
     */
    int insertMinerGhsmmLog(@Param("minerGhsmmLogList") List<MinerGhsmmLog> minerGhsmmLogList);
}
