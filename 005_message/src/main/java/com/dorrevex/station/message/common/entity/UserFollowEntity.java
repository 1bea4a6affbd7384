/*
 * Holds one user_follow row: a uid and the followUid it follows.
 */
package com.dorrevex.station.message.common.entity;

import lombok.Data;

/***
 * 用户关注(user_follow)
 */
@Data
public class UserFollowEntity {

    private String uid;
    private String followUid;
}
