/*
 * Spring Data JPA repository for exception types, adding a single-result lookup by the integer
 * abnormal type that throws when two rows share one.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.base.ExceptionTypeTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import org.springframework.stereotype.Repository;

@Repository
public interface ExceptionTypeRepository extends BaseRepository<ExceptionTypeTable> {
    /**
     * 根据异常类型查询
     *
     * @param abnormalType
     * @return
     */
    ExceptionTypeTable findByAbnormalType(Integer abnormalType);
}
