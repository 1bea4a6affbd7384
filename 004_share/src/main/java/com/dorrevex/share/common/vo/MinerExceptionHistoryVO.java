/*
 * Describes one past miner fault for history views: its type and level, where the miner sits
 * (factory, farm, cabinet, shelf), how it is identified (DNA, IP), and the start and end of the
 * fault. It also carries a farm name taken from the active filter and a free-text time field
 * beside the two Date fields. Every setter stores its argument unchanged, with no trimming or
 * validation, and toString prints every field through its getter. Fields are independent, so any
 * may be null.
 */
package com.dorrevex.share.common.vo;

import java.util.Date;

public class MinerExceptionHistoryVO {
    /**
     * Boxed like exceType and level, so each can be null when the source row lacks it.
     */
    private Long exceId;
    /**异常类型*/
    private Integer exceType;
    /**工厂简称*/
    private String factoryCode;
    /**场区简称*/
    private String farmCode;
    /**异常等级*/
    private Integer level;
    /**芯片DNA*/
    private String minerDna;
    /**iP地址*/
    private String minerIp;
    /**机柜号*/
    private String nucCode;
    /**机架号*/
    private String shelfCode;
    /**开始时间*/
    private Date startTime;
    /**结束时间*/
    private Date endTime;

    /**筛选中的场区名称*/
    private String farmName;

    /**时间*/
    private String time;

    public Long getExceId() {
        return exceId;
    }

    public Integer getExceType() {
        return exceType;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public Integer getLevel() {
        return level;
    }

    public String getMinerDna() {
        return minerDna;
    }

    public String getMinerIp() {
        return minerIp;
    }

    public String getNucCode() {
        return nucCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public String getFarmName() {
        return farmName;
    }

    public String getTime() {
        return time;
    }

    public void setExceId(final Long exceId) {
        this.exceId = exceId;
    }

    public void setExceType(final Integer exceType) {
        this.exceType = exceType;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setLevel(final Integer level) {
        this.level = level;
    }

    public void setMinerDna(final String minerDna) {
        this.minerDna = minerDna;
    }

    public void setMinerIp(final String minerIp) {
        this.minerIp = minerIp;
    }

    public void setNucCode(final String nucCode) {
        this.nucCode = nucCode;
    }

    public void setShelfCode(final String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setStartTime(final Date startTime) {
        // No check that startTime precedes endTime, and endTime may stay null; a reader computing
        // a duration must handle both cases.
        this.startTime = startTime;
    }

    public void setEndTime(final Date endTime) {
        // Stores the caller's Date reference, so later mutation of that object changes this
        // record.
        this.endTime = endTime;
    }

    public void setFarmName(final String farmName) {
        this.farmName = farmName;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and Dates print through Date.toString, which renders in the
        // JVM's default time zone.
        return "MinerExceptionHistoryVO(exceId=" + this.getExceId() + ", exceType=" + this.getExceType() + ", factoryCode=" + this.getFactoryCode() + ", farmCode=" + this.getFarmCode() + ", level=" + this.getLevel() + ", minerDna=" + this.getMinerDna() + ", minerIp=" + this.getMinerIp() + ", nucCode=" + this.getNucCode() + ", shelfCode=" + this.getShelfCode() + ", startTime=" + this.getStartTime() + ", endTime=" + this.getEndTime() + ", farmName=" + this.getFarmName() + ", time=" + this.getTime() + ")";
    }
}
