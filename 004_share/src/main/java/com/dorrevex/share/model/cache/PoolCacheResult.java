/*
 * Holds a mining pool's cached settings as a mutable bean: the owning client and farm, a main and
 * two backup pool URLs, the worker account, bound-miner limit, access keys and status fields.
 * Setters fill it and getters read it, and toString prints every field except poolAccessKey and
 * poolSecretKey.
 */
package com.dorrevex.share.model.cache;

/**
 * Equality and hashing come from Object, so two instances loaded for the same poolMid are
 * different keys in a HashMap.
 */
public class PoolCacheResult {

    /**
     * Boxed Long, null until setPoolId is called, like every other field here.
     */
    private Long poolId;
    /**
     * 矿池唯一编码
     */
    private String poolMid;
    /**
     * 关联客户唯一编码
     */
    private String clientUserMid;
    /**
     * 关联客户名称
     */
    private String clientUserName;
    /**
     * 矿场编码
     */
    private String farmCode;
    /**
     * 矿池备注名称
     */
    private String poolComment;
    /**
     * 矿池配置的子账号
     */
    private String poolWorker;
    /**
     * 矿池模式
     */
    private Integer poolType;
    /**
     * 主矿池的url
     */
    private String poolUrl;
    /**
     * 备矿池2的url
     */
    private String poolUrl2;
    /**
     * 备矿池3的url
     */
    private String poolUrl3;
    /**
     * 矿池允许绑定矿机的最大数量
     */
    private Integer poolMiners;
    /**
     * 矿池对外公开的url
     */
    private String poolPublicUrl;
    /**
     * 矿池用户id
     */
    private String poolPuid;
    /**
     * 矿池用户key
     */
    private String poolAccessKey;
    /**
     * 私有矿池密码
     */
    private String poolSecretKey;
    /**
     * 状态
     */
    private Integer status;
    /**
     * 矿池审核状态
     */
    private Integer auditStatus;
    /**
     * 矿池配置的子账号编码
     */
    private String poolWorkerCode;

    public void setPoolId(final Long poolId) {
        this.poolId = poolId;
    }

    public void setPoolMid(final String poolMid) {
        this.poolMid = poolMid;
    }

    /**
     * clientUserMid and clientUserName are stored independently; setting one does not update the
     * other.
     */
    public void setClientUserMid(final String clientUserMid) {
        this.clientUserMid = clientUserMid;
    }

    public void setClientUserName(final String clientUserName) {
        this.clientUserName = clientUserName;
    }

    /**
     * farmCode matches the key held by FarmInfoCacheResult, and the bean stores it without any
     * lookup.
     */
    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setPoolComment(final String poolComment) {
        this.poolComment = poolComment;
    }

    /**
     * poolWorker and poolWorkerCode are separate fields with separate setters.
     */
    public void setPoolWorker(final String poolWorker) {
        this.poolWorker = poolWorker;
    }

    public void setPoolType(final Integer poolType) {
        this.poolType = poolType;
    }

    public void setPoolUrl(final String poolUrl) {
        this.poolUrl = poolUrl;
    }

    public void setPoolUrl2(final String poolUrl2) {
        this.poolUrl2 = poolUrl2;
    }

    public void setPoolUrl3(final String poolUrl3) {
        this.poolUrl3 = poolUrl3;
    }

    /**
     * poolMiners is a boxed Integer with no check here, so a null or negative limit is stored as
     * given.
     */
    public void setPoolMiners(final Integer poolMiners) {
        this.poolMiners = poolMiners;
    }

    public void setPoolPublicUrl(final String poolPublicUrl) {
        this.poolPublicUrl = poolPublicUrl;
    }

    public void setPoolPuid(final String poolPuid) {
        this.poolPuid = poolPuid;
    }

    /**
     * toString leaves out this key and poolSecretKey, so logging the object prints neither value.
     */
    public void setPoolAccessKey(final String poolAccessKey) {
        this.poolAccessKey = poolAccessKey;
    }

    public void setPoolSecretKey(final String poolSecretKey) {
        this.poolSecretKey = poolSecretKey;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setAuditStatus(final Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setPoolWorkerCode(final String poolWorkerCode) {
        this.poolWorkerCode = poolWorkerCode;
    }

    public Long getPoolId() {
        return this.poolId;
    }

    public String getPoolMid() {
        return this.poolMid;
    }

    public String getClientUserMid() {
        return this.clientUserMid;
    }

    public String getClientUserName() {
        return this.clientUserName;
    }

    public String getFarmCode() {
        return this.farmCode;
    }

    public String getPoolComment() {
        return this.poolComment;
    }

    public String getPoolWorker() {
        return this.poolWorker;
    }

    public Integer getPoolType() {
        return this.poolType;
    }

    /**
     * Returns the main URL only; poolUrl2 and poolUrl3 are independent fields, and nothing here
     * falls back to them when this one is null.
     */
    public String getPoolUrl() {
        return this.poolUrl;
    }

    public String getPoolUrl2() {
        return this.poolUrl2;
    }

    public String getPoolUrl3() {
        return this.poolUrl3;
    }

    public Integer getPoolMiners() {
        return this.poolMiners;
    }

    public String getPoolPublicUrl() {
        return this.poolPublicUrl;
    }

    public String getPoolPuid() {
        return this.poolPuid;
    }

    public String getPoolAccessKey() {
        return this.poolAccessKey;
    }

    public String getPoolSecretKey() {
        return this.poolSecretKey;
    }

    /**
     * status and auditStatus are separate raw codes; the bean neither validates them nor derives
     * one from the other.
     */
    public Integer getStatus() {
        return this.status;
    }

    public Integer getAuditStatus() {
        return this.auditStatus;
    }

    public String getPoolWorkerCode() {
        return this.poolWorkerCode;
    }

    @Override
    public String toString() {
        // Concatenates getter results in field order but jumps from poolPuid to status, skipping
        // the two key fields; null values print as null.
        return "PoolCacheResult(poolId=" + this.getPoolId() + ", poolMid=" + this.getPoolMid() + ", clientUserMid=" +
                this.getClientUserMid() + ", clientUserName=" + this.getClientUserName() + ", farmCode=" + this.getFarmCode() + ", poolComment=" + this.getPoolComment() + ", poolWorker=" + this.getPoolWorker() + ", poolType=" + this.getPoolType() + ", poolUrl=" + this.getPoolUrl() + ", poolUrl2=" + this.getPoolUrl2() + ", poolUrl3=" + this.getPoolUrl3() + ", poolMiners=" + this.getPoolMiners() + ", poolPublicUrl=" + this.getPoolPublicUrl() + ", poolPuid=" + this.getPoolPuid() + ", status=" + this.getStatus() + ", auditStatus=" + this.getAuditStatus() + ", poolWorkerCode=" + this.getPoolWorkerCode() + ")";
    }
}
