/*
 * Reads and removes coin history rows (MCoinsHistoryTable) keyed by a String transactionDate. It
 * offers a lookup for one date, an inclusive range listing, and a native delete of one date's
 * rows.
 */
package com.dorrevex.share.repositories.jpa.report;

import com.dorrevex.share.common.entities.mysql.report.MCoinsHistoryTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface CoinsHistoryRepository extends BaseRepository<MCoinsHistoryTable> {

    MCoinsHistoryTable findByTransactionDate(String transactionDate) ;
    /**
     * Between includes both ends and compares the Strings as text, so startTime and endTime must
     * use the same date format as the stored values.
     */
    List<MCoinsHistoryTable>  findByTransactionDateIsBetween(String startTime,String endTime);
    @Transactional
    @Modifying
    @Query( nativeQuery = true, value = "delete from m_coins_history as t where t.transaction_date = :date ")
    void deleteByTransactionDate(@Param("date")String transactionDate);
}
