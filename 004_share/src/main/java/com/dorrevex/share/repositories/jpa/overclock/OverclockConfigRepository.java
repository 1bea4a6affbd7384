/*
 * Data access for per-miner overclock configuration rows in m_overclock_config, keyed by global
 * code and grouped by farm, factory, shelf and NUC. A native join pairs each configured miner of a
 * farm with its record from receiver_miner_record. Native deletes clear config rows by shelf,
 * factory, farm, or farm plus NUC, each in its own transaction, and a native count sizes a
 * factory. JPQL updates set configStatus for a whole farm or a single miner. Each update has one
 * overload that also writes updateTime and one that leaves it untouched.
 */
package com.dorrevex.share.repositories.jpa.overclock;

import com.dorrevex.share.common.entities.mysql.overclock.OverclockConfigTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface OverclockConfigRepository extends BaseRepository<OverclockConfigTable> {
	/**
	 * Returns the miner's config row, or null when none exists; more than one match makes Spring
	 * Data throw.
	 */
	OverclockConfigTable findByGlobalCode(String globalCode);
	
	/**
	 * Returns the farm's row with the greatest updateTime, or null when the farm has no rows; ties
	 * come back in no fixed order.
	 */
	OverclockConfigTable findFirstByFarmCodeOrderByUpdateTimeDesc(String farmCode);

	/**
	 * 按配置状态加载某农场已上架且运行时长达到下限的矿机
	 * @param farmCode
	 * @param configStatus
	 * @param minElapsed
	 * @return 矿机配置及首次记录的数据
	 */
	@Query(value = " SELECT c.global_code AS globalCode,c.strategy_No as strategyNo,c.farm_code AS farmCode,c.nuc_code AS nucCode, c.miner_ip AS minerIp, r.dna AS dna,r.sn AS sn,r.elapsed AS firstElapsed,r.temp AS firstTemp, r.ps AS firstPs,r.ghsspd AS firstGhsspd FROM receiver_miner_record r LEFT JOIN m_overclock_config c ON r.global_code =c.global_code WHERE c.config_status = :configStatus AND c.farm_code =:farmCode AND r.elapsed >=:minElapsed  AND r.shelf_status =1", nativeQuery = true)
	List<Map<String, Object>> queryRecordByFarmCodeAndStatus(String farmCode,Integer configStatus,Integer minElapsed);

	
	/**
	 * 清除某个货架的群控记录
	 * @param shelfUid
	 */
	@Transactional
	@Modifying
	@Query(value = "delete  from m_overclock_config  where shelf_uid = :shelfUid ", nativeQuery = true)
	void deleteByShelfUid(String shelfUid);
	
	/**
	 * 清除某个厂房的群控记录
	 * @param factoryUid
	 */
	@Transactional
	@Modifying
	@Query(value = "delete from m_overclock_config  where factory_uid = :factoryUid ", nativeQuery = true)
	void deleteByFactoryUid(String factoryUid);
	
	/**
	 * 清除某个农场的群控记录
	 * @param farmCode
	 */
	@Transactional
	@Modifying
	@Query(value = "delete from m_overclock_config where farm_code  = :farmCode ", nativeQuery = true)
	void deleteByFarmCode(String farmCode);

	/**
	 * 清除某个农场某个NUC的群控记录
	 * @param farmCode
	 * @param nucCode
	 */
	@Transactional
	@Modifying
	@Query(value = "delete from m_overclock_config where farm_code  = :farmCode and nuc_code = :nucCode", nativeQuery = true)
	void deleteByFarmAndNuc(String farmCode, String nucCode);

	
	
	/**
	 * 统计群控配置表中某厂房的记录数
	 * @param factoryUid
	 * @return
	 */
	@Query(value = "select COUNT(1) from m_overclock_config where factory_Uid = :factoryUid", nativeQuery = true)
	Integer findByFactoryUidCount(String factoryUid);


	/**
	 * 修改某个矿场矿机的配置状态
	 * @param configStatus 配置状态
	 * @param farmCode
	 */
	@Modifying(clearAutomatically = true)
	@Query("update OverclockConfigTable t set t.configStatus=:configStatus,t.updateTime=:updateTime where t.farmCode=:farmCode ")
	void updateConfigByFarmCode(String farmCode,String updateTime, Integer configStatus);

	/**
	 * 修改某个矿场矿机的配置状态
	 * @param configStatus 配置状态
	 * @param farmCode
	 */
	@Modifying(clearAutomatically = true)
	@Query("update OverclockConfigTable t set t.configStatus=:configStatus where t.farmCode=:farmCode ")
	void updateConfigByFarmCode(String farmCode, Integer configStatus);

	/**
	 * 修改某台矿机的配置状态
	 * @param configStatus 配置状态
	 * @param globalCode
	 */
	@Modifying(clearAutomatically = true)
	@Query("update OverclockConfigTable t set t.configStatus=:configStatus,t.updateTime=:updateTime where t.globalCode=:globalCode ")
	void updateConfigByGlobalCode(String globalCode,String updateTime, Integer configStatus);

	/**
	 * 修改某台矿机的配置状态
	 * @param configStatus 配置状态
	 * @param globalCode
	 */
	@Modifying(clearAutomatically = true)
	@Query("update OverclockConfigTable t set t.configStatus=:configStatus where t.globalCode=:globalCode ")
	void updateConfigByGlobalCode(String globalCode, Integer configStatus);

	 /**
	  * A derived count, so it returns 0 rather than null when no row of the farm has that status.
	  */
	 int  countByFarmCodeAndConfigStatus(String farmCode,Integer configStatus);
}
