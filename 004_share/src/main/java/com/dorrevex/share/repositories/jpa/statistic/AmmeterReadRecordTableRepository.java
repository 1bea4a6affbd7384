/*
 * Stores and queries electricity meter reading records (AmmeterReadRecordTable) and the
 * pricingPower each record carries. JPQL queries total pricingPower by farm, meter, client and
 * cdate range. Derived queries list records filtered by cdate or statisticDate ranges, farm,
 * meter, status or record id, sorted by the date they filter on. A JPQL update rewrites one
 * record's readings, and native deletes remove a farm's or a meter's whole history. Date bounds
 * are Strings, so ranges compare as text and depend on one consistent date format.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.AmmeterReadRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * Derived methods bind their arguments in the order the properties appear in the method name, not
 * by parameter name, so argument order must follow the name.
 */
@Repository
public interface AmmeterReadRecordTableRepository extends BaseRepository<AmmeterReadRecordTable> {

    /**
     * 获得某个矿场某个时间段内耗电量
     * @param farmCode 矿场编号
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Query(value = "SELECT SUM(m.pricingPower) FROM AmmeterReadRecordTable as m WHERE m.cdate BETWEEN :startTime and :endTime  and m.farmCode = :farmCode")
    Float findselect(String farmCode, String startTime, String endTime);

    /**
     * nullif turns a total of exactly 0 into null, so a meter whose readings all price at 0 and a
     * meter with no rows in range both return null; callers must treat null as zero. BETWEEN
     * includes both endpoints.
     */
    @Query(value = "SELECT nullif(SUM(m.pricingPower),0) FROM AmmeterReadRecordTable as m WHERE m.cdate BETWEEN :startTime and :endTime  and m.farmCode = :farmCode and m.ammeterUid=:ammeterUid")
    Float findSumPricingPowerByFarmCodeAndCdateAndAmmeterUid(String farmCode, String startTime, String endTime,String ammeterUid);

    /**
     * Same cdate-range total as the farm-level findselect, but keyed on clientUserMid instead of
     * farm; SUM over no matching rows yields null, not 0.
     */
    @Query(value = "SELECT SUM(m.pricingPower) FROM AmmeterReadRecordTable as m WHERE m.cdate BETWEEN :startTime and :endTime  and m.clientUserMid = :clientUsrMid")
    Float findselectClientUsrMid(String clientUsrMid, String startTime, String endTime);

    /**
     * Has no date bound, so it totals the meter's pricingPower over its whole history for that
     * farm and client; nullif maps a total of 0 to null.
     */
    @Query(value = "SELECT nullif(SUM(m.pricingPower),0) FROM AmmeterReadRecordTable as m WHERE m.farmCode = :farmCode and m.ammeterUid=:ammeterUid and m.clientUserMid=:clientUserMid")
    Float findSumPricingPowerByFarmCodeAndClientUserMidAndAmmeterUid(String farmCode, String ammeterUid,String clientUserMid);

    /**
     * 获得某个时间段内的总耗电量
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    @Query(value = "SELECT SUM(m.pricingPower) FROM AmmeterReadRecordTable as m WHERE m.cdate BETWEEN :startTime and :endTime")
    Float findselect(String startTime, String endTime);


    /**
     * Arguments bind as clientUserMid, farmCode, start, end. Between includes both ends, and
     * results come newest cdate first.
     */
    List<AmmeterReadRecordTable> findAllByClientUserMidAndFarmCodeAndCdateBetweenOrderByCdateDesc(
            String clientUserMid, String farmCode, String start, String end);

    /**
     * Single-row lookup by recordUid that returns null when no record matches.
     */
    AmmeterReadRecordTable findByRecordUid(String ammeterReadRecordUid);

    /**
     * Every record of one farm within the inclusive cdate range, newest first.
     */
    List<AmmeterReadRecordTable> findAllByFarmCodeAndCdateBetweenOrderByCdateDesc(String farmCode, String start, String end);


    /**
     * Same cdate range across all farms, newest first, with no farm filter.
     */
    List<AmmeterReadRecordTable> findByCdateBetweenOrderByCdateDesc(String start, String end);

    /**
     * 将起始读数设为给定读数，并更新溢出值、计价电量和修改时间
     */
    @Modifying
    @Query(value = "update AmmeterReadRecordTable a set a.startReadNum=:endReadNum ,a.readOutOf=:readOutOf,a.pricingPower=:pricingPower,a.mdate=:date where a.recordUid=:recordUid ")
    void update(Float endReadNum, float readOutOf, Float pricingPower, String date, String recordUid);

    /**
     * 查询指定日期的点表信息
     * 日期格式yyyy-MM-dd
     * */
    @Query(value = "SELECT  SUM(PRICING_POWER) AS PRICING_POWER,PRICE_TOP," +
            "PRICE_BOTTOM,R.CLIENT_USER_MID AS CLIENT_USER_MID," +
            "R.FARM_CODE AS FARM_CODE " +
            "FROM m_ammeter_read_record R " +
            "LEFT JOIN m_elec_price P " +
            "ON R.FARM_CODE=P.FARM_CODE " +
            "WHERE strftime('%Y-%m-%d', R.CDATE) = ?1 " +
            "GROUP BY R.CLIENT_USER_MID,R.FARM_CODE,PRICE_TOP,PRICE_BOTTOM ",nativeQuery = true)
    List<Map<String, Object>> queryElecPriceByDate(String beijingDate);

    /**
     * Filters on statisticDate, not cdate, and returns the oldest first; the next method is the
     * same query in newest-first order.
     */
    List<AmmeterReadRecordTable> findByStatisticDateBetweenAndFarmCodeAndAmmeterUidOrderByStatisticDate(String startTime, String endTime, String farmCode, String ammeterUid);

    List<AmmeterReadRecordTable> findByStatisticDateBetweenAndFarmCodeAndAmmeterUidOrderByStatisticDateDesc(String startTime, String endTime, String farmCode, String ammeterUid);

    /**
     * status is compared as an exact int, and results come oldest statisticDate first.
     */
    List<AmmeterReadRecordTable> findByFarmCodeAndStatusOrderByStatisticDate(String farmCode, int status);

    /**
     * Same status filter narrowed to one meter.
     */
    List<AmmeterReadRecordTable> findByFarmCodeAndStatusAndAmmeterUidOrderByStatisticDate(String farmCode, int status, String ammeterUid);

    /**
     * Same status filter narrowed to one record id, so at most the rows sharing that recordUid are
     * returned, still as a list.
     */
    List<AmmeterReadRecordTable> findByFarmCodeAndStatusAndRecordUidOrderByStatisticDate(String farmCode, int status, String recordUid);

    /**
     * Returns the same rows as findAllByFarmCodeAndStatisticDateBetweenOrderByStatisticDateDesc,
     * with the farm code passed last instead of first.
     */
    List<AmmeterReadRecordTable> findByStatisticDateBetweenAndFarmCodeOrderByStatisticDateDesc(String startTime, String endTime, String farmCode);

    List<AmmeterReadRecordTable> findAllByFarmCodeAndStatisticDateBetweenOrderByStatisticDateDesc(String farmCode, String st, String ed);

    /**
     * Native delete that removes every reading of the farm, across all meters and dates.
     */
    @Modifying
    @Query(value = "delete from m_ammeter_read_record as R where R.farm_code=:farmCode",nativeQuery = true)
    void delRecordByFarm(String farmCode);

    /**
     * Native delete that removes every reading of one meter, whatever its farm.
     */
    @Modifying
    @Query(value = "delete from m_ammeter_read_record as R where R.ammeter_uid=:ammeterUid",nativeQuery = true)
    void delRecordByAmmeter(String ammeterUid);
}
