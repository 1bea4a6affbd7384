/*
 * Looks up Permission rows by parent, by highest permissionUid, or by id.
 */
package com.dorrevex.share.repositories.jpa.shiro;

import com.dorrevex.share.common.entities.mysql.user.Permission;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface PermissionRepository extends BaseRepository<Permission> {

    List<Permission> findByParentId(Long parentId);

    /**
     * Sorts by permissionUid in descending order and takes one row, the one with the largest uid;
     * returns null on an empty table.
     */
    Permission findFirstByOrderByPermissionUidDesc();

    List<Permission> findByParentIdOrderByPermissionUid(Long parentId);

    Permission findById(long permissionUid);
}
