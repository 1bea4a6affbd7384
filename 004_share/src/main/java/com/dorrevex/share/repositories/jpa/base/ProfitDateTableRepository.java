/*
 * Spring Data repository whose derived queries read ProfitDateTable rows by date type, date string
 * or both.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.elec.ProfitDateTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ProfitDateTableRepository extends BaseRepository<ProfitDateTable> {

    List<ProfitDateTable> findAllByDateTypeAndDate(int dateType, String date);

    List<ProfitDateTable> findAllByDateType(int dateType);

    /**
     * Returns at most 30 rows of that date type, newest cdate first.
     */
    List<ProfitDateTable> findFirst30ByDateTypeOrderByCdateDesc(int dateType);

    ProfitDateTable findByDate(String date);
}
