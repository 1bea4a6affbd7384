/*
 * Reads a miner log record by farm, NUC and miner IP.
 */
package com.dorrevex.share.repositories.jpa.record;

import com.dorrevex.share.common.entities.mysql.record.MinerLogRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

public interface MinerLogRecordTableRepository extends BaseRepository<MinerLogRecordTable> {

    /**
     * Returns one matching row or null; with several matches, no ordering decides which one is
     * returned.
     */
    MinerLogRecordTable findFirstByFarmCodeAndNucCodeAndMinerIp(String farmCode, String nucCode, String minerIp);

}
