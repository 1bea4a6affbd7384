/*
 * Reads the role–permission link rows for a role or for a permission, and bulk-deletes all links
 * of a role.
 */
package com.dorrevex.share.repositories.jpa.shiro;

import com.dorrevex.share.common.entities.mysql.user.RolePermission;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface RolePermissionRepository extends BaseRepository<RolePermission> {

    List<RolePermission> findByRoleUid(String roleUid);

    List<RolePermission> findByPermissionUid(Long permissionUid);

    /**
     * JPQL bulk delete that returns the number of rows removed, for example 3 for a role holding
     * three permissions and 0 for an unknown role.
     */
    @Modifying
    @Query("DELETE FROM RolePermission rp WHERE rp.roleUid = :roleUid")
    int deleteByRoleUid(@Param("roleUid") String roleUid);
}
