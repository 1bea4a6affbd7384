/*
 * Spring Data JPA repository for client electricity price records, listed by farm or overall with
 * the newest cdate first.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.client.MClientElectPriceRecond;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ElecPriceRecordRepository extends BaseRepository<MClientElectPriceRecond> {

    /**
     * 根据矿场查询执行记录表
     *
     * @param farmCode
     * @return
     */
    List<MClientElectPriceRecond> findByFarmCodeOrderByCdateDesc(String farmCode);

    List<MClientElectPriceRecond> findAllByOrderByCdateDesc();

    /**
     * Takes an Integer id as an overload beside the inherited Long version; the argument type
     * picks which one runs.
     */
    void deleteById(Integer id);

}
