/*
 * Spring Data JPA repository for a farm's electricity periods: lists them newest first, oldest
 * first or unordered, and delElecPeriodByFarm removes every period of a farm with a native delete.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.elec.ElecPeriodTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ElecPeriodTableRepository extends BaseRepository<ElecPeriodTable> {

    /**
     * Descending periodDate puts the latest period first; the next finder gives the reverse order.
     */
    List<ElecPeriodTable> findByFarmCodeOrderByPeriodDateDesc(String farmCode);

    List<ElecPeriodTable> findByFarmCodeOrderByPeriodDate(String farmCode);

    List<ElecPeriodTable> findByFarmCode(String farmCode);

    /**
     * 根据矿场标识删除
     *
     * @param farmCode
     */
    @Modifying
    @Query(value = "delete from m_elec_period as P where P.farm_code=:farmCode", nativeQuery = true)
    void delElecPeriodByFarm(String farmCode);
}
