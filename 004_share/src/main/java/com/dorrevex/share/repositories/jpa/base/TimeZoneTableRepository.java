/*
 * Spring Data repository for time zone rows.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.TimeZoneTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface TimeZoneTableRepository extends BaseRepository<TimeZoneTable>{

    /**
     * Returns the entity directly, or null when no row has this id.
     */
    TimeZoneTable findById(long id);

}
