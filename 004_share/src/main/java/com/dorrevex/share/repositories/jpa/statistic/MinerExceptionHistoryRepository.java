/*
 * Gives CRUD access to MinerExceptionHistory rows through BaseRepository, with no extra queries.
 */
package com.dorrevex.share.repositories.jpa.statistic;

import com.dorrevex.share.common.entities.mysql.statistic.MinerExceptionHistory;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface MinerExceptionHistoryRepository extends BaseRepository<MinerExceptionHistory> {
}
