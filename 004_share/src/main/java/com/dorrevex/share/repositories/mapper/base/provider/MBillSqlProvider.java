/*
 * Supplies MyBatis with SQL for the m_bill mapper's count, delete, insert, select and update
 * operations. count, delete and select hand the table name to the base class. Insert and the
 * updates share the private columns method, which walks every non-key column and passes each name
 * and placeholder either to sql::VALUES or to the base set helper. Example-based updates read the
 * record and the Example from the parameter map under the keys "record" and "example".
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.MBill;
import com.dorrevex.share.common.entities.mysql.client.MBillExample;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * MBillMapper 的动态 SQL（m_bill）
 */
public class MBillSqlProvider extends BaseSqlProvider {

    private static final String TABLE = "m_bill";

    public String countByExample(MBillExample example) {
        return count(TABLE, example);
    }

    public String deleteByExample(MBillExample example) {
        return delete(TABLE, example);
    }

    public String insertSelective(MBill record) {
        SQL sql = new SQL().INSERT_INTO(TABLE);
        // bill_id is written only when the record carries one; otherwise the column is left out of
        // the insert.
        if (record.getBillId() != null) {
            sql.VALUES("bill_id", "#{billId,jdbcType=INTEGER}");
        }
        // The insert is always selective, so null properties are omitted and their column defaults
        // apply.
        columns(record, "", true, sql::VALUES);
        return sql.toString();
    }

    public String selectByExample(MBillExample example) {
        // Every column is selected, the key included, in this fixed order.
        return select(TABLE, example, "bill_id", "amount", "bill_mid", "cdate", "client_user_mid",
                "confirm_time", "farm_code", "mdate", "payee", "period_end", "period_start", "status");
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        // Sets only the record's non-null properties on the rows the Example matches.
        return update(parameter, true);
    }

    public String updateByExample(Map<String, Object> parameter) {
        // Sets every non-key column, writing null wherever the record has none.
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(MBill record) {
        SQL sql = new SQL().UPDATE(TABLE);
        columns(record, "", true, set(sql));
        // Runs after columns: if the record has no mdate, columns skipped it and this adds mdate =
        // datetime('now'), so a record whose properties are all null still updates mdate alone.
        stampMdate(sql, record.getMdate());
        // Targets one row by key; a null billId binds null, and the equality then matches no row.
        sql.WHERE("bill_id = #{billId,jdbcType=INTEGER}");
        return sql.toString();
    }

    private String update(Map<String, Object> parameter, boolean selective) {
        SQL sql = new SQL().UPDATE(TABLE);
        // Placeholders use the "record." prefix because the record sits inside the parameter map,
        // not at its root; unlike updateByPrimaryKeySelective, no mdate stamp is added here.
        columns((MBill) parameter.get("record"), "record.", selective, set(sql));
        applyWhere(sql, (MBillExample) parameter.get("example"), "example.");
        return sql.toString();
    }

    /**
     * 主键以外的列交给 put(列名, 参数)，selective 时只取非空属性
     */
    private void columns(MBill record, String prefix, boolean selective, BiConsumer<String, String> put) {
        // With selective false the getter is never called and the column is always emitted; with
        // selective true a null amount is skipped, otherwise the update gets amount =
        // #{record.amount,jdbcType=DECIMAL}.
        if (!selective || record.getAmount() != null) {
            put.accept("amount", "#{" + prefix + "amount,jdbcType=DECIMAL}");
        }
        if (!selective || record.getBillMid() != null) {
            put.accept("bill_mid", "#{" + prefix + "billMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getCdate() != null) {
            put.accept("cdate", "#{" + prefix + "cdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getClientUserMid() != null) {
            put.accept("client_user_mid", "#{" + prefix + "clientUserMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getConfirmTime() != null) {
            put.accept("confirm_time", "#{" + prefix + "confirmTime,jdbcType=VARCHAR}");
        }
        if (!selective || record.getFarmCode() != null) {
            put.accept("farm_code", "#{" + prefix + "farmCode,jdbcType=VARCHAR}");
        }
        if (!selective || record.getMdate() != null) {
            put.accept("mdate", "#{" + prefix + "mdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getPayee() != null) {
            put.accept("payee", "#{" + prefix + "payee,jdbcType=VARCHAR}");
        }
        if (!selective || record.getPeriodEnd() != null) {
            put.accept("period_end", "#{" + prefix + "periodEnd,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getPeriodStart() != null) {
            put.accept("period_start", "#{" + prefix + "periodStart,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getStatus() != null) {
            put.accept("status", "#{" + prefix + "status,jdbcType=INTEGER}");
        }
    }
}
