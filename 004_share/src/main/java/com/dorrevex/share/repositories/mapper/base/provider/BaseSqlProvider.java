/*
 * Builds MyBatis SQL strings for table-specific providers. count, delete and select share
 * applyWhere, which turns an Example's criteria groups into a where clause made of #{...}
 * placeholders rather than literal values. set and stampMdate help subclasses write update
 * statements. The prefix given to applyWhere must match where the Example sits in the mapper
 * parameters, or the placeholders won't resolve.
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.BaseExample;

import java.util.List;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * 各 SqlProvider 共用：按 Example 拼 count / delete / select 与 where 条件
 */
public abstract class BaseSqlProvider {

    protected String count(String table, BaseExample<?> example) {
        SQL sql = new SQL().SELECT("count(*)").FROM(table);
        // Empty prefix because here the Example is the sole mapper parameter, so its properties
        // sit at the root.
        applyWhere(sql, example, "");
        return sql.toString();
    }

    protected String delete(String table, BaseExample<?> example) {
        SQL sql = new SQL().DELETE_FROM(table);
        applyWhere(sql, example, "");
        return sql.toString();
    }

    protected String select(String table, BaseExample<?> example, String... columns) {
        SQL sql = new SQL().SELECT(columns).FROM(table);
        applyWhere(sql, example, "");
        return sql.toString();
    }

    /**
     * 把 (列名, 参数) 写成 update 的 set 项
     */
    protected BiConsumer<String, String> set(SQL sql) {
        // The value is concatenated as is, so callers pass a placeholder such as
        // #{record.amount,jdbcType=DECIMAL}, which MyBatis binds later.
        return (column, value) -> sql.SET(column + " = " + value);
    }

    /**
     * update 未给 mdate 时记为当前时间
     */
    protected void stampMdate(SQL sql, String mdate) {
        if (mdate == null) {
            // Stamps mdate with the database's datetime('now') only when the record left mdate
            // null; a caller-supplied mdate is already set by the column step.
            sql.SET("mdate = datetime('now')");
        }
    }

    /**
     * 各组条件之间 or、组内 and；没有条件时不加 where（查全部）
     * @param prefix Example 在参数中的路径，单参数时为 ""，@Param("example") 时为 "example."
     */
    protected void applyWhere(SQL sql, BaseExample<?> example, String prefix) {
        // A null Example yields no where clause, so the statement covers the whole table.
        if (example == null) {
            return;
        }
        StringBuilder where = new StringBuilder();
        List<? extends BaseExample.GeneratedCriteria> oredCriteria = example.getOredCriteria();
        for (int i = 0; i < oredCriteria.size(); i++) {
            List<BaseExample.Criterion> criteria = oredCriteria.get(i).getCriteria();
            // Groups with no criteria are skipped so no empty parentheses are written.
            if (criteria.isEmpty()) {
                continue;
            }
            where.append(where.length() > 0 ? " or (" : "(");
            for (int j = 0; j < criteria.size(); j++) {
                BaseExample.Criterion criterion = criteria.get(j);
                // The placeholder comes from the criterion's position: with prefix "example.",
                // group 0 and criterion 1 it starts as
                // #{example.oredCriteria[0].criteria[1].value, and the closing brace is added
                // below.
                String value = String.format("#{%soredCriteria[%d].criteria[%d].value", prefix, i, j);
                where.append(j > 0 ? " and " : "").append(criterion.getCondition()).append(' ');
                // A List value becomes one indexed placeholder per element: two elements give
                // (#{oredCriteria[0].criteria[0].value[0]},
                // #{oredCriteria[0].criteria[0].value[1]}), and an empty list gives ().
                if (criterion.isListValue()) {
                    where.append('(');
                    for (int k = 0; k < ((List<?>) criterion.getValue()).size(); k++) {
                        where.append(k > 0 ? ", " : "").append(value).append('[').append(k).append("]}");
                    }
                    where.append(')');
                } else {
                    where.append(value).append('}');
                }
            }
            where.append(')');
        }
        // When there are no groups or all are empty, no WHERE is added and all rows match.
        // Otherwise a group with farm_code = and status = renders as (farm_code =
        // #{oredCriteria[0].criteria[0].value} and status = #{oredCriteria[0].criteria[1].value}),
        // and later groups follow after or.
        if (where.length() > 0) {
            sql.WHERE(where.toString());
        }
    }
}
