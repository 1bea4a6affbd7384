/*
 * Looks up a miner serial-number record by IP address.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.record.MinerSnRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

public interface MinerSnRecordTableRepository extends BaseRepository<MinerSnRecordTable> {

    /**
     * Returns null when no row has this IP; several matches make Spring Data throw.
     */
    MinerSnRecordTable findByIp(String ip);
    
}
