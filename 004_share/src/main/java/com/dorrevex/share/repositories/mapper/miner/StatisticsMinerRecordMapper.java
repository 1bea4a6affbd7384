/*
 * Mapper for StatisticsMinerRecord queries: one listing with no arguments and three scan queries.
 * The scan queries share the same farm code list, serial number and date range filters.
 */
package com.dorrevex.share.repositories.mapper.miner;

import com.dorrevex.share.common.entities.mysql.statistic.StatisticsMinerRecord;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 矿机今日扫码的映射
 **/
@Mapper
public interface StatisticsMinerRecordMapper {


    List<StatisticsMinerRecord> selectAll();

    /**
     * The shelved and scanned queries both also take a worker argument.
     */
    List<StatisticsMinerRecord> selectMinerSnByScannedOnShelves(@Param("farmCodes") List<String> farmCodes, @Param("sn") String sn,
                                                                @Param("worker") String worker, @Param("startDate") Date startDate,
                                                                @Param("endDate") Date endDate);

    List<StatisticsMinerRecord> selectMinerSnByScanned(@Param("farmCodes") List<String> farmCodes, @Param("sn") String sn,
                                                       @Param("worker") String worker, @Param("startDate") Date startDate,
                                                       @Param("endDate") Date endDate);

    /**
     * Unlike the two scanned queries, this one takes no worker argument, so its rows cannot be
     * filtered by worker.
     */
    List<StatisticsMinerRecord> selectMinerSnByNotScanned(@Param("farmCodes") List<String> farmCodes, @Param("sn") String sn,
                                                          @Param("startDate") Date startDate, @Param("endDate") Date endDate);
}
