/*
 * Data access for per-miner overclock result rows in m_overclock_record, each holding a first and
 * a current hash rate. Rows are found, counted and deleted by global code or farm, and native
 * queries turn now_ghsspd minus first_ghsspd into gains per miner or per farm.
 */
package com.dorrevex.share.repositories.jpa.overclock;

import com.dorrevex.share.common.entities.mysql.overclock.OverclockRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * The farm gain sums only positive differences; for example, miners with gains 5, -3 and 2 give 7.
 * SUM over no rows is null, so the BigDecimal can be null. The per-miner query starts from the
 * config table, so a configured miner with no record still appears, with null increaseSum,
 * overclockStatus and standardStatus.
 */
@Repository
public interface OverclockRecordRepository extends BaseRepository<OverclockRecordTable> {


	/**
	 * Returns null when the miner has no overclock record.
	 */
	OverclockRecordTable findByGlobalCode(String globalCode);
	
	/**
	 * 删除某台矿机的超频记录
	 * @param globalCode
	 */
	@Modifying
	@Transactional
	@Query(value = "delete from m_overclock_record as t where t.global_code = :globalCode ", nativeQuery = true)
	void deleteByGlobalCode(@Param("globalCode") String globalCode);
	

	/**
	 * Returns an empty list when the farm has no records.
	 */
	List<OverclockRecordTable> findByFarmCode(String farmCode);

	/**
	 * 删除某个农场的超频记录
	 * @param farmCode
	 */
	@Modifying
	@Transactional
	@Query(value = "delete from m_overclock_record as t where t.farm_code = :farmCode ", nativeQuery = true)
	void deleteByFarmCode(@Param("farmCode") String farmCode);

	/**
	 * A derived count, so it returns 0 for an unknown farm.
	 */
	int countByFarmCode(String farmCode);
	
	
	/**
	 * 计算该农场能提多少算力
	 * @param farmCode 
	 * @return
	 */
	@Query(value = "SELECT SUM(s) FROM ( SELECT now_ghsspd-first_ghsspd AS s FROM m_overclock_record WHERE farm_code =:farmCode AND now_ghsspd-first_ghsspd>0 ) t ", nativeQuery = true)
	BigDecimal queryGhsspdSumByFarmCode(String farmCode);

	/**
	 * 农场ID查询群控记录
	 * @param farmCode
	 * @return
	 */
	@Query(value = "SELECT c.config_status AS configStatus,c.farm_code AS farmCode,c.nuc_code AS nucCode,c.miner_ip As minerIp,c.global_code AS globalCode,r.now_ghsspd-r.first_ghsspd AS increaseSum,r.overclock_status as overclockStatus,r.standard_status as standardStatus FROM m_overclock_config c LEFT JOIN m_overclock_record r ON c.global_code = r.global_code  WHERE c.farm_code =:farmCode ", nativeQuery = true)
	List<Map<String, Object>> queryMinerIncreaseByFarmCode(String farmCode);

	/**
	 * 查询提升效果
	 * @param farmCode
	 * @param dna
	 * @return
	 */
	@Query(value = "SELECT now_ghsspd-first_ghsspd AS increaseSum FROM m_overclock_record where farm_code =:farmCode and dna=:dna", nativeQuery = true)
	BigDecimal queryMinerIncreaseByFarmCodeAndDna(String farmCode,String dna);
	

}
