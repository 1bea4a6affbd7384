/*
 * Fetches shelf seat count history rows whose transaction date equals the given string exactly,
 * with no range or farm filter.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.report.MShelfSeatNumHistoryTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface MShelfSeatNumHistoryRepository extends BaseRepository<MShelfSeatNumHistoryTable> {
    List<MShelfSeatNumHistoryTable>findByTransactionDate(String transactionDate);
}
