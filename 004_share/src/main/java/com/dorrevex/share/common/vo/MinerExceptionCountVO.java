/*
 * Carries the number of miners in each status bucket, such as normal, dropped board, no board,
 * pool changed, and power, fan, temperature or pool faults, plus pool rejections. Each count is a
 * primitive int with a plain getter and setter, and toString lists all nine in declaration order.
 * The class holds no logic tying the counts together, so nothing forces the buckets to add up to a
 * total.
 */
package com.dorrevex.share.common.vo;

/**
 * A fresh instance reads zero in every bucket, so an unset count cannot be told apart from a real
 * count of zero.
 */
public class MinerExceptionCountVO {
    /**正常运行机器数量*/
    private int normalNum;
    /**掉板机器数量*/
    private int dropBoardNum;
    /**无板机器数量*/
    private int withoutBoardNum;
    /**换池机器数量*/
    private int poolChangedNum;
    /**电源异常机器数量*/
    private int powerexceNum;
    /**风扇异常机器数量*/
    private int fanexceNum;
    /**温度异常机器数量*/
    private int tempexceNum;
    /**矿池异常机器数量*/
    private int poolexceNum;
    /**矿池拒绝机器数量*/
    private int poolRejctNum;


    public int getNormalNum() {
        return normalNum;
    }

    public int getDropBoardNum() {
        return dropBoardNum;
    }

    public int getWithoutBoardNum() {
        return withoutBoardNum;
    }

    public int getPoolChangedNum() {
        return poolChangedNum;
    }

    public int getPowerexceNum() {
        return powerexceNum;
    }

    public int getFanexceNum() {
        return fanexceNum;
    }

    public int getTempexceNum() {
        return tempexceNum;
    }

    public int getPoolexceNum() {
        return poolexceNum;
    }

    public int getPoolRejctNum() {
        return poolRejctNum;
    }

    /**
     * Stores any int without checking, negatives included; callers keep the counts meaningful.
     */
    public void setNormalNum(final int normalNum) {
        this.normalNum = normalNum;
    }

    public void setDropBoardNum(final int dropBoardNum) {
        this.dropBoardNum = dropBoardNum;
    }

    public void setWithoutBoardNum(final int withoutBoardNum) {
        this.withoutBoardNum = withoutBoardNum;
    }

    public void setPoolChangedNum(final int poolChangedNum) {
        this.poolChangedNum = poolChangedNum;
    }

    public void setPowerexceNum(final int powerexceNum) {
        this.powerexceNum = powerexceNum;
    }

    public void setFanexceNum(final int fanexceNum) {
        this.fanexceNum = fanexceNum;
    }

    public void setTempexceNum(final int tempexceNum) {
        this.tempexceNum = tempexceNum;
    }

    public void setPoolexceNum(final int poolexceNum) {
        this.poolexceNum = poolexceNum;
    }

    public void setPoolRejctNum(final int poolRejctNum) {
        this.poolRejctNum = poolRejctNum;
    }

    @Override
    public String toString() {
        // Reads through the getters rather than the fields, so an overriding getter would change
        // this output; a fresh object prints every count as 0.
        return "MinerExceptionCountVO(normalNum=" + this.getNormalNum() + ", dropBoardNum=" + this.getDropBoardNum() + ", withoutBoardNum=" + this.getWithoutBoardNum() + ", poolChangedNum=" + this.getPoolChangedNum() + ", powerexceNum=" + this.getPowerexceNum() + ", fanexceNum=" + this.getFanexceNum() + ", tempexceNum=" + this.getTempexceNum() + ", poolexceNum=" + this.getPoolexceNum() + ", poolRejctNum=" + this.getPoolRejctNum() + ")";
    }
}
