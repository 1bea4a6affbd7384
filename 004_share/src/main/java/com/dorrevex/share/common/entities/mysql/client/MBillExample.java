/*
 * Query conditions for m_bill. Each Criteria method appends one condition on a single column and
 * returns the same Criteria, so chained calls build one and-group. Equality methods bind one
 * value; the In methods bind a list that is expanded into one placeholder per element.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.util.List;

/**
 * m_bill 的查询条件
 */
public class MBillExample extends BaseExample<MBillExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        /**
         * A null list throws at once; an empty list is accepted and renders as client_user_mid in
         * ().
         */
        public Criteria andClientUserMidIn(List<String> values) {
            addCriterion("client_user_mid in", values, "clientUserMid");
            return this;
        }

        public Criteria andFarmCodeEqualTo(String value) {
            addCriterion("farm_code =", value, "farmCode");
            return this;
        }

        public Criteria andFarmCodeIn(List<String> values) {
            addCriterion("farm_code in", values, "farmCode");
            return this;
        }

        public Criteria andPayeeEqualTo(String value) {
            addCriterion("payee =", value, "payee");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
