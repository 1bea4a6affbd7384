/*
 * Groups one pool's hash power and profit amounts into an object that is built through its
 * builder, or created empty and filled by setters.
 */
package com.dorrevex.share.model.input.profit;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ClientProfit {
    /**
     * 矿池mid
     */
    private String poolMid;
    /**
     * 算力
     */
    private BigDecimal hashPower;
    /**
     * 总收益
     */
    private BigDecimal profit;
    /**
     * 矿池工费收益
     */
    private BigDecimal profitFee;
    private BigDecimal profitOffset;
    /**
     * 实际收益
     */
    private BigDecimal realProfit;
    /**
     * 分销挖矿收益
     */
    private String disMiningRevenue;
}
