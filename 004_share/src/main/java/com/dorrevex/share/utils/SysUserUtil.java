/*
 * Looks up users and roles by user id through three repositories, and adds new farm codes to each
 * user's farm list. getRole first finds the role name linked to the user, then the role with that
 * name. getUserAdminFlag reuses getRoleName and maps the result onto 1, 0 or null.
 * updateUserFarmCode loads every user and rewrites the JSON array stored in farmCode.
 */
package com.dorrevex.share.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorrevex.share.common.entities.mysql.user.SysRoleTable;
import com.dorrevex.share.common.entities.mysql.user.SysUserTable;
import com.dorrevex.share.repositories.jpa.base.SysRoleTableRepository;
import com.dorrevex.share.repositories.jpa.base.SysUserRoleTableRepository;
import com.dorrevex.share.repositories.jpa.base.SysUserTableRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SysUserUtil {

    @Autowired
    private SysRoleTableRepository sysRoleTableRepository;

    @Autowired
    private SysUserTableRepository sysUserTableRepository;

    @Autowired
    private SysUserRoleTableRepository sysUserRoleTableRepository;

    /**
     * 获取角色
     *
     * @param userMid
     * @return
     */
    public SysRoleTable getRole(String userMid) {
        // Two lookups: user id to role name, then role name to role row.
        String roleName = sysUserRoleTableRepository.findRoleNameByUserUid(userMid);
        return sysRoleTableRepository.findByRoleName(roleName);
    }

    /**
     * 获取用户
     *
     * @param userMid
     * @return
     */
    public SysUserTable getUser(String userMid) {
        return sysUserTableRepository.findByUserUid(userMid);
    }

    /**
     * 获取用户角色名字
     *
     * @param userMid
     * @return
     */
    public String getRoleName(String userMid) {
        return sysUserRoleTableRepository.findRoleNameByUserUid(userMid);
    }

    /**
     * 获取用户是否是管理员
     *
     * @param userMid
     * @return
     */
    public Integer getUserAdminFlag(String userMid) {
        String roleName = getRoleName(userMid);
        // superadmin gives 1, any other role name gives 0, and a user with no role name gives
        // null, so callers must handle three outcomes.
        if ("superadmin".equals(roleName)) {
            return 1;
        } else if (roleName != null) {
            return 0;
        }
        return null;
    }

    /**
     * 新增以后、向所有用户的矿场中增加新增的矿场id
     *
     * @param farmCode
     */
    public void updateUserFarmCode(String farmCode) {
        List<SysUserTable> users = sysUserTableRepository.findAll();
        for (SysUserTable user : users) {
            String userFarmCodes = user.getFarmCode();
            // farmCode holds a JSON array string. ["F1"] with new code F2 becomes ["F1","F2"] and
            // is saved. Users that already hold the code are left as they are and not saved again.
            JSONArray farmCodeArray = JSONObject.parseArray(userFarmCodes);
            if (!farmCodeArray.contains(farmCode)) {
                farmCodeArray.add(farmCode);
                user.setFarmCode(farmCodeArray.toJSONString());
                sysUserTableRepository.save(user);
            }
        }
    }
}
