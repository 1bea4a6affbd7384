package com.dorrevex.share.repositories.mapper.miner;

import com.dorrevex.share.common.condition.MinerListCondition;
import com.dorrevex.share.common.entities.mysql.statistic.ReceiverMinerRecord;
import com.dorrevex.share.common.vo.MinerModelResult;
import com.dorrevex.share.common.vo.ReceiverMinerRecordVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The offline compare time is passed as a String, so callers must format it the way the mapped SQL
 * compares it.
 */
@Mapper
public interface ReceiverMinerRecordMapper {

    /**
     * Returns null when no row has this id.
     */
    ReceiverMinerRecord selectByPrimaryKey(Long id);

    /**
     * 根据uid查询所有机型
     *
     * @param factoryUid
     * @return
     */
    List<MinerModelResult> findMajorvByFactoryUid(String factoryUid);

    /**
     * 查询不在线的dna
     * @param farmCode 场地code
     * @param offLineCompareTime tdag离线时间
     * @return 所有离线的dna
     */
    List<String> queryFarmOffLineDnas(@Param("farmCode") String farmCode, @Param("offLineCompareTime") String offLineCompareTime);

    /**
     * 根据条件查询矿机
     *
     * @param condition 条件
     * @return 矿机
     */
    List<ReceiverMinerRecordVO> findByCondition(MinerListCondition condition);

    /**
     * 获取正常的上架矿机dna列表
     *
     * @param farmCode           场地编码
     * @param offLineCompareTime tdag离线时间
     * @param online             上小时从redis中读取，下小时读取主机master_index
     * @return
     */
    List<String> getNoExceDnaList(@Param("farmCode") String farmCode, @Param("offLineCompareTime") String offLineCompareTime, @Param("online") Integer online);

    /**
     * 通过不异常org账号所在场地对应的dna列表
     *
     * @param farmCode
     * @param minerStatus
     * @param offLineCompareTime
     * @param online
     * @return
     */
    List<String> getPassHashDnaList(@Param("farmCode") String farmCode, @Param("minerStatus") Integer minerStatus, @Param("offLineCompareTime") String offLineCompareTime, @Param("online") Integer online);

    /**
     * 查询场地下的矿机数量
     *
     * @param farmCode
     * @param offLineCompareTime tdag离线时间
     * @param online             上小时从redis中读取，下小时读取主机master_index
     */
    Integer findCountByFarmCodeList(@Param("farmCode") String farmCode, @Param("offLineCompareTime") String offLineCompareTime, @Param("online") Integer online);

    /**
     * Unlike findCountByFarmCodeList, this count takes no online flag, only the offline compare
     * time.
     */
    Integer findOnlineCountHashboardFault(@Param("farmCode") String farmCode, @Param("offLineCompareTime") String offLineCompareTime);
}
