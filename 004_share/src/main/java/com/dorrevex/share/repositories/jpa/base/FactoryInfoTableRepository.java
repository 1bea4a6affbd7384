/*
 * Spring Data JPA repository for factory rows grouped under farms, found by farm, factory code or
 * uid. queryFactoryByFarmCode returns every factory when farmCode is null, because the IS NULL
 * test is then true for each row; queryFactoryAndFarmInfo left-joins the farm, so a factory
 * without a farm row still appears, with remark2 null.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.FactoryInfoTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 机场表Repository
 */
@Repository
public interface FactoryInfoTableRepository extends BaseRepository<FactoryInfoTable> {

    /**
     * Renames by uid as a bulk update with no transaction of its own, so the caller must provide
     * one.
     */
    @Modifying
    @Query("update FactoryInfoTable f set f.factoryName = :newFactoryName where f.factoryUid = :factoryUid")
    void update(String newFactoryName, String factoryUid);

    /**
     * The javax Transactional annotation gives both native deletes their own transaction; rows go
     * without entity callbacks or cascades.
     */
    @Modifying
    @Transactional
    @Query(value = "DELETE FROM m_factory_info WHERE farm_code = :farmCode", nativeQuery = true)
    void deleteByFarmCode(@Param("farmCode") String farmCode);

    @Modifying
    @Transactional
    @Query(value = "DELETE FROM m_factory_info WHERE factory_uid = :factoryUid", nativeQuery = true)
    void deleteByFactoryUid(String factoryUid);

    /**
     * Number of factories in the farm, 0 when it has none.
     */
    int countAllByFarmCode(String farmCode);


    /**
     * Other factories of the same farm; a uid that is not in the farm leaves all of them in the
     * result.
     */
    List<FactoryInfoTable> findByFarmCodeAndFactoryUidNot(String farmCode, String excludeFactoryUid);


    List<FactoryInfoTable> findByFarmCodeOrderByFactoryCode(String farmCode);

    /**
     * Single result; throws if the farm has two factories with this code.
     */
    FactoryInfoTable findByFarmCodeAndFactoryCode(String farmCode, String factoryCode);

    /**
     * Searches across every farm, so a code repeated in two farms makes it throw.
     */
    FactoryInfoTable findByFactoryCode(String factoryCode);

    /**
     * Ordered by factoryCode, not by the order of the uid list.
     */
    List<FactoryInfoTable> findAllByFactoryUidInOrderByFactoryCodeAsc(List<String> factoryUids);

    List<FactoryInfoTable> findAllByFarmCodeIn(List<String> farmCodes);

    /**
     * 查询机场ID 机场名称 矿场名称
     *
     * @param factoryUidList
     * @return
     */
    @Query(value = "SELECT a.factory_uid as resourcesId,a.factory_name as resourcesName,b.farm_name as remark2 FROM m_factory_info a LEFT JOIN m_farm_info b on a.farm_code =b.farm_code" + "  WHERE factory_uid in (?1)", nativeQuery = true)
    List<Map<String, Object>> queryFactoryAndFarmInfo(List<String> factoryUidList);

    /**
     * 根据机房标识查询
     *
     * @param factoryUid
     * @return
     */
    FactoryInfoTable findByFactoryUid(String factoryUid);

    /**
     * 根据矿场标识查询
     *
     * @param farmCode
     * @return
     */
    List<FactoryInfoTable> findByFarmCode(String farmCode);

    /**
     * 根据矿场查询机场，矿场为空时查询全部
     * @param farmCode
     * @return
     */
    @Query(value = "SELECT * FROM m_factory_info WHERE (:farmCode IS NULL OR farm_code = :farmCode)", nativeQuery = true)
    List<FactoryInfoTable> queryFactoryByFarmCode(@Param("farmCode") String farmCode);

    /**
     * 根据矿场集合查询机场
     * @param farmCodes
     * @return
     */
    @Query(value = "SELECT * FROM m_factory_info WHERE farm_code IN (:farmCodes)", nativeQuery = true)
    List<FactoryInfoTable> queryFactoryByFarmCodes(@Param("farmCodes") List<String> farmCodes);




}
