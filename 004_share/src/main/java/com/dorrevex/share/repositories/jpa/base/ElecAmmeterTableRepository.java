/*
 * Spring Data JPA repository for electricity meters, found by uid, farm, owning client and the dl
 * flag. Partial updates change descriptive fields, the present reading and the status separately,
 * and delAmmeterByFarm sets dl to 0 for every meter of a farm with a native update instead of
 * deleting rows, so finders that take dl can leave those meters out.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.elec.ElecAmmeterTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ElecAmmeterTableRepository extends BaseRepository<ElecAmmeterTable> {

    /**
     * Single result; a second meter with the same farm, name and dl makes the call throw.
     */
    ElecAmmeterTable findByFarmCodeAndAmmeterNameAndDl(String farmCode, String ammeterName, Integer dl);

    /**
     * Leaves presentNum and status untouched; each has its own update method below.
     */
    @Modifying
    @Query("update ElecAmmeterTable el set el.ammeterName=:ammeterName,el.firstReadNum=:firstReadNum," + "el.multiplying=:multiplying,el" + ".pictureFile=:pictureFile,el.firstReadTime=:firstReadTime,el.mdate=:mdate " + "where el.ammeterUid=:ammeterUid ")
    void update(String ammeterUid, String ammeterName, Float firstReadNum, Float multiplying, String pictureFile, String firstReadTime, String mdate);

    /**
     * Writes whatever status is passed, without checking the current one.
     */
    @Modifying
    @Query("update ElecAmmeterTable el set el.status=:status where el.ammeterUid=:ammeterUid")
    void stop(String ammeterUid, Integer status);

    ElecAmmeterTable findByAmmeterUid(String ammeterUid);

    /**
     * Any client mid in the list matches, restricted to one farm and dl value.
     */
    List<ElecAmmeterTable> findAllByClientUserMidInAndFarmCodeAndDl(List<String> clientUserMids, String farmCode, Integer dl);

    List<ElecAmmeterTable> findAllByClientUserMidInAndDl(List<String> clientUserMids, Integer dl);

    List<ElecAmmeterTable> findByDl(int dl);

    /**
     * Ignores dl, so meters set to dl 0 by delAmmeterByFarm are included.
     */
    List<ElecAmmeterTable> findByFarmCode(String farmCode);

    /**
     * Stores the end reading as the meter's presentNum, matched by meter uid.
     */
    @Modifying
    @Query("update ElecAmmeterTable el set el.presentNum=:endReadNum  where el.ammeterUid=:ammeterUid ")
    void updatePresentNum(String ammeterUid, Float endReadNum);

    /**
     * Combines farm, status and dl, all as exact matches.
     */
    List<ElecAmmeterTable> findByFarmCodeAndStatusAndDl(String farmCode, Integer status, Integer dl);

    /**
     * 查询用户下的电表
     *
     * @param clientUserMid
     * @return
     */
    List<ElecAmmeterTable> findAllByClientUserMid(String clientUserMid);

    /**
     * Like findByFarmCode but restricted to one dl value.
     */
    List<ElecAmmeterTable> findByFarmCodeAndDl(String farmCode, Integer dl);

    /**
     * 根据电费商户、矿场查询电表
     *
     * @param clientUserMidList
     * @param farmCodeList
     * @return
     */
    List<ElecAmmeterTable> findAllByClientUserMidInAndFarmCodeInAndDl(List<String> clientUserMidList, List<String> farmCodeList, Integer dl);

    /**
     * 根据矿场查询电表
     *
     * @param farmCodes
     * @return
     */
    List<ElecAmmeterTable> findAllByFarmCodeInAndDl(List<String> farmCodes, Integer dl);

    /**
     * 根据矿场标识删除
     *
     * @param farmCode
     */
    @Modifying
    @Query(value = "update m_elec_ammeter as el set dl=0 where el.farm_code=:farmCode", nativeQuery = true)
    void delAmmeterByFarm(String farmCode);
}
