package com.dorrevex.share.repositories.mapper.container;

import com.dorrevex.share.common.condition.ElectricCabinetStatusRecordCondition;
import com.dorrevex.share.common.vo.ElectricCabinetStatusRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * 电柜状态Mapper
 */
@Mapper
public interface ElectricCabinetStatusRecordMapper {

    /**
     * 根据条件查询电柜状态
     *
     * @param condition 条件
     * @return 电柜状态
     */
    List<ElectricCabinetStatusRecordVO> findByCondition(ElectricCabinetStatusRecordCondition condition);

}
