/*
 * Deprecated repository over m_miner_sn that looks up a miner by DNA and deletes miners by serial
 * number.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.MinerSnTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Deprecated
@Repository
public interface MinerSnTableRepository extends BaseRepository<MinerSnTable> {
    /**
     * Bulk native delete of every row whose sn is in the list, run in its own transaction.
     */
    @Transactional
    @Modifying
    @Query(value = "delete from m_miner_sn where sn in :snList",nativeQuery = true)
    void delBySn(List<String> snList);

    public MinerSnTable findByDna(String dna);
}
