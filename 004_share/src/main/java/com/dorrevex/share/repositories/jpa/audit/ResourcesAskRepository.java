/*
 * Spring Data JPA repository for resource request rows, adding to the inherited CRUD and
 * specification queries a lookup of every row belonging to one flow number.
 */
package com.dorrevex.share.repositories.jpa.audit;

import com.dorrevex.share.common.entities.mysql.audit.ResourcesAskTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface ResourcesAskRepository extends BaseRepository<ResourcesAskTable> {


    List<ResourcesAskTable> findByFlowNo(String flowNo);

}
