/*
 * Spring Data repository for user-to-role links in m_user_role, read by user or role uid, with
 * native joins to m_sys_role for role names.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.user.SysUserRoleTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface SysUserRoleTableRepository extends BaseRepository<SysUserRoleTable> {

    public SysUserRoleTable findByUserUid(String userUid);

    /**
     * Returns one role name, so a user is expected to have at most one role row.
     */
    @Query(value = "select role.role_name as roleName from m_user_role as userRole  " +
            " left join m_sys_role as role on role.role_uid = userRole.role_uid " +
            " where userRole.user_uid= :userUid", nativeQuery = true)
    public String findRoleNameByUserUid(String userUid);

    /**
     * The role-name condition keeps only links whose role exists, and each result is a user uid
     * despite the column alias.
     */
    @Query(value = "select userRole.user_uid as roleName from m_user_role as userRole  " +
            " left join m_sys_role as role on role.role_uid = userRole.role_uid " +
            " where role.role_name= :roleName", nativeQuery = true)
    public List<String> findUserUidByRoleName (String roleName);

    List<SysUserRoleTable> findByRoleUid (String roleUid);
}
