/*
 * MyBatis mapper for MinerExceptionTable rows. It offers primary-key insert, select, update and
 * delete, plus two queries that return MinerExceptionVO lists, one by a list of farm codes and one
 * by dna.
 */
package com.dorrevex.share.repositories.mapper.miner;

import com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionTable;
import com.dorrevex.share.common.vo.MinerExceptionVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MinerExceptionMapper {

    /**
     * Returns the affected row count, as do the other int-returning writes below.
     */
    int deleteByPrimaryKey(Long id);

    int insert(MinerExceptionTable record);

    int insertSelective(MinerExceptionTable record);

    MinerExceptionTable selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(MinerExceptionTable record);

    int updateByPrimaryKey(MinerExceptionTable record);

    /**
     * 根据场地code列表查询所有异常矿机对象
     *
     * @param farmCodes 场地code列表
     * @return 矿机异常对象列表
     */
    List<MinerExceptionVO> findByFarmCodeList(@Param("list") List<String> farmCodes, @Param("online") Integer online, @Param("offLineCompareTime") String offLineCompareTime);

    /**
     * 根据dna查询异常矿机列表
     * @param dna dna
     * @return 异常矿机对象列表
     */
    List<MinerExceptionVO> findByDna(@Param("dna") String dna);
}
