package com.dorrevex.station.message.mapper;

import com.dorrevex.station.message.common.entity.NotifyEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/***
 * notify实体表操作mapper
 *
 */
@Repository
public interface NotifyMapper {


	/**
	 * 添加信息
	 * @param notifyEntityList 实体集合
	 */
	int insertNotify(@Param("notifyEntityList") List<NotifyEntity> notifyEntityList);

	/**
	 * 改变消息状态
	 * @param id 通知ID
	 * @param status 消息状态
	 */
	int updateNotifyStatus(@Param("id") String id, @Param("status") String status);

}
