/*
 * Reads miner exception records and totals the exception counts of chosen types for one farm on
 * one day.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.record.MinerExceptionRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * strftime reduces cdate to its day, so dateStr must use the yyyy-MM-dd form, with two-digit month
 * and day. SUM yields null rather than 0 when no row matches. The types list is expanded into the
 * IN clause.
 */
@Repository
public interface MinerExceptionRecordRepository extends BaseRepository<MinerExceptionRecordTable> {
    /**
     * 查询单个农场指定日期内某异常类矿机总数
     *
     * @param farmCode
     * @param dateStr
     * @param types
     * @return
     */
    @Query(value = "select sum(exce_num) from  m_miner_exception_record where farm_code=:farmCode and strftime('%Y-%m-%d', cdate)= :dateStr and exce_type in (:types)", nativeQuery = true)
    Integer findExceTotalNumByFarmAndDay(String farmCode, String dateStr, List<Integer> types);
}
