/*
 * Maps the receiver_miner_record table for Spring Data JPA, which supplies the implementation of
 * every method declared here. It offers three kinds of method: derived finders and counters by
 * dna, IP, farm, shelf and customer; native and JPQL queries that sum hash and standard-hash
 * values, count rows, or list dnas, temperatures, power strings and model strings at farm, factory
 * or shelf scope; and bulk deletes. Many queries take a scantimeStr cutoff and keep rows scanned
 * after it, or before it for the off-line queries, so the caller sets the time window through that
 * string. Some queries wrap both sides in datetime() while others compare scan_time with the
 * string as given, so the string has to work in both forms. Grouped queries return
 * List<Map<String,Object>> keyed by the SQL column aliases, and the only state the methods share
 * is the table itself.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.statistic.ReceiverMinerRecord;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * 实时矿机星表仓储接口.
 * 
 */

@Repository
public interface ReceiverMinerRecordResp extends BaseRepository<ReceiverMinerRecord> {

    /**
     * Derived finder returning every record whose dna is in the list. Listing a dna twice does not
     * return its rows twice, because IN matches each row at most once.
     */
    List<ReceiverMinerRecord> findByDnaIn(List<String> dnaList);

    /**
     * Single-object derived finder: Spring Data returns null when nothing matches and throws
     * IncorrectResultSizeDataAccessException when more than one row has this globalCode and
     * shelfStatus, so callers depend on that pair being unique.
     */
    ReceiverMinerRecord findByGlobalCodeAndShelfStatus(String globalCode, int shelfStatus);

    /**
     * Returns every record of one farm with no scan-time window. The two-argument findByFarmCode
     * overload further down adds a cutoff and treats a null farm as any farm.
     */
    List<ReceiverMinerRecord> findByFarmCode(String farmCode);

    /**
     * Multi-farm form of findByFarmCode done in one IN query; a record appears once even if its
     * farm code is listed twice.
     */
    List<ReceiverMinerRecord> findByFarmCodeIn(List<String> farmCodeList);

    /**
     * Returns every record on the shelf, whatever its scan time or shelf status.
     */
    List<ReceiverMinerRecord> findByShelfUid(String shelfUid);

    /**
     * Matches records by miner IP; one IP can yield several rows when more than one record carries
     * it.
     */
    List<ReceiverMinerRecord> findByMinerIpIn(List<String> minerIps);

    /**
     * The explicit native query replaces the query the method name would derive. Sorting by
     * datetime(scan_time) descending puts the newest scan first, and LIMIT 1 keeps only that row;
     * when no row has the IP the method returns null.
     */
    @Query(value = "SELECT * FROM receiver_miner_record WHERE miner_ip = :ip ORDER BY datetime(scan_time) DESC LIMIT 1", nativeQuery = true)
    ReceiverMinerRecord findTopByMinerIpOrderByScanTimeDesc(@Param("ip") String ip);

    /**
     * Narrows to one farm and one nuc code, then keeps rows whose IP is any of the listed ones.
     */
    List<ReceiverMinerRecord> findByFarmCodeAndNucCodeAndMinerIpIn(String farmCode, String nucCode, List<String> minerIps);

    /**
     * Single-IP form of the previous finder. It returns a list because several records may share
     * the same farm, nuc code and IP.
     */
    List<ReceiverMinerRecord> findByFarmCodeAndNucCodeAndMinerIp(String farmCode, String nucCode, String minerIp);

    @Query(value = "select  DISTINCT swtype from receiver_miner_record where farm_code=:farmCode and miner_ip in(:ips)",
            nativeQuery = true)
    List<String> findDiffTypeNum(String farmCode, List<String> ips);

    /**
     * Sums ghsmm over the customer's records whose shelf_status is 1. SUM over no rows is SQL NULL
     * and there is no COALESCE here, so the Double comes back null rather than 0 and callers must
     * check for it.
     */
    @Query(value = "select sum(ghsmm) as allGhsmm from receiver_miner_record " +
            "where customer_uid=:customerUid and shelf_status = 1",
            nativeQuery = true)
    Double findTotalGhsmmByCustomer(String customerUid);

    /**
     * JPQL count over the entity: a record counts only when pools is neither null nor the empty
     * string and its farm is in the list. Example: three records in one farm with pools null, ''
     * and 'x' give 1.
     */
    @Query("SELECT COUNT(m) FROM ReceiverMinerRecord m WHERE m.pools IS NOT NULL AND m.pools <> '' AND m" +
            ".farmCode IN (:farmCodes)")
    int findAllSetPoolMiner(@Param("farmCodes") List<String> farmCodes);

    /**
     * Counts records in the farms scanned after the cutoff whose work_status contains workStatus
     * anywhere, ignoring case. LOWER on both sides plus the '%' wrappers built with || make 'ab'
     * match 'xABy'. Rows with a null work_status never match.
     */
    @Query(value = "SELECT " +
            "count(1) " +
            "FROM " +
            "receiver_miner_record " +
            "WHERE farm_code IN (:farmCodes) " +
            "AND datetime(scan_time) > datetime(:scantimeStr) " +
            "AND LOWER(work_status) LIKE LOWER('%' || :workStatus || '%')",
            nativeQuery = true)
    int getAllSleepMiner(@Param("farmCodes") List<String> farmCodes,
                         @Param("scantimeStr") String scantimeStr,
                         @Param("workStatus") String workStatus);

    /**
     * Counts records in the farms scanned after the cutoff whose ghsspd differs from the hash
     * argument. Rows with a null ghsspd drop out, because != against NULL is never true.
     */
    @Query(value = "SELECT " +
            "count(1) " +
            "FROM " +
            "receiver_miner_record " +
            "WHERE farm_code IN (:farmCodes) " +
            "AND datetime(scan_time) > datetime(:scantimeStr) " +
            "AND ghsspd != :hash",
            nativeQuery = true)
    int getAllHasHashMiner(@Param("farmCodes") List<String> farmCodes,
                           @Param("scantimeStr") String scantimeStr,
                           @Param("hash") String hash);

    /**
     * Starts from the shelf's seats in m_seat_info and left-joins records by seat_uid. Each seat
     * yields at least one row: with no matching record every record column is null, and a seat
     * with two records yields two rows. Rows come out in seat order (IP, then horizontal, then
     * vertical position), not in record order.
     */
    @Query(value = "SELECT miner.* from (select seat.seat_uid as seatUid,seat.miner_horizontal as minerHorizontal," +
            "seat.miner_vertical as minerVertical, seat.miner_ip as ip from m_seat_info seat where seat.shelf_uid=:shelfUid) as seat " +
            "left join receiver_miner_record miner on seat.seatUid = miner.seat_uid order by seat.ip, seat.minerHorizontal,seat.minerVertical ", nativeQuery = true)
    List<ReceiverMinerRecord> findShelfMinerOrderBySeat(String shelfUid);

    /**
     * Sums ghsmm for one farm, or over every farm when farmCode is null, because the IS NULL guard
     * then passes every row. COALESCE turns an empty match into 0.0, and datetime() on both sides
     * compares parsed timestamps rather than raw text.
     */
    @Query(value = "SELECT COALESCE(SUM(ghsmm), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND datetime(scan_time) > datetime(:scantimeStr)",
            nativeQuery = true)
    Double findFarmHash(@Param("farmCode") String farmCode,
                        @Param("scantimeStr") String scantimeStr);

    /**
     * List form of findFarmHash. It has no null shortcut, so the list must name every farm to
     * include.
     */
    @Query(value = "SELECT COALESCE(SUM(ghsmm), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE farm_code IN (:farmCodes) " +
            "AND datetime(scan_time) > datetime(:scantimeStr)",
            nativeQuery = true)
    Double findFarmCodesHash(@Param("farmCodes") List<String> farmCodes,
                             @Param("scantimeStr") String scantimeStr);

    /**
     * Totals rejected over the farms' rows after the cutoff. The CASE turns a null rejected into 0
     * for each row, and the outer COALESCE gives 0 when no row matches. Example: rejected values
     * 3, null and 5 give 8. The single column is read as an Integer whatever its alias.
     */
    @Query(value = "SELECT COALESCE(SUM(CASE WHEN rejected IS NULL THEN 0 ELSE rejected END), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE farm_code IN (:farmCodes) " +
            "AND datetime(scan_time) > datetime(:scantimeStr)",
            nativeQuery = true)
    Integer getRejectedNum(@Param("farmCodes") List<String> farmCodes,
                           @Param("scantimeStr") String scantimeStr);

    /**
     * Same shape as getRejectedNum, applied to accepted. Example: accepted 10 and null inside the
     * window give 10; no rows give 0.
     */
    @Query(value = "SELECT COALESCE(SUM(CASE WHEN accepted IS NULL THEN 0 ELSE accepted END), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE farm_code IN (:farmCodes) " +
            "AND datetime(scan_time) > datetime(:scantimeStr)",
            nativeQuery = true)
    Integer getAcceptedNum(@Param("farmCodes") List<String> farmCodes,
                           @Param("scantimeStr") String scantimeStr);

    /**
     * Sums ghsmm over all records scanned after the cutoff with no farm filter; the overload below
     * limits the sum to a list of farms.
     */
    @Query(value = "SELECT COALESCE(SUM(ghsmm), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE datetime(scan_time) > datetime(:scantimeStr) ",
            nativeQuery = true)
    Double findTotalHash(@Param("scantimeStr") String scantimeStr);

    /**
     * Computes the same sum as findFarmCodesHash, but takes the cutoff first and the farms second,
     * the reverse of that method's parameter order.
     */
    @Query(value = "SELECT COALESCE(SUM(ghsmm), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE datetime(scan_time) > datetime(:scantimeStr) " +
            "AND farm_code IN (:farmCodes)",
            nativeQuery = true)
    Double findTotalHash(@Param("scantimeStr") String scantimeStr,
                         @Param("farmCodes") List<String> farmCodes);

    @Modifying
    @Query("DELETE FROM ReceiverMinerRecord r WHERE r.dna = :dna")
    void deleteAllInBatchByDna(@Param("dna") String dna);

    /**
     * The inner query turns each null ghsmm into 0, so a factory whose values are all null still
     * appears, with 0. The outer GROUP BY over farm and factory gives one map per factory of this
     * farm, keyed factoryUid and allGhsmm. Example: factory F with rows 5, null and 7 gives
     * {factoryUid: F, allGhsmm: 12}.
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid," +
            "SUM(minerTwo.allGhsmm) AS allGhsmm " +
            "FROM (SELECT miner.farm_code AS farmCode,miner.factory_uid AS factoryUid,COALESCE(miner.ghsmm, 0) AS " +
            "allGhsmm " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code = :farmCode AND datetime(miner.scan_time) > datetime(:scantimeStr)) AS minerTwo " +
            "GROUP BY minerTwo.farmCode, minerTwo.factoryUid",
            nativeQuery = true)
    List<Map<String, Object>> getFarmHashGroupByFactory(@Param("farmCode") String farmCode,
                                                        @Param("scantimeStr") String scantimeStr);

    /**
     * All-farm form of getFarmHashGroupByFactory. Because the grouping keeps farmCode, a
     * factoryUid present in two farms gives two maps, and farmCode is not returned to tell them
     * apart.
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid," +
            "SUM(minerTwo.allGhsmm) AS allGhsmm " +
            "FROM (SELECT miner.farm_code AS farmCode,miner.factory_uid AS factoryUid,COALESCE(miner.ghsmm, 0) AS " +
            "allGhsmm " +
            "FROM receiver_miner_record AS miner " +
            "WHERE datetime(miner.scan_time) > datetime(:scantimeStr)) AS minerTwo " +
            "GROUP BY minerTwo.farmCode, minerTwo.factoryUid",
            nativeQuery = true)
    List<Map<String, Object>> getAllHashGroupByFactory(@Param("scantimeStr") String scantimeStr);

    /**
     * Sums ghsmm for one factory, or over all records when factoryUid is null; COALESCE gives 0
     * when nothing matches.
     */
    @Query(value = "SELECT COALESCE(SUM(ghsmm), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE (:factoryUid IS NULL OR factory_uid = :factoryUid) " +
            "AND datetime(scan_time) > datetime(:scantimeStr)",
            nativeQuery = true)
    Double findFactoryHash(@Param("factoryUid") String factoryUid,
                           @Param("scantimeStr") String scantimeStr);

    /**
     * Per-shelf hash within one factory, with null ghsmm counted as 0. Unlike the farm-level
     * grouped queries it compares scan_time with the string directly, so the cutoff must order the
     * same way the stored scan_time values do.
     */
    @Query(value = "SELECT minerTwo.shelfUid AS shelfUid," +
            "SUM(minerTwo.allGhsmm) AS allGhsmm " +
            "FROM (SELECT miner.factory_uid AS factoryUid,miner.shelf_uid AS shelfUid,COALESCE(miner.ghsmm, 0) AS " +
            "allGhsmm " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.factory_uid = :factoryUid " +
            "AND miner.scan_time > :scantimeStr) AS minerTwo " +
            "GROUP BY minerTwo.factoryUid, minerTwo.shelfUid",
            nativeQuery = true)
    List<Map<String, Object>> getFactoryHashGroupByShelf(@Param("factoryUid") String factoryUid,
                                                         @Param("scantimeStr") String scantimeStr);

    /**
     * Sums ghsmm for one shelf after the cutoff and returns 0 when no row matches. It uses the
     * same raw scan_time comparison as getFactoryHashGroupByShelf.
     */
    @Query(value = "SELECT COALESCE(SUM(ghsmm), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE shelf_uid = :shelfUid " +
            "AND scan_time > :scantimeStr",
            nativeQuery = true)
    Double findShelfHash(@Param("shelfUid") String shelfUid,
                         @Param("scantimeStr") String scantimeStr);

    //标准值相关的sql
    @Query(value = "SELECT IFNULL(SUM(standard_hash), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE (:farmCode IS NULL OR farm_code = :farmCode) " +
            "AND scan_time > :scantimeStr",
            nativeQuery = true)
    Double findFarmStandardHash(@Param("farmCode") String farmCode,
                                @Param("scantimeStr") String scantimeStr);

    /**
     * Standard-hash sum for one factory. A null factoryUid removes the factory filter, and IFNULL
     * turns an empty sum into 0.
     */
    @Query(value = "SELECT IFNULL(SUM(standard_hash), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE (:factoryUid IS NULL OR factory_uid = :factoryUid) " +
            "AND scan_time > :scantimeStr",
            nativeQuery = true)
    Double findFactoryStandardHash(@Param("factoryUid") String factoryUid,
                                   @Param("scantimeStr") String scantimeStr);

    /**
     * Standard-hash sum for one shelf, with no null shortcut: a null shelfUid matches no row,
     * because = NULL is never true, so the result is 0.
     */
    @Query(value = "SELECT IFNULL(SUM(standard_hash), 0) AS allGhsmm " +
            "FROM receiver_miner_record " +
            "WHERE shelf_uid = :shelfUid " +
            "AND scan_time > :scantimeStr",
            nativeQuery = true)
    Double findShelfStandardHash(@Param("shelfUid") String shelfUid,
                                 @Param("scantimeStr") String scantimeStr);

    /**
     * Per-factory standard hash within one farm. Each row's null standard_hash becomes 0 before
     * summing, and the maps are keyed factoryUid and allStandard, not allGhsmm as in the hash
     * queries.
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid, SUM(minerTwo.allStandard) AS allStandard " +
            "FROM ( " +
            "SELECT miner.farm_code AS farmCode, miner.factory_uid AS factoryUid, IFNULL(miner.standard_hash,0) AS " +
            "allStandard " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code = :farmCode " +
            "AND scan_time > :scantimeStr " +
            ") AS minerTwo " +
            "GROUP BY minerTwo.farmCode, minerTwo.factoryUid",
            nativeQuery = true)
    List<Map<String, Object>> findFarmStandardHashGroupByFactory(@Param("farmCode") String farmCode,
                                                                 @Param("scantimeStr") String scantimeStr);

    /**
     * Standard hash per factory across all farms, grouped by farm and factory, so one factory
     * found in two farms gives two maps.
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid, SUM(minerTwo.allStandard) AS allStandard " +
            "FROM ( " +
            "SELECT miner.farm_code AS farmCode, miner.factory_uid AS factoryUid, IFNULL(miner.standard_hash,0) AS " +
            "allStandard " +
            "FROM receiver_miner_record AS miner " +
            "WHERE scan_time > :scantimeStr " +
            ") AS minerTwo " +
            "GROUP BY minerTwo.farmCode, minerTwo.factoryUid",
            nativeQuery = true)
    List<Map<String, Object>> findAllStandardHashGroupByFactory(@Param("scantimeStr") String scantimeStr);

    /**
     * Per-shelf standard hash within one factory, keyed shelfUid and allStandard, using the same
     * raw scan_time comparison as the other standard-hash queries.
     */
    @Query(value = "SELECT minerTwo.shelfUid AS shelfUid, SUM(minerTwo.allStandard) AS allStandard " +
            "FROM ( " +
            "SELECT miner.factory_uid AS factoryUid, miner.shelf_uid AS shelfUid, IFNULL(miner.standard_hash,0) AS " +
            "allStandard " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.factory_uid = :factoryUid " +
            "AND scan_time > :scantimeStr " +
            ") AS minerTwo " +
            "GROUP BY minerTwo.factoryUid, minerTwo.shelfUid",
            nativeQuery = true)
    List<Map<String, Object>> findFactoryStandardHashGroupByShelf(@Param("factoryUid") String factoryUid,
                                                                  @Param("scantimeStr") String scantimeStr);
    // 标准值 sql 至此


    List<ReceiverMinerRecord> findByFarmCodeAndShelfStatus(String farmCode, int shelfStatus);

    /**
     * Returns every record with the given dna as a list, so callers must handle several rows or
     * none.
     */
    List<ReceiverMinerRecord> findByDna(String dna);

    /**
     * Full records of the listed farms scanned after the cutoff, with scan_time compared as given
     * rather than through datetime().
     */
    @Query(value = "SELECT * " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code IN (:farmCodes) " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    List<ReceiverMinerRecord> queryOnlineList(@Param("farmCodes") List<String> farmCodeList,
                                              @Param("scantimeStr") String scantimeStr);

    /**
     * No farm filter: returns every record newer than the cutoff, which is the whole table when
     * the cutoff is earlier than every scan.
     */
    @Query(value = "SELECT * " +
            "FROM receiver_miner_record AS miner " +
            "WHERE  miner.scan_time > :scantimeStr",
            nativeQuery = true)
    List<ReceiverMinerRecord> queryOnlineTotalList(@Param("scantimeStr") String scantimeStr);

    /**
     * Overload that also requires shelf_status to equal the given value; Java overload resolution
     * picks it by the int argument in the middle.
     */
    @Query(value = "SELECT * " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code IN (:farmCodes) " +
            "AND shelf_status = :shelfStatus " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    List<ReceiverMinerRecord> queryOnlineList(@Param("farmCodes") List<String> farmCodeList,
                                              @Param("shelfStatus") int shelfStatus,
                                              @Param("scantimeStr") String scantimeStr);

    /**
     * Derived finder limited to one row. When several rows share the dna, no ordering decides
     * which one is returned; when none matches, the result is null.
     */
    ReceiverMinerRecord findFirstByDna(String dna);

    /**
     * Counts records after the cutoff in one farm, or in all farms when farmCode is null.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    Integer getFarmOnLineCount(@Param("farmCode") String farmCode,
                               @Param("scantimeStr") String scantimeStr);

    /**
     * Counts records after the cutoff in the listed farms. The cutoff comes first in the parameter
     * list here.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner WHERE miner.scan_time > :scantimeStr AND miner.farm_code IN (:farmCodes)",
            nativeQuery = true)
    Integer getTotalOnLineCount(@Param("scantimeStr") String scantimeStr,
                                @Param("farmCodes") List<String> farmCodes);

    /**
     * Counts one factory's records after the cutoff. There is no null shortcut, so a null
     * factoryUid gives 0.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.factory_uid = :factoryUid " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    Integer getFactoryOnLineCount(@Param("factoryUid") String factoryUid,
                                  @Param("scantimeStr") String scantimeStr);

    /**
     * Same count, scoped to one shelf.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.shelf_uid = :shelfUid " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    Integer getShelfOnLineCount(@Param("shelfUid") String shelfUid,
                                @Param("scantimeStr") String scantimeStr);

    /**
     * Lists the dna of each farm record after the cutoff; a dna repeats if two records carry it.
     */
    @Query(value = "SELECT dna " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code = :farmCode " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    List<String> getFarmOnlineDnas(@Param("farmCode") String farmCode,
                                   @Param("scantimeStr") String scantimeStr);

    /**
     * Factory-scoped form of getFarmOnlineDnas.
     */
    @Query(value = "SELECT dna " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.factory_uid = :factoryUid " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    List<String> getFactoryOnlineDnas(@Param("factoryUid") String factoryUid,
                                      @Param("scantimeStr") String scantimeStr);

    /**
     * Shelf-scoped form of getFarmOnlineDnas.
     */
    @Query(value = "SELECT dna " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.shelf_uid = :shelfUid " +
            "AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    List<String> getShelfOnlineDnas(@Param("shelfUid") String shelfUid,
                                    @Param("scantimeStr") String scantimeStr);

    /**
     * Like getFarmOnlineDnas, but drops any dna listed in m_miner_exception for the same farm. NOT
     * IN follows SQL three-valued logic: if the subquery yields a null miner_dna, no row passes
     * and the list is empty.
     */
    @Query(value = "SELECT miner.dna " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code = :farmCode " +
            "AND miner.scan_time > :scantimeStr " +
            "AND miner.dna NOT IN (SELECT miner_dna FROM m_miner_exception exce WHERE exce.farm_code = :farmCode)",
            nativeQuery = true)
    List<String> getNoExceDna(@Param("farmCode") String farmCode,
                              @Param("scantimeStr") String scantimeStr);

    /**
     * Count form of getNoExceDna with the same farm-scoped exclusion. Example: 10 rows after the
     * cutoff, 3 of whose dnas are in the exception table for this farm, give 7.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code = :farmCode " +
            "AND miner.scan_time > :scantimeStr " +
            "AND miner.dna NOT IN (SELECT miner_dna FROM m_miner_exception exce WHERE exce.farm_code = :farmCode)",
            nativeQuery = true)
    Integer getFarmNoExceNum(@Param("farmCode") String farmCode,
                             @Param("scantimeStr") String scantimeStr);

    /**
     * Factory-scoped count. The exception subquery is filtered by the same factory_uid, so an
     * exception recorded under another factory does not exclude the dna.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.factory_uid = :factoryUid " +
            "AND miner.scan_time > :scantimeStr " +
            "AND miner.dna NOT IN (SELECT miner_dna FROM m_miner_exception exce WHERE exce.factory_uid = :factoryUid)",
            nativeQuery = true)
    Integer getFactoryNoExceNum(@Param("factoryUid") String factoryUid,
                                @Param("scantimeStr") String scantimeStr);

    /**
     * Shelf-scoped count that excludes only exceptions recorded against the same shelf_uid.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.shelf_uid = :shelfUid " +
            "AND miner.scan_time > :scantimeStr " +
            "AND miner.dna NOT IN (SELECT miner_dna FROM m_miner_exception exce WHERE exce.shelf_uid = :shelfUid)",
            nativeQuery = true)
    Integer getShelfNoExceNum(@Param("shelfUid") String shelfUid,
                              @Param("scantimeStr") String scantimeStr);


    /**
     * Counts one farm's records with the given shelf status, with no time window.
     */
    int countAllByFarmCodeAndShelfStatus(String farmCode, int shelfStatus);

    /**
     * Counts every record of the farm, whatever its status or scan time.
     */
    int countAllByFarmCode(String farmCode);

    /**
     * Counts records across several farms that have the given shelf status.
     */
    int countAllByFarmCodeInAndShelfStatus(List<String> farmCodes, int shelfStatus);

    /**
     * Scopes the count by farm and factory code, using codes where the native queries use uids.
     */
    int countAllByFarmCodeAndFactoryCodeAndShelfStatus(String farmCode, String factoryCode, int shelfStatus);

    /**
     * Adds the shelf code to the scope of the previous count.
     */
    int countAllByFarmCodeAndFactoryCodeAndShelfCodeAndShelfStatus(String farmCode, String factoryCode, String shelfCode, int shelfStatus);

    /**
     * Counts a customer's records with the given shelf status. findTotalGhsmmByCustomer, by
     * contrast, fixes the status at 1.
     */
    int countAllByCustomerUidAndShelfStatus(String customerUid, int shelfStatus);

    /**
     * Orders by scanTime descending and keeps the first row, which is the latest record for the
     * nuc code and status; returns null when none matches.
     */
    ReceiverMinerRecord findFirstByNucCodeAndShelfStatusOrderByScanTimeDesc(String nucCode, int shelfStatus);


    /**
     * Averages temp per shelf_code within one farm and factory over all records, with no scan-time
     * window. The maps are keyed shelfCode and tAvg.
     */
    @Query(value = "select miner.shelf_code as shelfCode,avg(miner.temp) as tAvg from receiver_miner_record " +
            "AS miner  where miner.farm_code=:farmCode and miner.factory_code=:factoryCode " +
            "group by miner.shelf_code",
            nativeQuery = true)
    List<Map<String, Object>> queryShelfTavg(String farmCode,
                                             String factoryCode);

    /**
     * Casts temp to REAL before MAX so the maximum is numeric: if temp holds the text '9' and
     * '10', a text MAX would pick '9', while the cast gives 10.0. The maps are keyed shelfCode and
     * tMax.
     */
    @Query(value = "select miner.shelf_code as shelfCode,max(CAST(miner.temp AS REAL)) as tMax " +
            "from receiver_miner_record AS miner  where miner.farm_code=:farmCode and miner.factory_code=:factoryCode " +
            "group by miner.shelf_code",
            nativeQuery = true)
    List<Map<String, Object>> queryShelfTmax(String farmCode,
                                             String factoryCode);

    /**
     * Returns seat_code and temp for each record on one shelf, found by farm, factory and shelf
     * code, with no time filter.
     */
    @Query(value = "select miner.seat_code as seatCode,miner.temp as temp from receiver_miner_record " +
            "AS miner  where miner.farm_code=:farmCode and miner.factory_code=:factoryCode and miner.shelf_code=:shelfCode ",
            nativeQuery = true)
    List<Map<String, Object>> querySeatTemp(String farmCode,
                                            String factoryCode,
                                            String shelfCode);

/**
 * Native bulk delete of every record in the farm. It loads no entities, so records already in the
 * persistence context are not detached.
 */
@Modifying
@Query(value = "delete from receiver_miner_record where farm_code = :farmCode ",
        nativeQuery = true)
void deleteByFarmCode(String farmCode);
    @Modifying
    void deleteAllByDna(String dna);

    /**
     * Bulk delete of one factory's records in a farm, matched by code rather than uid.
     */
    @Modifying
    @Query(value = "delete from receiver_miner_record where farm_code = :farmCode and factory_code= :factoryCode",
            nativeQuery = true)
    void deleteByFarmAndFactory(String farmCode,
                                String factoryCode);

    /**
     * Narrows the bulk delete further, to a single shelf code.
     */
    @Modifying
    @Query(value = "delete from receiver_miner_record where farm_code = :farmCode and factory_code= :factoryCode " +
            "and shelf_code= :shelfCode",
            nativeQuery = true)
    void deleteByFarmAndFactoryAndShelf(String farmCode,
                                        String factoryCode,
                                        String shelfCode);

    /**
     * dna of every record in the farm, with no time window.
     */
    @Query(value = "select dna from receiver_miner_record where farm_code = :farmCode",
            nativeQuery = true)
    List<String> findMinerDnasByFarm(String farmCode);

    /**
     * dna of every record with this factory uid, with no time window.
     */
    @Query(value = "select dna from receiver_miner_record where factory_uid = :factoryUid",
            nativeQuery = true)
    List<String> findMinerDnaByFactory(String factoryUid);

    /**
     * Returns a count, not records: the number of rows whose factory_uid is in the list. Example:
     * two factories with 4 and 6 records give 10.
     */
    @Query(value = "SELECT count(1) " +
            "FROM receiver_miner_record " +
            "WHERE factory_uid IN (:factoryUids)",
            nativeQuery = true)
    Integer findMinerByFactoryUidIn(@Param("factoryUids") List<String> factoryUids);

    /**
     * dna of every record on the shelf, with no time window.
     */
    @Query(value = "select dna from receiver_miner_record where shelf_uid=:shelfUid",
            nativeQuery = true)
    List<String> findDnaByShelf(String shelfUid);

    /**
     * Counts one farm's records with the given shelf status that were scanned after the cutoff.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) FROM receiver_miner_record AS miner WHERE miner.farm_code = " +
            ":farmCode AND shelf_status = :shelfStatus AND miner.scan_time > :scantimeStr", nativeQuery = true)
    Integer queryOnLineCountByFarmAndScantime(@Param("farmCode") String farmCode,
                                              @Param("shelfStatus") int shelfStatus,
                                              @Param("scantimeStr") String scantimeStr);

    /**
     * Adds a strict elapsed > threshold test to the previous count, so a record whose elapsed
     * equals the threshold is left out.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) FROM receiver_miner_record AS miner WHERE miner.farm_code = " +
            ":farmCode AND shelf_status = :shelfStatus AND miner.elapsed > :elapsed AND miner.scan_time > :scantimeStr",
            nativeQuery = true)
    Integer queryOnLineCountByFarmAndElapsedAndScantime(@Param("farmCode") String farmCode,
                                                        @Param("shelfStatus") int shelfStatus,
                                                        @Param("elapsed") int elapsed,
                                                        @Param("scantimeStr") String scantimeStr);

    /**
     * Counts a farm's records scanned strictly before the cutoff. Since the after-cutoff queries
     * use >, a row whose scan_time equals the cutoff is counted by neither kind.
     */
    @Query(value = "SELECT COUNT(*) FROM receiver_miner_record AS miner WHERE miner.farm_code = :farmCode AND miner.scan_time < " +
            ":scantimeStr", nativeQuery = true)
    Integer queryOffLineCount(@Param("farmCode") String farmCode,
                              @Param("scantimeStr") String scantimeStr);

    /**
     * 工厂设备离线数量
     *
     * @param farmCode
     * @param scantimeStr
     * @return
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid, IFNULL(COUNT(*), 0) AS minerCount FROM ( SELECT " +
            "miner.farm_code AS farmCode, miner.factory_uid AS factoryUid FROM receiver_miner_record AS miner WHERE " +
            "miner.farm_code = :farmCode AND scan_time < :scantimeStr ) AS minerTwo GROUP BY minerTwo.farmCode, " +
            "minerTwo.factoryUid", nativeQuery = true)
    List<Map<String, Object>> getFarmOffLineNumGroupByFactory(@Param("farmCode") String farmCode,
                                                              @Param("scantimeStr") String scantimeStr);

    /**
     * 设备离线数量
     *
     * @param scantimeStr
     * @return
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid, IFNULL(COUNT(*), 0) AS minerCount FROM ( SELECT " +
            "miner.farm_code AS farmCode, miner.factory_uid AS factoryUid FROM receiver_miner_record AS miner WHERE " +
            "scan_time < :scantimeStr ) AS minerTwo GROUP BY minerTwo.farmCode, " +
            "minerTwo.factoryUid", nativeQuery = true)
    List<Map<String, Object>> getTotalOffLineNumGroupByFactory(@Param("scantimeStr") String scantimeStr);


    /**
     * Before-cutoff count for one factory, or over all records when factoryUid is null.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) FROM receiver_miner_record AS miner WHERE (:factoryUid IS NULL OR " +
            "miner.factory_uid = :factoryUid) AND miner.scan_time < " +
            ":scantimeStr", nativeQuery = true)
    Integer queryFactoryOffLineCount(@Param("factoryUid") String factoryUid,
                              @Param("scantimeStr") String scantimeStr);

    /**
     * Groups a factory's before-cutoff records by shelf. A shelf with no such record gets no map
     * at all, rather than a map with a count of 0.
     */
    @Query(value = "SELECT minerTwo.shelfUid AS shelfUid, IFNULL(COUNT(*), 0) AS minerCount FROM ( SELECT " +
            "miner.factory_uid AS factoryUid, miner.shelf_uid AS shelfUid FROM receiver_miner_record AS miner WHERE " +
            "miner.factory_uid = :factoryUid AND scan_time < :scantimeStr ) AS minerTwo GROUP BY minerTwo.factoryUid, " +
            "minerTwo.shelfUid", nativeQuery = true)
    List<Map<String, Object>> getFactoryOffLineNumGroupByShelf(@Param("factoryUid") String factoryUid,
                                                               @Param("scantimeStr") String scantimeStr);

    /**
     * Before-cutoff count for one shelf, or over all records when shelfUid is null.
     */
    @Query(value = "SELECT IFNULL(COUNT(*), 0) FROM receiver_miner_record AS miner WHERE (:shelfUid IS NULL OR " +
            "miner.shelf_uid = :shelfUid) AND miner.scan_time < " +
            ":scantimeStr", nativeQuery = true)
    Integer queryShelfOffLineCount(@Param("shelfUid") String shelfUid,
                              @Param("scantimeStr") String scantimeStr);

    /**
     * dna of each farm record scanned before the cutoff.
     */
    @Query(value = "SELECT miner.dna FROM receiver_miner_record AS miner WHERE miner.farm_code = :farmCode AND " +
            "miner.scan_time < :scantimeStr", nativeQuery = true)
    List<String> queryFarmOffLineDnas(@Param("farmCode") String farmCode,
                                @Param("scantimeStr") String scantimeStr);

    /**
     * Factory form of queryFarmOffLineDnas.
     */
    @Query(value = "SELECT dna FROM receiver_miner_record AS miner WHERE miner.factory_uid = :factoryUid AND " +
            "miner.scan_time < :scantimeStr", nativeQuery = true)
    List<String> queryFactoryOffLineDnas(@Param("factoryUid") String factoryUid,
                                   @Param("scantimeStr") String scantimeStr);

    /**
     * Shelf form of queryFarmOffLineDnas.
     */
    @Query(value = "SELECT dna FROM receiver_miner_record AS miner WHERE miner.shelf_uid = :shelfUid AND " +
            "miner.scan_time < :scantimeStr", nativeQuery = true)
    List<String> queryShelfOffLineDnas(@Param("shelfUid") String shelfUid,
                                    @Param("scantimeStr") String scantimeStr);

    /**
     * Returns dna and miner_ip pairs, keyed dna and minerIp, for one shelf found by farm, factory
     * and shelf code and by shelf status, keeping only rows scanned before the cutoff.
     */
    @Query(value = "SELECT dna AS dna, miner_ip AS minerIp FROM receiver_miner_record AS miner WHERE miner.farm_code = " +
            ":farmCode AND miner.factory_code = :factoryCode AND miner.shelf_code = :shelfCode AND shelf_status = :shelfStatus AND " +
            "miner.scan_time < :scantimeStr", nativeQuery = true)
    List<Map<String, String>> queryOffLineDnaAndIpByFarmAndFactoryAndShelfAndScantime(@Param("farmCode") String farmCode,
                                                                                      @Param("factoryCode") String factoryCode,
                                                                                      @Param("shelfCode") String shelfCode,
                                                                                      @Param("shelfStatus") int shelfStatus,
                                                                                      @Param("scantimeStr") String scantimeStr);

    /**
     * Full records of a farm with the given shelf status, scanned before the cutoff.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner WHERE miner.farm_code = " +
            ":farmCode AND shelf_status = :shelfStatus AND miner.scan_time < :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> queryOffLineMinerByFarmAndScantime(@Param("farmCode") String farmCode,
                                                                 @Param("shelfStatus") int shelfStatus,
                                                                 @Param("scantimeStr") String scantimeStr);

    /**
     * Returns per-record maps of dna, ghsmm, ver, mghs, tavg, temp, workMode and elapsed. It keeps
     * only rows with a nonzero ghsmm, elapsed above 1000 and a nonzero work_mode, and applies no
     * scan-time filter. A null in any of those three columns drops the row, since comparisons with
     * NULL are never true.
     */
    @Query(value = "select dna as dna,ghsmm as ghsmm,ver as ver,mghs as mghs,tavg as tavg," +
            "temp as temp " +
            ",work_mode as workMode," +
            "elapsed as elapsed " +
            "from receiver_miner_record where farm_code = :farmCode and shelf_status=:shelfStatus and ghsmm !=0 and" +
            " elapsed>1000 and work_mode!=0", nativeQuery = true)
    List<Map<String, Object>> findminerGhsmm(String farmCode, int shelfStatus);

    /**
     * Returns ip, ghsmm, ver, mghs and workMode for every record with this farm and status,
     * without any of the filters used by findminerGhsmm.
     */
    @Query(value = "select miner_ip as ip,ghsmm as ghsmm,ver as ver,mghs as mghs,work_mode as workMode from " +
            "receiver_miner_record where farm_code = :farmCode and shelf_status=:shelfStatus", nativeQuery = true)
    List<Map<String, Object>> findminerBoard(String farmCode, int shelfStatus);

    /**
     * An aggregate without GROUP BY, so the list always holds exactly one map with both sums. Only
     * rows with a nonzero ghsmm, elapsed over 900 and a scan after the cutoff count, and IFNULL
     * makes each sum 0 when no row qualifies.
     */
    @Query(value = "SELECT IFNULL(SUM(ghsmm), 0) AS ghsmm, IFNULL(SUM(standard_hash), 0) AS standardHash " +
            "FROM receiver_miner_record " +
            "WHERE farm_code = :farmCode AND shelf_status = :shelfStatus AND ghsmm != 0 AND elapsed > 900 AND " +
            "scan_time > :scantimeStr", nativeQuery = true)
    List<Map<String, Object>> findFarmTotalHashAndStandardHash(@Param("farmCode") String farmCode,
                                                               @Param("shelfStatus") int shelfStatus,
                                                               @Param("scantimeStr") String scantimeStr);

    /**
     * 0：默认，鼠标离开，显示当天第一次的数据
     * 3：低算力
     * 2：超温
     * 1：正常
     *
     * @param farmCodeList
     * @param minerStatus
     * @return
     */
    @Query(value = "SELECT COUNT(*) FROM receiver_miner_record WHERE farm_code IN (:farmCodes) AND scan_time > " +
            ":scantimeStr AND miner_status = :minerStatus", nativeQuery = true)
    Integer queryNoHashCountByFarm(@Param("farmCodes") List<String> farmCodeList, @Param("minerStatus") int minerStatus,
                                   @Param("scantimeStr") String scantimeStr);

    /**
     * Takes a LocalDateTime rather than a string, so the driver binds a time value. Counts farm
     * records with the given status scanned before that time; parameters bind by Java name.
     */
    @Query(value = "select  count(*) from receiver_miner_record as miner where  miner.farm_code =:farmCode and " +
            "shelf_status=:shelfStatus and miner.scan_time <:scantime", nativeQuery = true)
    Integer queryCountFarmCodeAndScantime(String farmCode, int shelfStatus, LocalDateTime scantime);

    /**
     * Same before-time count, narrowed by factory code.
     */
    @Query(value = "select  count(*) from receiver_miner_record as miner where  miner.farm_code =:farmCode " +
            "and miner.factory_code=:factoryCode and shelf_status=:shelfStatus and miner.scan_time <:scantime", nativeQuery = true)
    Integer queryCountFarmAndFactoryAndScantime(String farmCode,String factoryCode, int shelfStatus, LocalDateTime scantime);

    /**
     * Same before-time count, narrowed to one shelf code as well.
     */
    @Query(value = "select  count(*) from receiver_miner_record as miner where  miner.farm_code =:farmCode " +
            "and miner.factory_code=:factoryCode and miner.shelf_code=:shelfCode and shelf_status=:shelfStatus and miner.scan_time <:scantime", nativeQuery = true)
    Integer queryCountFarmCodeAndFactoryCodeAndShelfCodeAndScantime(String farmCode,String factoryCode, String shelfCode,int shelfStatus, LocalDateTime scantime);

    /**
     * Returns the records that queryCountFarmCodeAndScantime counts.
     */
    @Query(value = "select * from receiver_miner_record as miner where  miner.farm_code =:farmCode and shelf_status=" +
            ":shelfStatus and miner.scan_time <:scantime", nativeQuery = true)
    List<ReceiverMinerRecord> querySelectFarmCodeAndScantime(String farmCode, int shelfStatus, LocalDateTime scantime);

    /**
     * Returns every record scanned before invalidTime. Given the same time, delExpiredMiner
     * deletes exactly this set.
     */
    @Query(value = "select * from receiver_miner_record as miner where miner.scan_time <:invalidTime", nativeQuery = true)
    List<ReceiverMinerRecord> queryExpiredMiner(LocalDateTime invalidTime);

    /**
     * Native bulk delete of every record scanned before the given time; no entities are loaded
     * first.
     */
    @Modifying
    @Query(value = "delete from receiver_miner_record where scan_time <:time", nativeQuery = true)
    void delExpiredMiner(LocalDateTime time);

    /**
     * 0：默认，鼠标离开，显示当天第一次的数据
     * 3：低算力
     * 2：超温
     * 1：正常
     * @param farmCode
     * @param minerStatus
     * @param scantimeStr
     * @return
     */
    @Query(value = "SELECT " +
            "COUNT(*) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.miner_status = :minerStatus " +
            "AND datetime(miner.scan_time) > datetime(:scantimeStr)", nativeQuery = true)
    Integer getFarmPassHashNum(@Param("farmCode") String farmCode, @Param("minerStatus") int minerStatus,
                           @Param("scantimeStr") String scantimeStr);

    /**
     * List form of getFarmPassHashNum. miner_status is matched exactly, so one call counts one
     * status; farms and the datetime() cutoff work as in the single-farm form.
     */
    @Query(value = "SELECT " +
            "COUNT(*) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code IN (:farmCodes) " +
            "AND miner.miner_status = :minerStatus " +
            "AND datetime(miner.scan_time) > datetime(:scantimeStr)", nativeQuery = true)
    Integer getFarmPassHashNum(@Param("farmCodes") List<String> farmCodes, @Param("minerStatus") int minerStatus,
                               @Param("scantimeStr") String scantimeStr);

    /**
     * 工厂 获取正常设备 / 此方法和上面方法可以结合一下
     *
     * @param farmCode
     * @param minerStatus
     * @param scantimeStr
     * @return
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid, " +
            "IFNULL(COUNT(*), 0) AS minerCount FROM ( " +
            "SELECT miner.farm_code AS farmCode, miner.factory_uid AS factoryUid " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code = :farmCode " +
            "AND miner.miner_status = :minerStatus " +
            "AND scan_time > :scantimeStr ) AS minerTwo GROUP BY minerTwo.factoryUid", nativeQuery = true)
    List<Map<String, Object>> getFarmPassHashNumGroupByFactory(@Param("farmCode") String farmCode,
                                                               @Param("minerStatus") int minerStatus,
                                                               @Param("scantimeStr") String scantimeStr);

    /**
     * 全部工厂 获取正常设备
     *
     * @param minerStatus
     * @param scantimeStr
     * @return
     */
    @Query(value = "SELECT minerTwo.factoryUid AS factoryUid, " +
            "IFNULL(COUNT(*), 0) AS minerCount FROM ( " +
            "SELECT miner.farm_code AS farmCode, miner.factory_uid AS factoryUid " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.miner_status = :minerStatus " +
            "AND scan_time > :scantimeStr ) AS minerTwo GROUP BY minerTwo.factoryUid", nativeQuery = true)
    List<Map<String, Object>> getAllPassHashNumGroupByFactory(@Param("minerStatus") int minerStatus,
                                                              @Param("scantimeStr") String scantimeStr);

    /**
     * 获取工厂正常设备
     *
     * @param factoryUid
     * @param minerStatus
     * @param scantimeStr
     * @return
     */
    @Query(value = "SELECT minerTwo.shelfUid AS shelfUid, " +
            "IFNULL(COUNT(*), 0) AS minerCount FROM ( " +
            "SELECT miner.factory_uid AS factoryUid, miner.shelf_uid AS shelfUid " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.factory_uid = :factoryUid " +
            "AND miner.miner_status = :minerStatus " +
            "AND scan_time > :scantimeStr ) AS minerTwo GROUP BY minerTwo.shelfUid", nativeQuery = true)
    List<Map<String, Object>> getFactoryPassHashNumGroupByShelf(@Param("factoryUid") String factoryUid,
                                                                @Param("minerStatus") int minerStatus,
                                                                @Param("scantimeStr") String scantimeStr);

    /**
     * Counts records with this miner_status for one factory, or for all factories when factoryUid
     * is null, comparing scan_time with the raw string.
     */
    @Query(value = "SELECT " +
            "IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE (:factoryUid IS NULL OR miner.factory_uid = :factoryUid) " +
            "AND miner.miner_status = :minerStatus " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    Integer getFactoryPassHashNum(@Param("factoryUid") String factoryUid, @Param("minerStatus") int minerStatus,
                              @Param("scantimeStr") String scantimeStr);
    /**
     * Counts records with this miner_status for one shelf, or for all shelves when shelfUid is
     * null.
     */
    @Query(value = "SELECT " +
            "IFNULL(COUNT(*), 0) " +
            "FROM receiver_miner_record AS miner " +
            "WHERE (:shelfUid IS NULL OR miner.shelf_uid = :shelfUid) " +
            "AND miner.miner_status = :minerStatus " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    Integer getShelfPassHashNum(@Param("shelfUid") String shelfUid, @Param("minerStatus") int minerStatus,
                              @Param("scantimeStr") String scantimeStr);

    /**
     * dna of each farm record with the given status, scanned after the cutoff.
     */
    @Query(value = "SELECT miner.dna FROM receiver_miner_record AS miner WHERE miner.farm_code = " +
            ":farmCode AND miner.miner_status = :minerStatus AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String> getPassHashDna(@Param("farmCode") String farmCode,
                                      @Param("minerStatus") int minerStatus, @Param("scantimeStr") String scantimeStr);

    /**
     * Factory form of getPassHashDna.
     */
    @Query(value = "SELECT miner.dna FROM receiver_miner_record AS miner WHERE miner.factory_uid = " +
            ":factoryUid AND miner.miner_status = :minerStatus AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String> getFactoryPassHashDna(@Param("factoryUid") String factoryUid,
                                             @Param("minerStatus") int minerStatus,
                                             @Param("scantimeStr") String scantimeStr);

    /**
     * Shelf form of getPassHashDna.
     */
    @Query(value = "SELECT miner.dna FROM receiver_miner_record AS miner WHERE miner.shelf_uid = " +
            ":shelfUid AND miner.miner_status = :minerStatus AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String> getShelfPassHashDna(@Param("shelfUid") String shelfUid,
                                       @Param("minerStatus") int minerStatus,
                                       @Param("scantimeStr") String scantimeStr);

    /**
     * Returns the ps column of each record after the cutoff, for one factory or for all records
     * when factoryUid is null. The values come back as strings, one per record, and nothing is
     * summed in SQL.
     */
    @Query(value = "SELECT miner.ps FROM receiver_miner_record AS miner WHERE (:factoryUid IS NULL OR " +
            "miner.factory_uid = :factoryUid) AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String> getFactoryPower(@Param("factoryUid") String factoryUid,
                               @Param("scantimeStr") String scantimeStr);
    /**
     * Farm form of getFactoryPower, with the same null rule for farmCode.
     */
    @Query(value = "SELECT miner.ps FROM receiver_miner_record AS miner WHERE (:farmCode IS NULL OR " +
            "miner.farm_code = :farmCode) AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String>getFarmPower(@Param("farmCode") String farmCode, @Param("scantimeStr") String scantimeStr);

    /**
     * Returns the temp of each record one by one; SQL computes no average here. A null farmCode
     * covers every farm.
     */
    @Query(value = "SELECT miner.temp FROM receiver_miner_record AS miner WHERE (:farmCode IS NULL OR " +
            "miner.farm_code = :farmCode) AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String> getFarmAvgTemp(@Param("farmCode") String farmCode, @Param("scantimeStr") String scantimeStr);

    /**
     * Factory form of getFarmAvgTemp.
     */
    @Query(value = "SELECT miner.temp FROM receiver_miner_record AS miner WHERE (:factoryUid IS NULL OR " +
            "miner.factory_uid = :factoryUid) AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<String> getFactoryAvgTemp(@Param("factoryUid") String factoryUid,
                                   @Param("scantimeStr") String scantimeStr);



    /**
     * The inner query groups by majorv and farm_code, and HAVING keeps the requested farm, so each
     * model appears once. IFNULL turns a null model into an empty piece, and GROUP_CONCAT joins
     * the pieces with a space. Example: models A, A and B give "A B", in no guaranteed order; no
     * rows give null.
     */
    @Query(value = "SELECT GROUP_CONCAT(IFNULL(majorvGroup.majorv,''), ' ') AS majorv1 FROM (SELECT miner" +
            ".majorv AS " +
            "majorv FROM receiver_miner_record AS miner GROUP BY miner.majorv,miner.farm_code HAVING miner" +
            ".farm_code=:farmCode ) AS majorvGroup", nativeQuery = true)
    String findModel(String farmCode);

    /**
     * First reduces to distinct (factory, model) pairs so each model appears once per factory,
     * then joins them with a space per factory. With no IFNULL here, GROUP_CONCAT skips null
     * models. The maps are keyed factoryUid and majorv.
     */
    @Query(value = "SELECT factoryUid, GROUP_CONCAT(majorv, ' ') AS majorv " +
            "FROM (SELECT factoryUid, majorv " +
            "FROM (SELECT miner.factory_uid as factoryUid, miner.majorv AS majorv FROM receiver_miner_record AS miner" +
            " WHERE miner.farm_code = :farmCode) " +
            "GROUP BY factoryUid, majorv) " +
            "GROUP BY factoryUid", nativeQuery = true)
    List<Map<String, Object>> findFarmModelGroupByFactory(@Param("farmCode") String farmCode);

    /**
     * All-farm form of findFarmModelGroupByFactory. Grouping is by factory only, so one factory's
     * models from different farms merge into a single string.
     */
    @Query(value = "SELECT factoryUid, GROUP_CONCAT(majorv, ' ') AS majorv " +
            "FROM (SELECT factoryUid, majorv " +
            "FROM (SELECT miner.factory_uid as factoryUid, miner.majorv AS majorv FROM receiver_miner_record AS miner" +
            ") " +
            "GROUP BY factoryUid, majorv) " +
            "GROUP BY factoryUid", nativeQuery = true)
    List<Map<String, Object>> findAllModelGroupByFactory();

    /**
     * List overload of findModel. Grouping keeps farm_code, so a model present in two of the
     * listed farms appears twice: farms X and Y both running A give "A A".
     */
    @Query(value = "SELECT GROUP_CONCAT(IFNULL(majorvGroup.majorv,''), ' ') AS majorv1 FROM (SELECT miner" +
            ".majorv AS " +
            "majorv FROM receiver_miner_record AS miner GROUP BY miner.majorv,miner.farm_code HAVING miner" +
            ".farm_code in :farmCodes ) AS majorvGroup", nativeQuery = true)
    String findModel(List<String> farmCodes);

    /**
     * Model string for one factory in a farm, built like findModel, with each model appearing
     * once.
     */
    @Query(value = "SELECT GROUP_CONCAT(IFNULL(majorvGroup.majorv,''), ' ') AS majorv1 " +
            "FROM (SELECT miner.majorv AS majorv " +
            "FROM receiver_miner_record AS miner " +
            "GROUP BY miner.majorv,miner.farm_code,miner.factory_uid " +
            "HAVING miner.farm_code=:farmCode and miner.factory_uid=:factoryUid ) " +
            "AS majorvGroup", nativeQuery = true)
    String findFactoryModel(String farmCode, String factoryUid);

    /**
     * Per-shelf model strings within one factory: distinct (shelf, model) pairs come first, then
     * one space-joined string per shelf, with a null model shown as an empty piece.
     */
    @Query(value = "SELECT majorvGroup2.shelfUid,GROUP_CONCAT(IFNULL(majorvGroup2.majorv,''), ' ') AS majorv " +
            "FROM  " +
            "(SELECT majorvGroup.shelfUid as shelfUid,majorvGroup.majorv AS majorv " +
            "FROM  " +
            "(SELECT miner.shelf_uid as shelfUid,miner.majorv AS majorv " +
            "FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code =:farmCode and miner.factory_uid =:factoryUid ) AS majorvGroup " +
            "GROUP BY majorvGroup.shelfUid,majorvGroup.majorv  " +
            ") AS majorvGroup2 " +
            "GROUP BY majorvGroup2.shelfUid", nativeQuery = true)
    List<Map<String, Object>> findFactoryModelGroupByShelf(String farmCode,
                                                           String factoryUid);

    /**
     * Model string for one shelf in a farm, built the same way as findModel.
     */
    @Query(value = "SELECT GROUP_CONCAT(IFNULL(majorvGroup.majorv,''), ' ') AS majorv1 " +
            "FROM (SELECT miner.majorv AS majorv FROM receiver_miner_record AS miner GROUP BY miner.majorv," +
            "miner.farm_code," +
            "miner.shelf_uid " +
            "HAVING miner.farm_code=:farmCode and miner.shelf_uid=:shelfUid ) AS majorvGroup", nativeQuery = true)
    String findShelfModel(String farmCode, String shelfUid);

    /**
     * Counts records per model in one farm. count(majorv) skips nulls, so the group for a null
     * model reports 0.
     */
    @Query(value = "SELECT miner.majorv AS model, count(miner.majorv) as modelNum FROM receiver_miner_record AS miner " +
            "group by miner.farm_code,miner.majorv having miner.farm_code=:farmCode", nativeQuery = true)
    List<Map<String, Object>> findFarmModelNum(String farmCode);

    /**
     * Sums ghsmm per model in one farm with no time window. A group whose ghsmm values are all
     * null sums to null.
     */
    @Query(value = "SELECT miner.majorv AS model,  sum(miner.ghsmm) as hash FROM receiver_miner_record AS miner " +
            "group by miner.farm_code,miner.majorv having miner.farm_code=:farmCode", nativeQuery = true)
    List<Map<String, Object>> findFarmModelHash(String farmCode);

    /**
     * Counts records per majorv within a farm and factory, keyed count and majorv. count(1) also
     * counts records with a null model, unlike findFarmModelNum.
     */
    @Query(value = "SELECT count(1) AS count,majorv FROM receiver_miner_record AS miner " +
            "WHERE miner.farm_code =:farmCode and miner.factory_uid =:factoryUid group by majorv", nativeQuery = true)
    List<Map<String, Object>> findByMajorv(String farmCode, String factoryUid);

    /**
     * Full records whose majorv is in typeList and that were scanned after the cutoff, for one
     * farm or for every farm when farmCode is null.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.majorv IN :typeList " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndMajorvIn(@Param("farmCode") String farmCode,
                                                        @Param("typeList") List<String> typeList,
                                                        @Param("scantimeStr") String scantimeStr);

    /**
     * Adds an IP list to findByFarmCodeAndMajorvIn; a row must match both lists.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.majorv IN :typeList " +
            "AND miner.miner_ip IN :ipList " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndMajorvInAndIpIn(@Param("farmCode") String farmCode,
                                                               @Param("typeList") List<String> typeList,
                                                               @Param("ipList") List<String> ipList,
                                                               @Param("scantimeStr") String scantimeStr);

    /**
     * IP-only variant of findByFarmCodeAndMajorvInAndIpIn, with no model filter.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.miner_ip IN :ipList " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndIpIn(@Param("farmCode") String farmCode,
                                                    @Param("ipList") List<String> ipList,
                                                    @Param("scantimeStr") String scantimeStr);


    /**
     * Overload of the derived findByFarmCode with an explicit query: it adds a scan-time cutoff
     * and accepts a null farm to mean every farm.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCode(@Param("farmCode") String farmCode,
                                             @Param("scantimeStr") String scantimeStr);

    /**
     * Keeps records whose temp exactly equals the Double given, for one farm or every farm when
     * farmCode is null.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.temp = :temp " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndTemperatureEquals(@Param("farmCode") String farmCode,
                                                                 @Param("temp") Double temp,
                                                                 @Param("scantimeStr") String scantimeStr);


    /**
     * Keeps records whose temp is strictly above the given value; a record equal to it is left
     * out.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.temp > :temp " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndTemperatureGreaterThan(@Param("farmCode") String farmCode,
                                                                      @Param("temp") Double temp,
                                                                      @Param("scantimeStr") String scantimeStr);


    /**
     * Keeps records whose temp is strictly below the given value.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.temp < :temp " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndTemperatureLessThan(@Param("farmCode") String farmCode,
                                                                   @Param("temp") Double temp,
                                                                   @Param("scantimeStr") String scantimeStr);

    /**
     * Keeps records whose ghsspd exactly equals the given Double, within the cutoff window.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.ghsspd = :ghsspd " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndGhsspdEquals(@Param("farmCode") String farmCode,
                                                            @Param("ghsspd") Double ghsspd,
                                                            @Param("scantimeStr") String scantimeStr);


    /**
     * Keeps records whose ghsspd is strictly above the given value.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.ghsspd > :ghsspd " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndGhsspdGreaterThan(@Param("farmCode") String farmCode,
                                                                 @Param("ghsspd") Double ghsspd,
                                                                 @Param("scantimeStr") String scantimeStr);


    /**
     * Keeps records whose ghsspd is strictly below the given value.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.ghsspd < :ghsspd " +
            "AND miner.scan_time > :scantimeStr", nativeQuery = true)
    List<ReceiverMinerRecord> findByFarmCodeAndGhsspdLessThan(@Param("farmCode") String farmCode,
                                                              @Param("ghsspd") Double ghsspd,
                                                              @Param("scantimeStr") String scantimeStr);




    /**
     * Returns every record with elapsed above 900 that was scanned after the cutoff. No hash or
     * standard value is compared in SQL.
     */
    @Query(value = "SELECT * FROM receiver_miner_record AS miner " +
            "WHERE (:farmCode IS NULL OR miner.farm_code = :farmCode) " +
            "AND miner.elapsed > 900 " +
            "AND miner.scan_time > :scantimeStr ", nativeQuery = true)
    List<ReceiverMinerRecord> queryLowHashByFarmCodeAndStand(@Param("farmCode") String farmCode,
                                                             @Param("scantimeStr") String scantimeStr);


    // 机位信息
    @Query(value = "SELECT * FROM receiver_miner_record WHERE seat_uid IS NULL OR seat_uid = ''",
            nativeQuery = true)
    List<ReceiverMinerRecord> findBySeatUidIsNullOrSeatUidEquals();

    /**
     * Records with a null or empty seat_uid in the listed farms. The parentheses matter: without
     * them the OR would let rows with a null seat_uid through from any farm.
     */
    @Query(value = "SELECT * FROM receiver_miner_record WHERE (seat_uid IS NULL OR seat_uid = '') " +
            "AND farm_code IN (:farmCodes)",
            nativeQuery = true)
    List<ReceiverMinerRecord> findBySeatUidIsNullOrSeatUidEquals(@Param("farmCodes") List<String> farmCodes);


    /**
     * All records of one farm, or the whole table when farmCode is null, with no time window.
     */
    @Query(value = "SELECT * FROM receiver_miner_record WHERE (:farmCode IS NULL OR farm_code = :farmCode)",
            nativeQuery = true)
    List<ReceiverMinerRecord> findAllByFarmCodeForAnalysis(@Param("farmCode") String farmCode);

    /**
     * All records of the listed farms, with no time window.
     */
    @Query(value = "SELECT * FROM receiver_miner_record  WHERE farm_code IN (:farmCodes)",
            nativeQuery = true)
    List<ReceiverMinerRecord> findAllByFarmCodesForAnalysis(@Param("farmCodes") List<String> farmCodes);
}
