/*
 * Pairs a model string with a count, forming one row of a per-model tally.
 */
package com.dorrevex.share.common.vo;

/**
 * 型号统计
 **/
public class MinerModelResult {
    /**型号*/
    private String majorv;
    /**数量*/
    private Integer num;

    public String getMajorv() {
        return majorv;
    }

    /**
     * Boxed Integer, so a missing count reads as null, not 0; unbox with care.
     */
    public Integer getNum() {
        return num;
    }

    public void setMajorv(final String majorv) {
        this.majorv = majorv;
    }

    public void setNum(final Integer num) {
        this.num = num;
    }

    @Override
    public String toString() {
        // Prints as MinerModelResult(majorv=X, num=5) using the getters.
        return "MinerModelResult(majorv=" + this.getMajorv() + ", num=" + this.getNum() + ")";
    }
}
