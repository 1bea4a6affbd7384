/*
 * Represents one current miner fault with everything needed to find the machine: farm, factory and
 * shelf codes, factory and shelf unique ids, cabinet code, IP, DNA and MAC. It records the fault
 * type and level and three separate times: when the fault occurred, when the record was created
 * and when it was scanned. Each setter stores its argument as passed, without trimming, so values
 * keep any whitespace they arrive with. toString lists all fifteen fields in declaration order
 * through the getters. There is no required call order and no shared state.
 */
package com.dorrevex.share.common.vo;

import java.util.Date;

/**
 * Unlike the history type, this one holds shelfUid, factoryUid and mac but no end time.
 */
public class MinerExceptionVO {
    private Long exceId;
    /**异常类型*/
    private Integer exceType;
    /**场区简称*/
    private String farmCode;
    /**工厂简称*/
    private String factoryCode;
    /**机架号*/
    private String shelfCode;
    /**工厂的唯一ID*/
    private String factoryUid;
    /**机架的唯一ID*/
    private String shelfUid;
    /**机柜号*/
    private String nucCode;
    /**iP地址*/
    private String minerIp;
    /**芯片DNA*/
    private String minerDna;
    /**MAC地址*/
    private String mac;
    /**异常时间*/
    private Date exceTime;
    /**异常等级*/
    private Integer level;
    /**创建时间*/
    private Date cdate;
    /**扫描时间*/
    private Date scanTime;

    public Long getExceId() {
        return exceId;
    }

    public Integer getExceType() {
        return exceType;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getShelfCode() {
        return shelfCode;
    }

    public String getFactoryUid() {
        return factoryUid;
    }

    public String getShelfUid() {
        return shelfUid;
    }

    public String getNucCode() {
        return nucCode;
    }

    public String getMinerIp() {
        return minerIp;
    }

    public String getMinerDna() {
        return minerDna;
    }

    public String getMac() {
        return mac;
    }

    public Date getExceTime() {
        return exceTime;
    }

    /**
     * Null when unset, so comparisons such as getLevel() > 1 unbox and throw unless checked for
     * null first.
     */
    public Integer getLevel() {
        return level;
    }

    public Date getCdate() {
        return cdate;
    }

    public Date getScanTime() {
        return scanTime;
    }

    public void setExceId(final Long exceId) {
        this.exceId = exceId;
    }

    public void setExceType(final Integer exceType) {
        this.exceType = exceType;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setShelfCode(final String shelfCode) {
        this.shelfCode = shelfCode;
    }

    /**
     * Stored untrimmed, so " F1" and "F1" stay distinct keys, unlike the trimming setters of the
     * cabinet record.
     */
    public void setFactoryUid(final String factoryUid) {
        this.factoryUid = factoryUid;
    }

    public void setShelfUid(final String shelfUid) {
        this.shelfUid = shelfUid;
    }

    public void setNucCode(final String nucCode) {
        this.nucCode = nucCode;
    }

    public void setMinerIp(final String minerIp) {
        this.minerIp = minerIp;
    }

    public void setMinerDna(final String minerDna) {
        this.minerDna = minerDna;
    }

    /**
     * No format check is applied to the MAC text.
     */
    public void setMac(final String mac) {
        this.mac = mac;
    }

    public void setExceTime(final Date exceTime) {
        this.exceTime = exceTime;
    }

    public void setLevel(final Integer level) {
        this.level = level;
    }

    public void setCdate(final Date cdate) {
        this.cdate = cdate;
    }

    public void setScanTime(final Date scanTime) {
        // Stores the caller's Date reference rather than a copy, like the other Date setters.
        this.scanTime = scanTime;
    }

    @Override
    public String toString() {
        // A fresh instance prints every field as "null", since none has a default value.
        return "MinerExceptionVO(exceId=" + this.getExceId() + ", exceType=" + this.getExceType() + ", farmCode=" + this.getFarmCode() + ", factoryCode=" + this.getFactoryCode() + ", shelfCode=" + this.getShelfCode() + ", factoryUid=" + this.getFactoryUid() + ", shelfUid=" + this.getShelfUid() + ", nucCode=" + this.getNucCode() + ", minerIp=" + this.getMinerIp() + ", minerDna=" + this.getMinerDna() + ", mac=" + this.getMac() + ", exceTime=" + this.getExceTime() + ", level=" + this.getLevel() + ", cdate=" + this.getCdate() + ", scanTime=" + this.getScanTime() + ")";
    }
}
