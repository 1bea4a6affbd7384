/*
 * Writes login records. Before saving a new record for the account and login type, it takes the
 * most recent record by login time and saves it again with logoutTime set to null.
 */
package com.dorrevex.share.utils;

import cn.hutool.core.util.ObjectUtil;

import com.dorrevex.share.common.entities.mysql.record.LoginRecord;
import com.dorrevex.share.repositories.jpa.record.LoginRecordRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RecordUtil {

    @Autowired
    private LoginRecordRepository loginRecordRepository;

    /**
     * 登录记录
     * @param account
     * @param loginType
     */
    public void login(String account, String loginType) {
        // The newest record is picked over the whole table, not filtered by account.
        LoginRecord lastRecord = loginRecordRepository.findTopByOrderByLoginTimeDesc();
        if (ObjectUtil.isNotEmpty(lastRecord)){
            lastRecord.setLogoutTime(null);
            loginRecordRepository.save(lastRecord);
        }
        LoginRecord loginRecord = new LoginRecord();
        loginRecord.setLoginUser(account);
        loginRecord.setLoginType(loginType);
        loginRecord.setLoginTime(null);
        loginRecordRepository.save(loginRecord);
    }
}
