/*
 * Spring Data repository that finds users by name, phone, email, uid, status or client
 * organisation, and deletes one user by uid through a native statement.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.user.SysUserTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * 用户数据表Repository
 */
@Repository
public interface SysUserTableRepository extends BaseRepository<SysUserTable> {

    /**
     * 通过用户名查找用户
     * @param userName
     * @return
     */
    public SysUserTable findByUserName(String userName);

    public List<SysUserTable> findAllByUserStatus(int userStatus);


    /**
     * Opens its own transaction when none is active. The native delete bypasses the persistence
     * context, so user entities that are already loaded are not changed.
     */
    @Modifying
    @Transactional
    @Query(value = "delete from m_sys_user as user1 where user1.user_uid=:userUid",nativeQuery = true)
    void userUidDelete(String userUid);

    public SysUserTable findByPhone(String phone);

    public SysUserTable findByEmail(String email);

    SysUserTable findByUserUid(String userUid);

    List<SysUserTable> findByClientOrgUid(String clientOrgUid);
}
