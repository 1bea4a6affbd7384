/*
 * Looks up overclock strategies, either all strategies of one overclock type or the single one
 * with a given strategy number.
 */
package com.dorrevex.share.repositories.jpa.overclock;

import com.dorrevex.share.common.entities.mysql.overclock.OverclockStrategyTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface OverclockStrategyRepository extends BaseRepository<OverclockStrategyTable> {
	/**
	 * 分档策略还是统一策略
	 * @param overclockType
	 * @return
	 */
	List<OverclockStrategyTable> findByOverclockType(Integer overclockType);
	
	/**
	 * Returns null when no strategy has this number; several matches make Spring Data throw.
	 */
	OverclockStrategyTable findByStrategyNo(String strategyNo);
}
