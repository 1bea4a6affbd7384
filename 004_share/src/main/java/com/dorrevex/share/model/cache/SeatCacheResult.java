/*
 * Holds one seat's cached placement as a mutable bean: its own uid and code, the factory, shelf,
 * farm and client it belongs to, its layer and column position, the miner IP and the control-board
 * code. Setters fill it, getters read it, and toString prints all thirteen fields.
 */
package com.dorrevex.share.model.cache;

/**
 * Without equals or hashCode, seats compare by reference even when every field matches.
 */
public class SeatCacheResult {

    /**
     * Boxed Long, null until setSeatId is called.
     */
    private Long seatId;
    /**
     * 席位唯一标识
     */
    private String seatUid;
    /**
     * 席位编码
     */
    private String seatCode;
    /**
     * 所属工厂唯一标识
     */
    private String factoryUid;
    /**
     * 所属工厂编码
     */
    private String factoryCode;
    /**
     * 所属货架唯一标识
     */
    private String shelfUid;
    /**
     * 所属货架编码
     */
    private String shelfCode;
    /**
     * 所属矿场编码
     */
    private String farmCode;
    /**
     * 所属客户唯一标识
     */
    private String clientUserMid;
    /**
     * 层位序号
     */
    private String minerHorizontal;
    /**
     * 列位序号
     */
    private String minerVertical;
    /**
     * 矿机IP地址
     */
    private String minerIp;
    /**
     * 控制板编码
     */
    private String nucCode;

    public void setSeatId(final Long seatId) {
        this.seatId = seatId;
    }

    public void setSeatUid(final String seatUid) {
        this.seatUid = seatUid;
    }

    public void setSeatCode(final String seatCode) {
        this.seatCode = seatCode;
    }

    /**
     * factoryUid and factoryCode are set independently, as are shelfUid and shelfCode; nothing
     * here keeps each pair consistent.
     */
    public void setFactoryUid(final String factoryUid) {
        this.factoryUid = factoryUid;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setShelfUid(final String shelfUid) {
        this.shelfUid = shelfUid;
    }

    public void setShelfCode(final String shelfCode) {
        this.shelfCode = shelfCode;
    }

    /**
     * farmCode is the same key FarmInfoCacheResult holds, and factoryCode matches
     * FactoryCacheResult's field; no lookup is done on set.
     */
    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setClientUserMid(final String clientUserMid) {
        this.clientUserMid = clientUserMid;
    }

    /**
     * Layer and column positions are Strings, so if sorted they order as text, and '10' comes
     * before '9'.
     */
    public void setMinerHorizontal(final String minerHorizontal) {
        this.minerHorizontal = minerHorizontal;
    }

    public void setMinerVertical(final String minerVertical) {
        this.minerVertical = minerVertical;
    }

    /**
     * The IP is stored as given with no format check, so an empty or malformed address passes
     * through.
     */
    public void setMinerIp(final String minerIp) {
        this.minerIp = minerIp;
    }

    public void setNucCode(final String nucCode) {
        this.nucCode = nucCode;
    }

    public Long getSeatId() {
        return this.seatId;
    }

    public String getSeatUid() {
        return this.seatUid;
    }

    public String getSeatCode() {
        return this.seatCode;
    }

    public String getFactoryUid() {
        return this.factoryUid;
    }

    public String getFactoryCode() {
        return this.factoryCode;
    }

    public String getShelfUid() {
        return this.shelfUid;
    }

    public String getShelfCode() {
        return this.shelfCode;
    }

    public String getFarmCode() {
        return this.farmCode;
    }

    public String getClientUserMid() {
        return this.clientUserMid;
    }

    public String getMinerHorizontal() {
        return this.minerHorizontal;
    }

    public String getMinerVertical() {
        return this.minerVertical;
    }

    public String getMinerIp() {
        return this.minerIp;
    }

    public String getNucCode() {
        return this.nucCode;
    }

    @Override
    public String toString() {
        // Null fields print as null; the result is one line that lists every field in declaration
        // order.
        return "SeatCacheResult(seatId=" + this.getSeatId() + ", seatUid=" + this.getSeatUid() + ", seatCode=" + this.getSeatCode() + ", factoryUid=" + this.getFactoryUid() + ", factoryCode=" + this.getFactoryCode() + ", shelfUid=" + this.getShelfUid() + ", shelfCode=" + this.getShelfCode() + ", farmCode=" + this.getFarmCode() + ", clientUserMid=" + this.getClientUserMid() + ", minerHorizontal=" + this.getMinerHorizontal() + ", minerVertical=" + this.getMinerVertical() + ", minerIp=" + this.getMinerIp() + ", nucCode=" + this.getNucCode() + ")";
    }
}
