package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.CityEnCn;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * 城市英中文映射表
 */
@Repository
public interface CityEnCnRepository extends BaseRepository<CityEnCn> {

    /**
     * 根据国家标识查询城市
     *
     * @param countryId
     * @return
     */
    List<CityEnCn> findByCountryId(String countryId);

}
