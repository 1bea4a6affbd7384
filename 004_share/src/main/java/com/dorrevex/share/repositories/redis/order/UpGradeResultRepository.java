/*
 * Spring Data CRUD repository for UpGradeResult entities keyed by String ids, with no added
 * methods.
 */
package com.dorrevex.share.repositories.redis.order;

import com.dorrevex.share.common.entities.redis.order.UpGradeResult;

import org.springframework.data.repository.CrudRepository;

public interface UpGradeResultRepository extends CrudRepository<UpGradeResult, String> {
}
