package com.dorrevex.share.common.constant;

/**
 * @description: 方舱环境监测 常量
 */
public class ContainerConstant   {
    /**
     * 仅工厂
     */
    public static final int ONLY_FACTORY = 1;
    /**
     * 仅方舱
     */
    public static final int ONLY_CONTAINER = 2;
    /**
     * 工厂加方舱
     */
    public static final int FACTORY_AND_CONTAINER = 3;

    /**
     * 智能电柜
     */
    public static final int SMART_ELECTRIC_CABINET = 1;
    /**
     * 风机电柜
     */
    public static final int FAN_ELECTRIC_CABINET = 2;

    /**
     * 智能电柜 设备状态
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
     * 风机电柜 水浸
     */
    public static final String WATER_DETECT = "waterDetect";


}
