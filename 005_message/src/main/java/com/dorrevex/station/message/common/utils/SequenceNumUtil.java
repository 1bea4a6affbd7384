/*
 * Builds a serial number from an 8-character source prefix, the current date and time from
 * DateUtil, a literal "00" and a Redis counter value with no padding.
 */
package com.dorrevex.station.message.common.utils;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/***
 * 序列号生成基层工具
 */
@Component
public class SequenceNumUtil {

    @Resource
    private RedisUtil redisUtil;

    /**
     * Every prefix draws from this one counter key, so the numbers are shared across all sources
     * rather than counted per source.
     */
    private final String rawKey =  "nextval";

    /**
     * 接口描述：功能码+日期+时间+‘00’+自增序列
     * @param msgSrcId 功能码
     */
    public String getSeqNum(String  msgSrcId){
        //Redis实现自增count
        long nextId = this.redisUtil.incr (this.rawKey,1);
        String transSeqNo = String.valueOf(nextId);

        /*
         * 便于分析数据格局,此处使流水统一位数，不足8位末尾补0
         */
        if(msgSrcId.length()<8){
            // Example: "PRIVATE" has 7 characters, which gives the format "%01d" and the suffix
            // "0", so "PRIVATE0"; "ANNOUNCEMENT" takes the else branch and becomes "ANNOUNCE".
            String padFormat = "%0"+(8-msgSrcId.length())+"d";
            msgSrcId+= String.format (padFormat,0);
        }else{
            msgSrcId = msgSrcId.substring (0,8);
        }

        return msgSrcId+DateUtil.getCurrentDate()+DateUtil.getCurrentTime()+"00"+transSeqNo;
    }

}
