/*
 * MyBatis mapper for the miner exception history query. Each argument is bound under its @Param
 * name, so the mapping SQL refers to them as farmCodes, searchIp, exceType, startTime, endTime,
 * time and factoryCode.
 */
package com.dorrevex.share.repositories.mapper.miner;

import com.dorrevex.share.common.vo.MinerExceptionHistoryVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description: 算机历史异常数据
 **/
@Mapper
public interface MinerExceptionHistoryMapper {

    /**
     * The start and end times are passed as strings, not dates, so callers must supply them in the
     * form the mapping SQL compares against.
     */
    List<MinerExceptionHistoryVO> selectExceptionHistoryList(@Param("farmCodes") List<String> farmCodes,
                                                             @Param("searchIp") String searchIp,
                                                             @Param("exceType") Integer exceType, @Param("startTime") String startTime,
                                                             @Param("endTime") String endTime, @Param("time") Integer time,
                                                             @Param("factoryCode") String factoryCode);
}
