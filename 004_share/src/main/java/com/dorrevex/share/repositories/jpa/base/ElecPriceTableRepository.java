/*
 * Spring Data JPA repository for electricity prices: findByFarmCode returns a single row and
 * throws if a farm has several, and delElecPriceByFarm removes a farm's rows with a native delete
 * that needs the caller's transaction.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.elec.ElecPriceTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface ElecPriceTableRepository extends BaseRepository<ElecPriceTable> {

    /**
     * 根据矿场查询
     *
     * @param farmCode
     * @return
     */
    ElecPriceTable findByFarmCode(String farmCode);

    /**
     * 根据矿场标识删除
     *
     * @param farmCode
     */
    @Modifying
    @Query(value = "delete from m_elec_price as P where P.farm_code=:farmCode", nativeQuery = true)
    void delElecPriceByFarm(String farmCode);
}
