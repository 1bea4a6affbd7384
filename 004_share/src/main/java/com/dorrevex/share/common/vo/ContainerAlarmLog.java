/*
 * Carries one alarm record: its code and message, the asset, container, factory and farm it
 * concerns, creation time, and a value beside maxValue and minValue; Lombok @Data generates
 * accessors.
 */
package com.dorrevex.share.common.vo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class ContainerAlarmLog  {
    private Long sysSeqNum;
    private String alarmCode;
    private String alarmMsg;
    private String assetCode;
    private String conCode;
    private Date createTime;
    private String factoryUid;
    private String farmCode;
    private BigDecimal maxValue;
    private BigDecimal minValue;
    private BigDecimal value;
    private String assetName;
    private Integer assetType;
    private Integer tag;
    private String farmName;
    private String factoryName;


}
