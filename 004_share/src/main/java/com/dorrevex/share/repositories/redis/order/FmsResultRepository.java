/*
 * Spring Data CRUD repository for FmsResult entities keyed by String ids, with no added methods.
 */
package com.dorrevex.share.repositories.redis.order;

import com.dorrevex.share.common.entities.redis.order.FmsResult;

import org.springframework.data.repository.CrudRepository;

public interface FmsResultRepository extends CrudRepository<FmsResult, String> {
}
