package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.NucRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

/**
 * <code>Description: 超算记录表Repository</code>
 *
 */
@Repository
public interface NucRecordTableRepository extends BaseRepository<NucRecordTable> {

    /**
     * description:查询超算信息
     * @param nucUid
     */
    NucRecordTable findByNucUid(String nucUid);
}
