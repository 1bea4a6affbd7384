/*
 * Holds eight int counters, one for each category of miner exception, as a plain value object with
 * getters and setters. Two instances are equal only when all eight counters match, and hashCode
 * combines the same eight values in the same order.
 */
package com.dorrevex.share.common.entities.redis;

/**
 * Every counter is a primitive int, so a counter that was never set reads 0 instead of null.
 */
public class LastAllMinerExceptionNum {
    /**
     * 算力板异常
     */
    private int globalHashbordLast;
    /**
     * 算力板掉线
     */
    private int globalNoHashLast;
    /**
     * 温度异常
     */
    private int globalTempLast;
    /**
     * 找不到IP
     */
    private int globalOffLineLast;
    /**
     * 矿机供电异常
     */
    private int globalPowerLast;
    /**
     * 风扇故障
     */
    private int globalFanLast;


    /**
     * Has no descriptive comment, unlike the other counters. It still takes part in equals,
     * hashCode and toString like the rest.
     */
    private int globalRejectLast;

    /**
     * 矿池异常
     */
    private int globalPoolLast;

    public int getGlobalHashbordLast() {
        return globalHashbordLast;
    }

    public int getGlobalNoHashLast() {
        return globalNoHashLast;
    }

    public int getGlobalTempLast() {
        return globalTempLast;
    }

    public int getGlobalOffLineLast() {
        return globalOffLineLast;
    }

    public int getGlobalPowerLast() {
        return globalPowerLast;
    }

    public int getGlobalFanLast() {
        return globalFanLast;
    }

    public int getGlobalRejectLast() {
        return globalRejectLast;
    }

    public int getGlobalPoolLast() {
        return globalPoolLast;
    }

    public void setGlobalHashbordLast(final int globalHashbordLast) {
        this.globalHashbordLast = globalHashbordLast;
    }

    public void setGlobalNoHashLast(final int globalNoHashLast) {
        this.globalNoHashLast = globalNoHashLast;
    }

    public void setGlobalTempLast(final int globalTempLast) {
        this.globalTempLast = globalTempLast;
    }

    public void setGlobalOffLineLast(final int globalOffLineLast) {
        this.globalOffLineLast = globalOffLineLast;
    }

    public void setGlobalPowerLast(final int globalPowerLast) {
        this.globalPowerLast = globalPowerLast;
    }

    public void setGlobalFanLast(final int globalFanLast) {
        this.globalFanLast = globalFanLast;
    }

    public void setGlobalRejectLast(final int globalRejectLast) {
        this.globalRejectLast = globalRejectLast;
    }

    public void setGlobalPoolLast(final int globalPoolLast) {
        this.globalPoolLast = globalPoolLast;
    }

    /**
     * Returns false at the first counter that differs. The canEqual call lets a subclass that
     * overrides canEqual refuse equality, which keeps the comparison symmetric.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof LastAllMinerExceptionNum)) return false;
        final LastAllMinerExceptionNum other = (LastAllMinerExceptionNum) o;
        if (!other.canEqual(this)) return false;
        if (this.getGlobalHashbordLast() != other.getGlobalHashbordLast()) return false;
        if (this.getGlobalNoHashLast() != other.getGlobalNoHashLast()) return false;
        if (this.getGlobalTempLast() != other.getGlobalTempLast()) return false;
        if (this.getGlobalOffLineLast() != other.getGlobalOffLineLast()) return false;
        if (this.getGlobalPowerLast() != other.getGlobalPowerLast()) return false;
        if (this.getGlobalFanLast() != other.getGlobalFanLast()) return false;
        if (this.getGlobalRejectLast() != other.getGlobalRejectLast()) return false;
        if (this.getGlobalPoolLast() != other.getGlobalPoolLast()) return false;
        return true;
    }

    /**
     * A subclass that adds its own fields can override this so that its instances are never equal
     * to plain instances of this class.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof LastAllMinerExceptionNum;
    }

    /**
     * Each step multiplies the running value by 59 and adds the next counter, so order matters.
     * With globalHashbordLast=2 and globalNoHashLast=3 the first two steps give (1*59+2)*59+3 =
     * 3602. The later multiplications can overflow int and wrap around, which is harmless for
     * hashing.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getGlobalHashbordLast();
        result = result * PRIME + this.getGlobalNoHashLast();
        result = result * PRIME + this.getGlobalTempLast();
        result = result * PRIME + this.getGlobalOffLineLast();
        result = result * PRIME + this.getGlobalPowerLast();
        result = result * PRIME + this.getGlobalFanLast();
        result = result * PRIME + this.getGlobalRejectLast();
        result = result * PRIME + this.getGlobalPoolLast();
        return result;
    }

    @Override
    public String toString() {
        return "LastAllMinerExceptionNum(globalHashbordLast=" + this.getGlobalHashbordLast() + ", globalNoHashLast=" + this.getGlobalNoHashLast() + ", globalTempLast=" + this.getGlobalTempLast() + ", globalOffLineLast=" + this.getGlobalOffLineLast() + ", globalPowerLast=" + this.getGlobalPowerLast() + ", globalFanLast=" + this.getGlobalFanLast() + ", globalRejectLast=" + this.getGlobalRejectLast() + ", globalPoolLast=" + this.getGlobalPoolLast() + ")";
    }
}
