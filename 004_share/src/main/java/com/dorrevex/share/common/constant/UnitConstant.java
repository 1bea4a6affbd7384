package com.dorrevex.share.common.constant;

/**
 * @description: 常用 单位 常量
 */
public class UnitConstant  {
    /**
     * 电压
     */
    public static final String VOLTS = "V";
    /**
     * 电流
     */
    public static final String AMPS = "A";
    /**
     * 功率
     */
    public static final String WATTS = "W";
    /**
     * 频率
     */
    public static final String HERTZ = "Hz";
    /**
     * 电能
     */
    public static final String KILOWATT_HOUR = "kW·h";
    /**
     * 温度
     */
    public static final String DEGREE_CENTIGRADE = "°C";
    /**
     * 湿度
     */
    public static final String RELATIVE_HUMIDITY = "%rh";
}
