/*
 * Spring Data CRUD repository for FmsCode entities keyed by String ids, with no added methods.
 */
package com.dorrevex.share.repositories.redis.order;

import com.dorrevex.share.common.entities.redis.order.FmsCode;

import org.springframework.data.repository.CrudRepository;

public interface FmsCodeRepository extends CrudRepository<FmsCode, String> {
}
