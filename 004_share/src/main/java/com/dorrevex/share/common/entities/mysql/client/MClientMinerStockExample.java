/*
 * Query conditions for m_client_miner_stock with chainable Criteria methods, each adding one
 * and-ed condition: equality on farm code or miner type uid, or membership of farm code or client
 * user mid in a list.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.util.List;

/**
 * m_client_miner_stock 的查询条件
 */
public class MClientMinerStockExample extends BaseExample<MClientMinerStockExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        public Criteria andClientUserMidIn(List<String> values) {
            addCriterion("client_user_mid in", values, "clientUserMid");
            return this;
        }

        public Criteria andFarmCodeEqualTo(String value) {
            addCriterion("farm_code =", value, "farmCode");
            return this;
        }

        /**
         * Each list element later gets its own placeholder, so three codes render as farm_code in
         * followed by three indexed placeholders in parentheses.
         */
        public Criteria andFarmCodeIn(List<String> values) {
            addCriterion("farm_code in", values, "farmCode");
            return this;
        }

        public Criteria andMinerTypeUidEqualTo(String value) {
            addCriterion("miner_type_uid =", value, "minerTypeUid");
            return this;
        }
    }
}
