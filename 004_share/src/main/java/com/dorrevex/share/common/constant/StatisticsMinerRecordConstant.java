/*
 * Holds the field names for network-wide miner records and a colon-terminated key prefix for
 * per-SN keys.
 */
package com.dorrevex.share.common.constant;

/**
 *   全网矿机封装
 */
public class StatisticsMinerRecordConstant {
    public  static final String SN="sn";
    public  static final String FARM_CODE="farmCode";
    public  static final String FARM_NAME="farmName";
    /**
     * Evaluates to "SN_KEY_PREFIX:", so appending an SN forms its key.
     */
    public  final static String SN_KEY_PREFIX="SN_KEY_PREFIX"+":";

    /**
     * 算力
     */
    public  static final String WORKER="worker";
    /**
     * 超频
     */
    public  static final String DNA="dna";
    /**
     * 版本号
     */
    public  static final String MAJORV="majorv";


}
