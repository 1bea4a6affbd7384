package com.dorrevex.share.common.constant;

/**
 * @description: 方舱报警 常量
 */
public class ContainerAlarmConstant  {
    /**
     * 电气设备状态
     */
    public static final String ELECT = "elect";
    /**
     * 温湿度传感器
     */
    public static final String TEMP_HUM = "tempHum";
    /**
     * 烟感
     */
    public static final String SMOKE_FEEL = "smokeFeel";
    /**
     * 水浸
     */
    public static final String WATER_DETECT = "waterDetect";

}
