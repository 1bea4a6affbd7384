/*
 * Spring Data JPA repository for farm profile rows, read one per farm and removed by farm code.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.FarmProTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 矿场资料表Repository
 */
@Repository
public interface FarmProTableRepository extends BaseRepository<FarmProTable> {
    FarmProTable findByFarmCode(String farmCode);

    /**
     * JPQL bulk delete that skips entity callbacks and needs the caller's transaction.
     */
    @Modifying
    @Query("delete from FarmProTable farmpro where farmpro.farmCode = :farmCode")
    void deleteFarmProTableByFarmCode(String farmCode);
}
