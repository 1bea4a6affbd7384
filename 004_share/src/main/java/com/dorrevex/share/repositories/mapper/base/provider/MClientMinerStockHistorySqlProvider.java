/*
 * Supplies MyBatis with SQL for the m_client_miner_stock_history mapper. The count, delete and
 * select statements come from the base class with this table name. Insert and all updates build
 * their column lists through the private columns method, handing each non-key column and its
 * placeholder to sql::VALUES or to the base set helper. Example updates take the row data and the
 * conditions from the parameter map keys "record" and "example".
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistory;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistoryExample;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * MClientMinerStockHistoryMapper 的动态 SQL（m_client_miner_stock_history）
 */
public class MClientMinerStockHistorySqlProvider extends BaseSqlProvider {

    private static final String TABLE = "m_client_miner_stock_history";

    public String countByExample(MClientMinerStockHistoryExample example) {
        return count(TABLE, example);
    }

    public String deleteByExample(MClientMinerStockHistoryExample example) {
        return delete(TABLE, example);
    }

    public String insertSelective(MClientMinerStockHistory record) {
        SQL sql = new SQL().INSERT_INTO(TABLE);
        // history_id is included only when the record carries a value; otherwise the column is
        // left out of the insert.
        if (record.getHistoryId() != null) {
            sql.VALUES("history_id", "#{historyId,jdbcType=INTEGER}");
        }
        // Selective insert: a record with only farmCode and variation set yields an insert naming
        // just farm_code and variation.
        columns(record, "", true, sql::VALUES);
        return sql.toString();
    }

    public String selectByExample(MClientMinerStockHistoryExample example) {
        // Reads every column, key first, in this fixed order.
        return select(TABLE, example, "history_id", "cdate", "client_user_mid", "farm_code", "history_mid",
                "mdate", "miner_type_uid", "variation", "stock_mid", "stock_count", "stock_type", "stock_bak");
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        // Sets only the non-null properties on rows matched by the Example.
        return update(parameter, true);
    }

    public String updateByExample(Map<String, Object> parameter) {
        // Sets every non-key column, so properties the record leaves null become null in the
        // database.
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(MClientMinerStockHistory record) {
        SQL sql = new SQL().UPDATE(TABLE);
        columns(record, "", true, set(sql));
        // Comes after columns so the two never both set mdate: a null mdate was skipped above and
        // is stamped with datetime('now') here, while a given mdate was already set.
        stampMdate(sql, record.getMdate());
        sql.WHERE("history_id = #{historyId,jdbcType=INTEGER}");
        // Limits the update to the row with this key; a null historyId matches no row.
        return sql.toString();
    }

    private String update(Map<String, Object> parameter, boolean selective) {
        SQL sql = new SQL().UPDATE(TABLE);
        // The "record." and "example." prefixes make placeholders resolve inside the parameter
        // map; this path adds no mdate stamp.
        columns((MClientMinerStockHistory) parameter.get("record"), "record.", selective, set(sql));
        applyWhere(sql, (MClientMinerStockHistoryExample) parameter.get("example"), "example.");
        return sql.toString();
    }

    /**
     * 主键以外的列交给 put(列名, 参数)，selective 时只取非空属性
     */
    private void columns(MClientMinerStockHistory record, String prefix, boolean selective, BiConsumer<String, String> put) {
        // In non-selective mode the getter is never reached and the column is always written; in
        // selective mode a null cdate leaves cdate out.
        if (!selective || record.getCdate() != null) {
            put.accept("cdate", "#{" + prefix + "cdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getClientUserMid() != null) {
            put.accept("client_user_mid", "#{" + prefix + "clientUserMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getFarmCode() != null) {
            put.accept("farm_code", "#{" + prefix + "farmCode,jdbcType=VARCHAR}");
        }
        if (!selective || record.getHistoryMid() != null) {
            put.accept("history_mid", "#{" + prefix + "historyMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getMdate() != null) {
            put.accept("mdate", "#{" + prefix + "mdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getMinerTypeUid() != null) {
            put.accept("miner_type_uid", "#{" + prefix + "minerTypeUid,jdbcType=VARCHAR}");
        }
        // For a selective update with variation set to 5, this adds variation =
        // #{variation,jdbcType=INTEGER} by key, or the same placeholder with the "record." prefix
        // for example updates.
        if (!selective || record.getVariation() != null) {
            put.accept("variation", "#{" + prefix + "variation,jdbcType=INTEGER}");
        }
        if (!selective || record.getStockMid() != null) {
            put.accept("stock_mid", "#{" + prefix + "stockMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getStockCount() != null) {
            put.accept("stock_count", "#{" + prefix + "stockCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getStockType() != null) {
            put.accept("stock_type", "#{" + prefix + "stockType,jdbcType=INTEGER}");
        }
        if (!selective || record.getStockBak() != null) {
            put.accept("stock_bak", "#{" + prefix + "stockBak,jdbcType=VARCHAR}");
        }
    }
}
