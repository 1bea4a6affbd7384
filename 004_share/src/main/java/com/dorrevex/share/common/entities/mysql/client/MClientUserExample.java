/*
 * Query conditions for m_client_user, whose chainable Criteria methods add and-ed conditions on
 * user mid membership, user name pattern and status.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.util.List;

/**
 * m_client_user 的查询条件
 */
public class MClientUserExample extends BaseExample<MClientUserExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {

        public Criteria andClientUserMidIn(List<String> values) {
            addCriterion("client_user_mid in", values, "clientUserMid");
            return this;
        }

        /**
         * The value is bound unchanged after like, so the caller supplies any % or _ wildcards;
         * without them the match behaves like an equality test.
         */
        public Criteria andClientUserNameLike(String value) {
            addCriterion("client_user_name like", value, "clientUserName");
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("status =", value, "status");
            return this;
        }
    }
}
