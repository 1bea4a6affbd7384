/*
 * Checks user and role lookups in MapperService and SysUserUtil, the admin flag derived from the
 * role name, and the appending of a farm to every user. It then checks that RecordUtil.login
 * stamps a logout time on the earlier login record. Each user, role and account is built from
 * random UUIDs, so the shared database holds no clashes.
 */
package com.dorrevex.share.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.dorrevex.share.common.entities.mysql.record.LoginRecord;
import com.dorrevex.share.common.entities.mysql.user.SysRoleTable;
import com.dorrevex.share.common.entities.mysql.user.SysUserRoleTable;
import com.dorrevex.share.common.entities.mysql.user.SysUserTable;
import com.dorrevex.share.repositories.jpa.base.SysRoleTableRepository;
import com.dorrevex.share.repositories.jpa.base.SysUserRoleTableRepository;
import com.dorrevex.share.repositories.jpa.base.SysUserTableRepository;
import com.dorrevex.share.repositories.jpa.record.LoginRecordRepository;
import com.dorrevex.share.repositories.mapper.base.MapperService;
import com.dorrevex.station.message.AppTestBase;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** 系统用户与角色 (MapperService, SysUserUtil) 以及登录记录 (RecordUtil) */
class SysUserRecordUtilTest extends AppTestBase {

    @Autowired
    private SysUserUtil sysUserUtil;
    @Autowired
    private RecordUtil recordUtil;
    @Autowired
    private MapperService mapperService;
    @Autowired
    private SysUserTableRepository userRepository;
    @Autowired
    private SysRoleTableRepository roleRepository;
    @Autowired
    private SysUserRoleTableRepository userRoleRepository;
    @Autowired
    private LoginRecordRepository loginRecordRepository;

    private static String uid() {
        return UUID.randomUUID().toString();
    }

    @Test
    void findsUsersRolesAdminFlagAndAddsFarmToEveryUser() {
        // A random role name, cut to 30 characters, marks the operator's role.
        String roleName = uid().substring(0, 30);
        // The three users cover an ordinary role, the role named superadmin, and no role at all.
        SysUserTable operator = user(roleName), admin = user("superadmin"), noRole = user(null);

        assertEquals(operator.getUserUid(), mapperService.getSysUserByUserName(operator.getUserName()).getUserUid());
        assertTrue(mapperService.getAllSysUser().stream().anyMatch(u -> admin.getUserUid().equals(u.getUserUid())));
        assertEquals(operator.getUserName(), sysUserUtil.getUser(operator.getUserUid()).getUserName());
        assertEquals(roleName, sysUserUtil.getRole(operator.getUserUid()).getRoleName());
        // The flag is 0 for an ordinary role, 1 for superadmin, and null when the user has no
        // role.
        assertEquals(0, sysUserUtil.getUserAdminFlag(operator.getUserUid()));
        assertEquals(1, sysUserUtil.getUserAdminFlag(admin.getUserUid()));
        assertNull(sysUserUtil.getUserAdminFlag(noRole.getUserUid()));
        // The password carries the pw- marker, so its absence shows that toString leaves it out.
        assertFalse(operator.toString().contains("pw-"));

        String farm = uid();
        sysUserUtil.updateUserFarmCode(farm);
        // The farm is appended to the user's JSON array after the F0 it started with, even for a
        // user without a role.
        assertEquals(List.of("F0", farm), JSON.parseArray(sysUserUtil.getUser(noRole.getUserUid()).getFarmCode(), String.class));
    }

    /**
     * Saves a user whose name is the first 30 characters of its uid and whose farm list is the
     * JSON array with F0; a non-null role name also creates the role and links it to the user.
     */
    private SysUserTable user(String roleName) {
        SysUserTable user = new SysUserTable();
        user.setUserRandomUUID();
        user.setUserName(user.getUserUid().substring(0, 30));
        user.setRealName("real");
        user.setFarmCode("[\"F0\"]");
        user.setUserPassword("pw-" + user.getUserUid());
        userRepository.save(user);
        if (roleName != null) {
            SysRoleTable role = SysRoleTable.createSysRole();
            role.setRoleName(roleName);
            roleRepository.save(role);
            SysUserRoleTable userRole = new SysUserRoleTable();
            userRole.setUserRoleRandomUUID();
            userRole.setUserUid(user.getUserUid());
            userRole.setRoleUid(role.getRoleUid());
            userRoleRepository.save(userRole);
        }
        return user;
    }

    @Test
    void loginRecordsItsTimeAndStampsThePreviousLogout() throws InterruptedException {
        String first = uid(), second = uid();
        recordUtil.login(first, "web");
        // The pause puts the second login more than a second after the first.
        Thread.sleep(1100);
        recordUtil.login(second, "app");
        // The second login is for another account, yet the first record now has a logout time
        // while the new one has none.
        LoginRecord firstRecord = record(first), secondRecord = record(second);
        assertEquals("web", firstRecord.getLoginType());
        assertNotNull(firstRecord.getLoginTime());
        assertNotNull(firstRecord.getLogoutTime());
        assertNotNull(secondRecord.getLoginTime());
        assertNull(secondRecord.getLogoutTime());
    }

    /**
     * Returns the first login record of the account and throws if there is none.
     */
    private LoginRecord record(String account) {
        return loginRecordRepository.findAll().stream()
                .filter(r -> account.equals(r.getLoginUser())).findFirst().orElseThrow();
    }
}
