/*
 * Service contract for following, listing and unfollowing users, keyed by the follower's id and
 * the followed id.
 */
package com.dorrevex.station.message.service;

import com.dorrevex.station.message.common.entity.UserFollowEntity;

import java.util.List;

public interface UserFollowService {

    void addUserFollow(String uid, String followUid);

    List<UserFollowEntity> queryUserFollow(String userId);

    int userUnfollow(String userId, String followUid);
}
