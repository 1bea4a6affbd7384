/*
 * Holds one pool's daily profit input for Bean Validation, which rejects it when the pool mid or
 * date is blank or any amount is null.
 */
package com.dorrevex.share.model.input.profit;

import java.math.BigDecimal;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.ToString;

/**
 * Without a builder or all-args constructor, instances start empty and are filled through setters.
 */
@Data
@ToString
public class ClientWaitlistProfit {
    /**
     * 矿池mid
     */
    @NotBlank(message = "矿池mid")
    private String poolMid;
    /**
     * 算力
     */
    @NotNull(message = "矿池算力")
    private BigDecimal hashPower;
    /**
     * 总收益
     */
    @NotNull(message = "总收益")
    private BigDecimal profit;
    /**
     * 实际总收益
     */
    @NotNull(message = "实际总收益")
    private BigDecimal realProfit;
    /**
     * 矿池工费收益
     */
    @NotNull(message = "池矿工费收益")
    private BigDecimal profitFee;
    /**
     * 收益日期(YYYY-mm-dd)
     */
    @NotBlank(message = "收益日期(YYYY-mm-dd)")
    private String date;
}
