/*
 * Plain repository for miner brand rows, using only the operations inherited from BaseRepository.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.MinerBrandTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface  MinerBrandRepository extends BaseRepository<MinerBrandTable> {
}
