/*
 * Repository for the farm miner history table; findAll is redeclared only to return every row as a
 * List, unfiltered.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.report.MFarmMinerHistoryTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MFarmMinerHistoryRepository extends BaseRepository<MFarmMinerHistoryTable> {
    @Override
    List<MFarmMinerHistoryTable> findAll();
}
