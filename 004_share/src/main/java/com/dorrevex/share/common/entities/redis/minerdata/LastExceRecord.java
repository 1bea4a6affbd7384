/*
 * Counts of each kind of exception for one farm, keyed by farmCode, exposed through plain getters
 * and setters. LastExecRecordMemoryRepository keeps one instance per farm code in memory. Saving
 * another record with the same code replaces the earlier one instead of adding to its counts, so a
 * caller that wants running totals must read the stored record and update it.
 */
package com.dorrevex.share.common.entities.redis.minerdata;

import java.io.Serializable;

import org.springframework.data.annotation.Id;

public class LastExceRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Map key in LastExecRecordMemoryRepository; save throws IllegalArgumentException when it is
     * null, and saveAll skips the record.
     */
    @Id
    private String farmCode;
    /**
     * All nine counters are boxed Integer, so a counter that was never set reads as null, not
     * zero. Unboxing such a counter in int arithmetic throws NullPointerException.
     */
    private Integer noHashExceNum;
    private Integer boardExceNum;
    private Integer powerExceNum;
    private Integer fanExceNum;
    private Integer tempExceNum;
    private Integer rejectExceNum;
    private Integer poolExceNum;
    private Integer poolUrlExceNum;
    private Integer offlineExceNum;

    /**
     * Static, and always returns the constant 1 without reading any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
    public String getFarmCode() {
        return farmCode;
    }
    public void setFarmCode(String farmCode) {
        this.farmCode = farmCode;
    }
    public Integer getNoHashExceNum() {
        return noHashExceNum;
    }
    public void setNoHashExceNum(Integer noHashExceNum) {
        this.noHashExceNum = noHashExceNum;
    }
    public Integer getBoardExceNum() {
        return boardExceNum;
    }
    public void setBoardExceNum(Integer boardExceNum) {
        this.boardExceNum = boardExceNum;
    }
    public Integer getPowerExceNum() {
        return powerExceNum;
    }
    public void setPowerExceNum(Integer powerExceNum) {
        this.powerExceNum = powerExceNum;
    }
    public Integer getFanExceNum() {
        return fanExceNum;
    }

    public void setFanExceNum(Integer fanExceNum) {
        this.fanExceNum = fanExceNum;
    }

    public Integer getTempExceNum() {
        return tempExceNum;
    }

    public void setTempExceNum(Integer tempExceNum) {
        this.tempExceNum = tempExceNum;
    }

    public Integer getRejectExceNum() {
        return rejectExceNum;
    }

    public void setRejectExceNum(Integer rejectExceNum) {
        this.rejectExceNum = rejectExceNum;
    }

    public Integer getPoolExceNum() {
        return poolExceNum;
    }

    public void setPoolExceNum(Integer poolExceNum) {
        this.poolExceNum = poolExceNum;
    }

    public Integer getPoolUrlExceNum() {
        return poolUrlExceNum;
    }

    public void setPoolUrlExceNum(Integer poolUrlExceNum) {
        this.poolUrlExceNum = poolUrlExceNum;
    }

    public Integer getOfflineExceNum() {
        return offlineExceNum;
    }

    public void setOfflineExceNum(Integer offlineExceNum) {
        this.offlineExceNum = offlineExceNum;
    }

    /**
     * Prints farmCode followed by the counters except poolUrlExceNum, whose value can be seen only
     * through its getter.
     */
    @Override
    public String toString() {
        return "LastExceRecord{" +
                "farmCode='" + farmCode + '\'' +
                ", noHashExceNum=" + noHashExceNum +
                ", boardExceNum=" + boardExceNum +
                ", powerExceNum=" + powerExceNum +
                ", fanExceNum=" + fanExceNum +
                ", tempExceNum=" + tempExceNum +
                ", rejectExceNum=" + rejectExceNum +
                ", poolExceNum=" + poolExceNum +
                ", offlineExceNum=" + offlineExceNum +
                '}';
    }
}
