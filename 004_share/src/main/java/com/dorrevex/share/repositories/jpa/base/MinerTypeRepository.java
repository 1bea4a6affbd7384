/*
 * Looks up miner type rows by type code, brand code, uid or theoryHp, and lists types sorted by
 * type name.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.MinerTypeTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface MinerTypeRepository extends BaseRepository<MinerTypeTable> {
    List<MinerTypeTable> findAllByOrderByTypeName();

    MinerTypeTable findByTypeCode(String typeCode);

    MinerTypeTable findFirstByMinerTypeUid(String minerTypeUid);

    public List<MinerTypeTable> findAllByBrandCodeOrderByTypeName(String brandCode);

    public MinerTypeTable findByBrandCodeAndTypeCode(String brandCode,String typeCode);

    /**
     * Returns each row whose type_code is neither null nor empty, one entry per row.
     */
    @Query(value = "SELECT * FROM m_miner_type WHERE type_code IS NOT NULL AND type_code != ''",nativeQuery = true)
    public List<MinerTypeTable> findDistinctNonEmptyTypeName();

    public List<MinerTypeTable> findAllByTypeCodeIn(List<String> typeCodes);

    /**
     * Single result: null when no type has this theoryHp, and an exception when several do.
     */
    public MinerTypeTable findByTheoryHp(Integer theoryHp);
}
