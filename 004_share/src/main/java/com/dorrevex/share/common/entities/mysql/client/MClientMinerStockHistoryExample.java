/*
 * Query conditions for m_client_miner_stock_history; its Criteria defines no conditions, so any
 * group stays empty and the where clause is omitted.
 */
package com.dorrevex.share.common.entities.mysql.client;

/**
 * m_client_miner_stock_history 的查询条件
 */
public class MClientMinerStockHistoryExample extends BaseExample<MClientMinerStockHistoryExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
    }
}
