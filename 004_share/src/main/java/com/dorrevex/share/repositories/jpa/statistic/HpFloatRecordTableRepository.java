/*
 * Reads HpFloatRecordTable rows by farm and read status or by record id, and sets one record's
 * read_status through a native update.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.HpFloatRecordTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface HpFloatRecordTableRepository extends BaseRepository<HpFloatRecordTable> {
    List<HpFloatRecordTable> findByFarmCodeAndReadStatus(String farmCode, Integer readStatus);

    HpFloatRecordTable findByRecordUid(String recordUid);

    /**
     * Declares its own transaction, so it can be called without one already open; a recordUid with
     * no matching row updates nothing and raises no error.
     */
    @Transactional
    @Modifying
    @Query(nativeQuery = true,value = "update m_hp_float_record as hpfloat set read_status = :readStatus where hpfloat.record_uid = :recordUid ")
    void updateReadStatus(@Param("recordUid") String recordUid, @Param("readStatus") Integer readStatus);
}
