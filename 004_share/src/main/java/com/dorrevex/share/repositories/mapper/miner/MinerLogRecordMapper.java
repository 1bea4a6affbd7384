/*
 * Mapper with one query that takes no filter arguments and returns MinerLogRecordTable rows.
 */
package com.dorrevex.share.repositories.mapper.miner;

import com.dorrevex.share.common.entities.mysql.record.MinerLogRecordTable;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 日志数据mapper
 */
@Repository
public interface MinerLogRecordMapper {
    List<MinerLogRecordTable> getList();
}
