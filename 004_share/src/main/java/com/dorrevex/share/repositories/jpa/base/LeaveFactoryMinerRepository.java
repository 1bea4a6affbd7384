package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.LeaveFactoryMiner;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

/**
 * Description: 矿机出场表dao
 */
@Repository
public interface LeaveFactoryMinerRepository extends BaseRepository<LeaveFactoryMiner> {

}
