/*
 * Holds query conditions as groups of criteria that the SQL providers turn into a where clause.
 * Subclasses supply their own Criteria type through newCriteria, and Criteria methods record each
 * condition text with its bound value through addCriterion.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;

/**
 * MyBatis Generator 风格的查询条件：oredCriteria 各组之间 or，组内各条件 and；没有条件时查全部
 */
@Getter
public abstract class BaseExample<C extends BaseExample.GeneratedCriteria> {

    private final List<C> oredCriteria = new ArrayList<>();

    /**
     * 新建一组条件，第一组自动加入 oredCriteria
     */
    public C createCriteria() {
        // Every call builds a new group, but only the first is registered; later groups are
        // returned without being added to oredCriteria.
        C criteria = newCriteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    /**
     * Each subclass returns its own Criteria so the typed and* methods are available on the result
     * of createCriteria.
     */
    protected abstract C newCriteria();

    @Getter
    public abstract static class GeneratedCriteria {

        private final List<Criterion> criteria = new ArrayList<>();

        protected void addCriterion(String condition, Object value, String property) {
            // Rejects null when the condition is added, with the property name in the message, so
            // no stored criterion ever holds a null value.
            if (value == null) {
                throw new RuntimeException("Value for " + property + " cannot be null");
            }
            criteria.add(new Criterion(condition, value));
        }
    }

    /**
     * 单个条件：condition 如 "farm_code ="、"client_user_mid in"，value 为单值或 List
     */
    @Getter
    public static class Criterion {

        private final String condition;

        private final Object value;

        private final boolean listValue;

        Criterion(String condition, Object value) {
            this.condition = condition;
            this.value = value;
            // Decides how applyWhere renders the value: a List becomes one placeholder per element
            // inside parentheses, anything else a single placeholder.
            this.listValue = value instanceof List;
        }
    }
}
