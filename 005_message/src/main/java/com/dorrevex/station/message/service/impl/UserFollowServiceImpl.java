/*
 * Handles follows by building a UserFollowEntity or passing ids straight to UserFollowMapper.
 * Insert and delete failures become BizException carrying the matching OltpRpcdEnum message, while
 * the list query lets errors pass unchanged.
 */
package com.dorrevex.station.message.service.impl;

import com.dorrevex.station.message.common.bean.BizException;
import com.dorrevex.station.message.common.entity.UserFollowEntity;
import com.dorrevex.station.message.common.enums.OltpRpcdEnum;
import com.dorrevex.station.message.mapper.UserFollowMapper;
import com.dorrevex.station.message.service.UserFollowService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserFollowServiceImpl implements UserFollowService {

    @Autowired
    private UserFollowMapper userFollowMapper;

    @Override
    public void addUserFollow(String uid, String followUid) {
        UserFollowEntity userFollowEntity = new UserFollowEntity();
        userFollowEntity.setUid(uid);
        userFollowEntity.setFollowUid(followUid);
        try {
            userFollowMapper.insertUserFollow(userFollowEntity);
        } catch (Exception e) {
            // The original exception travels as the cause, so the database error stays visible
            // under the general insert-failure message.
            throw new BizException(e, OltpRpcdEnum.SQL_INSERT_ERROR.getRespMsg());

        }
    }

    @Override
    public List<UserFollowEntity> queryUserFollow(String userId) {
        return userFollowMapper.selectUserFollowsByUserId(userId);
    }

    @Override
    public int userUnfollow(String userId, String followUid) {
        try {
            // Returns the mapper's int result from the delete; a failure is wrapped with the
            // delete-failure message and the original cause.
            return userFollowMapper.deleteUserFollowsByUserId(userId, followUid);
        } catch (Exception e) {
            throw new BizException(e, OltpRpcdEnum.SQL_DELETE_ERROR.getRespMsg());
        }
    }
}
