/*
 * Spring Data JPA repository for farms, found by name, code, status, user link or code lists. The
 * user lookups join SuperSuPro on farmCode and keep only rows for the given userUid, so farms
 * without such a link never appear; deleteByFarmCode removes a farm row with a native delete.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.FarmInfoTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 矿场表Repository
 */
@Repository
public interface FarmInfoTableRepository extends BaseRepository<FarmInfoTable> {

    FarmInfoTable findByFarmName(String farmName);

    FarmInfoTable findByFarmCode(String farmCode);


    /**
     * Not distinct: a farm linked to the user by two SuperSuPro rows is returned twice.
     */
    @Query("select A from FarmInfoTable as A left join SuperSuPro as B on A.farmCode=B.farmCode where B.userUid=:userUid")
    List<FarmInfoTable> findFarm(String userUid);

    @Query("select A from FarmInfoTable as A left join SuperSuPro as B on A.farmCode=B.farmCode where B.userUid=:userUid and A.status=:status")
    List<FarmInfoTable> findFarm(String userUid, int status);

    /**
     * distinct collapses the repeats the two joins produce, so each farm with the status appears
     * once whatever its links or factories.
     */
    @Query("select distinct A from FarmInfoTable as A left join SuperSuPro as B on A.farmCode=B.farmCode left join FactoryInfoTable as C on A.farmCode=C.farmCode where A.status=:status")
    List<FarmInfoTable> getFarmByStatus(int status);

    /**
     * Every farm, oldest cdate first.
     */
    List<FarmInfoTable> findAllByOrderByCdate();

    /**
     * 根据矿场识别码删除
     *
     * @param farmCode
     */
    @Modifying
    @Query(value = "DELETE FROM m_farm_info WHERE farm_code = :farmCode", nativeQuery = true)
    void deleteByFarmCode(String farmCode);

    /**
     * 根据矿场状态查询矿场
     * @param status
     * @return
     */
    List<FarmInfoTable> findAllByStatus(int status);

    /**
     * 根据矿场状态和矿场集合查询矿场
     * @param status
     * @param farmCodeList
     * @return
     */
    List<FarmInfoTable> findAllByStatusAndFarmCodeIn(int status, List<String> farmCodeList);

    /**
     * 根据集合查询矿场列表
     *
     * @param farmCodes
     * @return
     */
    List<FarmInfoTable> findAllByFarmCodeIn(List<String> farmCodes);

    /**
     * 查询除指定矿场外的所有矿场
     * @param farmCode
     * @return
     */
    List<FarmInfoTable> findAllByFarmCodeNot(String farmCode);
}
