/*
 * Holds a factory's cached attributes as a mutable bean: a no-argument constructor plus setters
 * fill it, getters read it, and toString lists all seven fields for logs.
 */
package com.dorrevex.share.model.cache;

/**
 * No equals or hashCode is defined, so two instances with the same values compare by identity,
 * which matters if they go into sets or serve as map keys.
 */
public class FactoryCacheResult {
    /**
     * 工厂id
     */
    private Long factoryId;
    /**
     * 工厂唯一标识
     */
    private String factoryUid;
    /**
     * 工厂编码
     */
    private String factoryCode;
    /**
     * 工厂名称
     */
    private String factoryName;
    /**
     * 所属矿场编码
     */
    private String farmCode;
    /**
     * 矿机数量
     */
    private Integer minerNum;
    /**
     * 工厂审核状态
     */
    private Integer auditStatus;

    public Long getFactoryId() {
        return this.factoryId;
    }

    public String getFactoryUid() {
        return this.factoryUid;
    }

    public String getFactoryCode() {
        return this.factoryCode;
    }

    public String getFactoryName() {
        return this.factoryName;
    }

    /**
     * Links the factory to a farm through the same code that FarmInfoCacheResult, SeatCacheResult
     * and PoolCacheResult carry.
     */
    public String getFarmCode() {
        return this.farmCode;
    }

    public Integer getMinerNum() {
        return this.minerNum;
    }

    public Integer getAuditStatus() {
        return this.auditStatus;
    }

    public void setFactoryId(final Long factoryId) {
        this.factoryId = factoryId;
    }

    public void setFactoryUid(final String factoryUid) {
        this.factoryUid = factoryUid;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setFactoryName(final String factoryName) {
        this.factoryName = factoryName;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setMinerNum(final Integer minerNum) {
        this.minerNum = minerNum;
    }

    public void setAuditStatus(final Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Override
    public String toString() {
        // Reads through the getters, so null fields print as the word null.
        return "FactoryCacheResult(factoryId=" + this.getFactoryId() + ", factoryUid=" + this.getFactoryUid() + ", factoryCode=" + this.getFactoryCode() + ", factoryName=" + this.getFactoryName() + ", farmCode=" + this.getFarmCode() + ", minerNum=" + this.getMinerNum() + ", auditStatus=" + this.getAuditStatus() + ")";
    }
}
