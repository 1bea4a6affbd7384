/*
 * MyBatis mapper for follow relations: inserts a follow, lists a user's follows, and deletes the
 * pairing of a user with a followed id, returning an int.
 */
package com.dorrevex.station.message.mapper;

import com.dorrevex.station.message.common.entity.UserFollowEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserFollowMapper {

	void insertUserFollow(UserFollowEntity userFollowEntity);

	List<UserFollowEntity> selectUserFollowsByUserId(@Param("userId") String userId);

	int deleteUserFollowsByUserId(@Param("userId") String userId, @Param("followUid") String followUid);
}
