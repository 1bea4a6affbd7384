package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.CountryEnCn;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

/**
 * 国家英中文映射表
 */
@Repository
public interface CountryEnCnRepository extends BaseRepository<CountryEnCn> {

}
