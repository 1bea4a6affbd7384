/*
 * Spring Data repository for seat rows in m_seat_info, looked up by farm, factory, shelf, nuc code
 * and miner IP. Derived queries return lists, counts, or null when a single-row finder has no
 * match. Native queries read only the miner IP column or per-shelf seat counts, and bulk-delete
 * seats by farm, factory or shelf.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.SeatInfoTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface SeatInfoTableRepository extends BaseRepository<SeatInfoTable> {

    public List<SeatInfoTable> findByFarmCode(String farmCode);

    public List<SeatInfoTable> findByFactoryUidIn(List<String> factoryUids);

    public List<SeatInfoTable> findByFarmCodeAndNucCode(String farmCode, String nucCode);

    /**
     * Returns only the miner_ip column for seats in the listed factories, one string per row with
     * duplicates kept.
     */
    @Query(value ="select miner_ip from m_seat_info where factory_uid in :factoryUids",nativeQuery = true)
    public List<String> findIpsByFactoryUidIn(List<String> factoryUids);

    int countAllByShelfUid(String shelfUid);

    int countAllByFarmCodeIn(List<String> farmCode);

    /**
     * Counts every seat row in the table, with no filter.
     */
    int countAllBy();

    /**
     * 根据农场ID删除
     *
     * @param farmCode
     */
    @Modifying
    @Query(value = "DELETE FROM m_seat_info WHERE farm_code = :farmCode", nativeQuery = true)
    void deleteByFarmCode(@Param("farmCode") String farmCode);

    /**
     * 根据工厂ID删除
     *
     * @param factoryUid
     */
    @Modifying
    @Query(value = "DELETE FROM m_seat_info WHERE factory_uid = :factoryUid", nativeQuery = true)
    void deleteByFactoryUid(@Param("factoryUid") String factoryUid);

    /**
     * 根据机架ID删除
     *
     * @param shelfUid
     */
    @Modifying
    @Query(value = "DELETE FROM m_seat_info WHERE shelf_uid = :shelfUid", nativeQuery = true)
    void deleteByShelfUid(@Param("shelfUid") String shelfUid);

    /**
     * Returns null when no seat matches all three values.
     */
    SeatInfoTable findByFarmCodeAndNucCodeAndMinerIp(String farmCode, String nucCode, String minerIp);

    SeatInfoTable findByFarmCodeAndMinerIp(String farmCode,String minerIp);

    List<SeatInfoTable> findByShelfUidOrderByCdate(String shelfUid);

    List<SeatInfoTable> findAllByFarmCodeAndShelfUidIn(String farmCode, List<String> shelfUids);

    /**
     * 根据工厂ID 获取 全部的 SeatInfo
     *
     * @param infoFactoryUid
     * @return
     */
    List<SeatInfoTable> findByFactoryUid (String infoFactoryUid);

    /**
     * 根据机架UID 获取 全部的 SeatInfo
     *
     * @param uid
     * @return
     */
    List<SeatInfoTable> findByShelfUid (String uid);

    /**
     * Gives one map per shelf of the given factory, with keys shelfUid and seatCount. Shelves with
     * no seats give no row, so three seats on shelf A and two on shelf B yield two maps, with
     * counts 3 and 2.
     */
    @Query(value = "SELECT seat.shelf_uid as shelfUid ,count(*) as seatCount FROM m_seat_info seat group by seat.factory_uid, seat.shelf_uid HAVING seat.factory_uid = :factoryUid",nativeQuery = true)
    List<Map<String,Object>> getSeatNum(String factoryUid);
}
