package com.dorrevex.station.message.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorrevex.station.message.AppTestBase;
import com.dorrevex.station.message.common.entity.UserFollowEntity;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class UserFollowServiceTest extends AppTestBase {

    @Autowired
    private UserFollowService userFollowService;

    private List<String> follows(String uid) {
        return userFollowService.queryUserFollow(uid).stream().map(UserFollowEntity::getFollowUid).sorted().toList();
    }

    @Test
    void followsListsAndUnfollows() {
        String uid = UUID.randomUUID().toString();
        userFollowService.addUserFollow(uid, "a");
        userFollowService.addUserFollow(uid, "b");
        assertEquals(List.of("a", "b"), follows(uid));
        assertEquals(1, userFollowService.userUnfollow(uid, "a"));
        assertEquals(List.of("b"), follows(uid));
    }
}
