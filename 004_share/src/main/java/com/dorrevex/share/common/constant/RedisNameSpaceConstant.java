package com.dorrevex.share.common.constant;

/**
 * <p>Redis常量命名空间
 */
public class RedisNameSpaceConstant {



        /**
         * 半小时内未生成分区数据的个人矿机进行记录
         */
        public static final String EXCEDATARECORD = "exceDataRecord";
        /**
         * 个人用户所有矿厂,根据公司名称和矿场名称
         */
        public static final String HASHPOWERRECORDBYCUSTOMER = "hashPowerRecordByCustomer";
        /**
         * 个人用户算力线使用情况
         */
        public static final String HASHPOWERLINERECORD = "hashPowerLineRecord";

}
