/*
 * Spring Data repository for shelf rows in m_shelf_info, found by shelf uid or code, factory, farm
 * and client user. Single-row finders return null on no match, and several list finders sort by
 * shelf code. Native queries cover bulk deletes by farm, factory or shelf, per-factory shelf
 * counts, code and name pairs, and a shelf list joined to farm names under generic keys.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.ShelfInfoTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ShelfInfoTableReposiory extends BaseRepository<ShelfInfoTable> {

    //根据机架unid查询
    public ShelfInfoTable findByShelfUid(String uid);

    /**
     * Factory uid plus shelf code picks one shelf, or null when none matches.
     */
    public ShelfInfoTable findByFactoryUidAndShelfCode(String factoryUid, String shelfCode);

    public List<ShelfInfoTable>  findByFactoryUidAndShelfCodeIn(String factoryUid, Set<String> shelfCode);

    public List<ShelfInfoTable> findByFactoryUid (String factoryUid);

    List<ShelfInfoTable> findAllByFarmCodeIn (List<String> farmCode);

    /**
     * 根据农场ID删除
     * @param farmCode
     */
    @Modifying
    @Query(value = "DELETE FROM m_shelf_info WHERE farm_code = :farmCode", nativeQuery = true)
    void deleteByFarmCode(@Param("farmCode") String farmCode);

    /**
     * 根据工厂ID删除
     * @param factoryUid
     */
    @Modifying
    @Query(value = "DELETE FROM m_shelf_info WHERE factory_uid = :factoryUid", nativeQuery = true)
    void deleteByFactoryUid(@Param("factoryUid") String factoryUid);

    /**
     * 根据机架ID删除
     * @param shelfUid
     */
    @Modifying
    @Query(value = "DELETE FROM m_shelf_info WHERE shelf_uid = :shelfUid", nativeQuery = true)
    void deleteByShelfUid(@Param("shelfUid") String shelfUid);

    /**
     * 根据客户编号和农场编号获取机架信息
     * @param clientUserMids
     * @param farmCode
     * @return
     */
    List<ShelfInfoTable> findAllByClientUserMidInAndFarmCode(List<String> clientUserMids, String farmCode);

    /**
     * 根据客户编号获取机架信息
     * @param clientUserMids
     * @return
     */
    List<ShelfInfoTable> findAllByClientUserMidIn(List<String> clientUserMids);

    /**
     * 根据农场Code获取机架
     * @param farmCode
     * @return
     */
    List<ShelfInfoTable> findByFarmCode(String farmCode);

    /**
     * 根据工厂ID和机架ID获取一个 机架
     *
     * @param farmCode 农场ID
     * @param factoryUid  工厂ID
     * @param shelfUid    机架ID
     * @return
     */
    ShelfInfoTable findByFarmCodeAndFactoryUidAndShelfUid(String farmCode, String factoryUid, String shelfUid);

    /**
     * Does the same kind of lookup by codes instead of uids: farm code, factory code and shelf
     * code.
     */
    ShelfInfoTable findByFarmCodeAndFactoryCodeAndShelfCode(String farmCode, String factoryCode, String shelfCode);

    List<ShelfInfoTable> findAllByClientUserMid(String clientUserMid);

    List<ShelfInfoTable> findAllByFactoryUidOrderByShelfCode(String factoryUid);

    /**
     * Returns all shelves of every farm and factory, sorted by shelf code only.
     */
    List<ShelfInfoTable> findAllByOrderByShelfCode();

    List<ShelfInfoTable> findByShelfUidIn(List<String> shelfUidList);

    /**
     * 根据农场Code获取机架
     * @param farmCodeList
     * @return
     */
    List<ShelfInfoTable> findByFarmCodeIn(List<String> farmCodeList);

    /**
     * 获取机架集合
     * @param clientUserMids
     * @param farmCodes
     * @return
     */
    List<ShelfInfoTable> findAllByClientUserMidInAndFarmCodeIn(List<String> clientUserMids, List<String> farmCodes);

    /**
     * Maps each shelf to generic keys: resourcesId is the shelf uid, remark4 the shelf code,
     * remark2 the farm name and remark3 the factory name. The left join keeps shelves whose farm
     * code has no m_farm_info row, and remark2 is then null.
     */
    @Query(value = "SELECT a.shelf_uid as resourcesId,a.shelf_code as remark4,b.farm_name as remark2, a.factory_name as remark3 FROM m_shelf_info a LEFT JOIN m_farm_info b on a.farm_code =b.farm_code  WHERE shelf_uid IN (:shelfUids)",nativeQuery = true)
    List<Map<String,Object>> queryShelfInfoByshelfUids(List<String> shelfUids);

    int countAllByFactoryUid(String factoryUid);

    /**
     * Returns one row per factory that has shelves, with keys factoryUid and count. A listed
     * factory with no shelves is absent, so a missing entry means zero.
     */
    @Query(value = "SELECT factory_uid as factoryUid, COUNT(*) as count FROM m_shelf_info WHERE factory_uid IN (:factoryUids) GROUP BY factory_uid", nativeQuery = true)
    List<Map<String,Object>> countAllByFactoryUidIn(@Param("factoryUids") List<String> factoryUids);

    /**
     * Returns shelfCode and shelfName pairs for one farm and factory, matched by codes rather than
     * uids.
     */
    @Query(value = "select shelf.shelf_code as shelfCode,shelf.shelf_name as shelfName from m_shelf_info " +
            "AS shelf  where shelf.farm_code=:farmCode and shelf.factory_code=:factoryCode",nativeQuery = true)
    List<Map<String,Object>>  queryShelfName(String farmCode,String factoryCode);


    List<ShelfInfoTable> findByFactoryUidOrderByShelfCode(String factoryUid);

    /**
     * Returns all shelves in the factory except the one with the given uid.
     */
    List<ShelfInfoTable> findByFactoryUidAndShelfUidNot(String infoFactoryUid, String uid);

    /**
     * Returns only the shelf_uid column for shelves in the listed factories.
     */
    @Query(value = "select shelf_uid from m_shelf_info where factory_uid in :factoryUids",nativeQuery = true)
    List<String> findShelfUidsByFactoryUid(List<String> factoryUids);
}
