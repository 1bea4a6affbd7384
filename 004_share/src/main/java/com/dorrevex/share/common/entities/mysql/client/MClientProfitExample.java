/*
 * Query conditions for m_client_profit; the Criteria defines no conditions, so queries built from
 * it never filter rows.
 */
package com.dorrevex.share.common.entities.mysql.client;

/**
 * m_client_profit 的查询条件
 */
public class MClientProfitExample extends BaseExample<MClientProfitExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
    }
}
