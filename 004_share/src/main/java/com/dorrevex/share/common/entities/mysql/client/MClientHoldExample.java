/*
 * Query conditions for m_client_hold; its Criteria adds no conditions, so groups stay empty and
 * queries built from it cover every row.
 */
package com.dorrevex.share.common.entities.mysql.client;

/**
 * m_client_hold 的查询条件
 */
public class MClientHoldExample extends BaseExample<MClientHoldExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
    }
}
