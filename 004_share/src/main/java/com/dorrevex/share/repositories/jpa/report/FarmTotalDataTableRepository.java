/*
 * Gives CRUD access to FarmTotalDataTable rows through BaseRepository alone and adds no queries of
 * its own.
 */
package com.dorrevex.share.repositories.jpa.report;

import com.dorrevex.share.common.entities.mysql.report.FarmTotalDataTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface FarmTotalDataTableRepository extends BaseRepository<FarmTotalDataTable> {
}
