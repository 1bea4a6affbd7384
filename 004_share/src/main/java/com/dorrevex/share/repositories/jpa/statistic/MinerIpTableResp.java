/*
 * Declares no queries of its own, so only the operations inherited from BaseRepository are
 * available for MinerIpRecord.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.redis.base.MinerIpRecord;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface MinerIpTableResp extends BaseRepository<MinerIpRecord>{


}
