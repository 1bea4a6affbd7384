/*
 * Spring Data JPA repository over the m_miner_exception rows of MinerExceptionTable. Read queries
 * either narrow rows by farm, then factory, shelf and exception type, keeping only rows whose
 * exce_time is after a scan time, or look rows up by miner DNA. Derived delete methods remove rows
 * at the same scopes. The native queries call SQLite's strftime, so they assume a SQLite database.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MinerExceptionTableRepository extends BaseRepository<MinerExceptionTable> {

   /**
    * scanTime is formatted through strftime as year-month-day hour:minute:second before the
    * comparison. The test is strict, so a row stamped exactly at scanTime is left out. The
    * overloads differ only in which extra filters they add.
    */
   @Query(value = "SELECT * FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<MinerExceptionTable> findExces(@Param("farmCode") String farmCode, @Param("scantime") LocalDateTime scanTime) ;

   /**
    * Same as the farm-only overload, except that the factory code must also match.
    */
   @Query(value = "SELECT * FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.factory_code = :factoryCode AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<MinerExceptionTable> findExces(@Param("farmCode") String farmCode, @Param("factoryCode") String factoryCode, @Param("scantime") LocalDateTime scanTime) ;

   /**
    * Adds the shelf code, so farm, factory and shelf must all match.
    */
   @Query(value = "SELECT * FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.factory_code = :factoryCode AND exce.shelf_code = :shelfCode AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<MinerExceptionTable> findExces(@Param("farmCode") String farmCode, @Param("factoryCode") String factoryCode, @Param("shelfCode") String shelfCode, @Param("scantime") LocalDateTime scanTime) ;

   /**
    * Further keeps only rows whose exce_type is one of exceTypes; the list is expanded into the IN
    * clause.
    */
   @Query(value = "SELECT * FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.factory_code = :factoryCode AND exce.shelf_code = :shelfCode AND exce.exce_type IN (:exceTypes) AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<MinerExceptionTable> findExces(@Param("farmCode") String farmCode, @Param("factoryCode") String factoryCode, @Param("shelfCode") String shelfCode, @Param("exceTypes") List<Integer> exceTypes, @Param("scantime") LocalDateTime scanTime) ;

   /**
    * Returns every exception row of one miner, whatever its type, or an empty list when there is
    * none.
    */
   List<MinerExceptionTable> findAllByMinerDna(String minerDna);

   /**
    * Batch form of the lookup above, using SQL IN over the given DNA list.
    */
   List<MinerExceptionTable> findAllByMinerDnaIn(List<String> minerDnas);

   /**
    * Returns null when no row matches and throws if several rows share this DNA and type, so it
    * relies on at most one row per pair.
    */
   MinerExceptionTable findByMinerDnaAndExceType(String minerDna, Integer exceType);

   /**
    * Filters by farm plus a single exception type, with the same strict scan-time cut-off.
    */
   @Query(value = "SELECT * FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.exce_type = :exceType AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<MinerExceptionTable> findExces(@Param("farmCode") String farmCode, @Param("exceType") int exceType, @Param("scantime") LocalDateTime scanTime);

   /**
    * Two time filters apply together: cdate, reduced to year-month-day, must equal date as text,
    * and exce_time must still be after scanTime.
    */
   @Query(value = "SELECT * FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.exce_type IN (:exceTypes) AND strftime('%Y-%m-%d', exce.cdate) = :date AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<MinerExceptionTable> findExces(@Param("farmCode") String farmCode, @Param("exceTypes") List<Integer> exceTypes, @Param("date") String date, @Param("scantime") LocalDateTime scanTime);

   /**
    * 
    * <code>Description: 根据日期查询故障列表</code>
    * <code>@return java.util.List<com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionTable></code>
    * <code>@param dateStr</code>
    *
    */
   @Query(value = "SELECT * FROM m_miner_exception AS Exce WHERE strftime('%Y-%m-%d', Exce.exce_time) = :dateStr", nativeQuery = true)
   List<MinerExceptionTable> findExcesByDay(@Param("dateStr") String dateStr);

   /**
    * Returns miner_dna only. There is no DISTINCT, so a miner with several matching rows appears
    * once per row.
    */
   @Query(value = "SELECT exce.miner_dna FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<String> findExceDnas(@Param("farmCode") String farmCode, @Param("scantime") LocalDateTime scanTime) ;

   /**
    * Same DNA projection, limited to one exception type; a miner repeats only if it has several
    * rows of that type.
    */
   @Query(value = "SELECT miner_dna FROM m_miner_exception AS exce WHERE exce.farm_code = :farmCode AND exce.exce_type = :exceType AND exce.exce_time > strftime('%Y-%m-%d %H:%M:%S', :scantime)", nativeQuery = true)
   List<String> findExceDnas(@Param("farmCode") String farmCode, @Param("exceType") int exceType, @Param("scantime") LocalDateTime scanTime);

   /**
    *
    * <code>Description: 根据农场编码删除</code>
    * <code>@return void</code>
    * <code>@param farmCode</code>
    *
    */
   @Modifying
   void deleteAllByFarmCode(String farmCode);

   /**
    * 根据设备唯一标识，不管异常类型，删除所有异常记录
    * @param minerDna
    */
   @Modifying
   void deleteAllByMinerDna(String minerDna);

   /**
    * Deletes every exception row of one factory within a farm, across all its shelves.
    */
   @Modifying
   void deleteAllByFarmCodeAndFactoryCode(String farmCode, String factoryCode);

   /**
    * 根据设备唯一标识和异常类型，删除异常记录
    * @param minerDna, exceType
    */
   @Modifying
   void deleteAllByMinerDnaAndExceType(String minerDna, int exceType);

   /**
    * <code>Description: 根据farmCode,factoryCode,shelfCode删除 </code>
    * <code>@return void</code>
    * <code>@param [farmCode, factoryCode, shelfCode]</code>
    *
    */
   @Modifying
   void deleteAllByFarmCodeAndFactoryCodeAndShelfCode(String farmCode, String factoryCode, String shelfCode);

}
