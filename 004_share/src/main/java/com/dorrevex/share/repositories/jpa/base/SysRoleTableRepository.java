/*
 * Spring Data repository that finds one role by name, uid or description, returning null on no
 * match, or lists a client organisation's roles.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.user.SysRoleTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public interface SysRoleTableRepository extends BaseRepository<SysRoleTable> {

    public SysRoleTable findByRoleName(String roleName);

    public SysRoleTable findByRoleUid(String roleUid);

    public List<SysRoleTable> findByClientOrgUid(String clientOrgUid);

    SysRoleTable findByRoleDescription(String roleDescription);
}
