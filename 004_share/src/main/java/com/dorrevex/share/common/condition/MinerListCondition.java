/*
 * Groups the filter and paging values for a miner list query into one mutable object. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString, and every field is a boxed or
 * reference type, so any value never set reads as null.
 */
package com.dorrevex.share.common.condition;

import java.util.List;
import java.util.Set;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class MinerListCondition {
    private String farmCode;
    private String factoryCodes;
    private String shelfCode;
    private String minerStatus;
    private Integer exceStatus;
    private String searchIp;
    private List<String> searchIpList;
    private String customerUid;
    private Integer encryptStatus;
    private Integer pageSize;
    private Integer pageIndex;
    private List<String> farmCodeList;
    private String minerType;
    private Set<String> dnaSet;
    private Integer enterIpAddress;
    private Integer online;
    private String offLineCompareTime;
    private Double hashMax;
    private Double hashMin;
    private Integer flag;
}
