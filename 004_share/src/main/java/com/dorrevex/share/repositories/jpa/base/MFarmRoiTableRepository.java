/*
 * Reads farm ROI rows by transaction date, alone or with a farm code, and clears a whole date at
 * once.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.report.MFarmRoiTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MFarmRoiTableRepository extends BaseRepository<MFarmRoiTable> {
    List<MFarmRoiTable> findByTransactionDate(String transactionDate);
    MFarmRoiTable findByFarmCodeAndTransactionDate(String farmCode,String transactionDate);
    @Modifying
    @Transactional
    @Query(value = "delete from m_farm_roi_info as t where t.TRANSACTION_DATE = :date ",nativeQuery = true)
    void deleteByTransactionDate(@Param("date")String transactionDate);
}
