/*
 * Spring Data repository for seat heat-map layout rows: it reads one shelf's rows in creation
 * order and bulk-deletes rows by shelf, factory or farm.
 */
package com.dorrevex.share.repositories.jpa.heatmap;

import com.dorrevex.share.common.entities.mysql.heatmap.SeatHeatMapLayoutTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.stereotype.Repository;

@Repository
public interface SeatHeatMapLayoutTableRepository extends BaseRepository<SeatHeatMapLayoutTable> {
    /**
     * Returns the shelf's rows sorted by cdate ascending, or an empty list when the shelf has
     * none.
     */
    List<SeatHeatMapLayoutTable> findAllByShelfUidOrderByCdateAsc(String shelfUid);

    /**
     * A derived delete first loads the matching entities, then removes each one through the entity
     * manager.
     */
    @Modifying
    void deleteAllByShelfUid(String shelfUid);
    @Modifying
    void deleteAllByFactoryUid(String factoryUid);
    @Modifying
    void deleteAllByFarmCode(String farmCode);
}
