/*
 * Builds MyBatis SQL strings for the m_client_miner_stock table, with one public method per mapper
 * operation. Count, delete and select pass TABLE and the example to base-class helpers. Insert and
 * the updates build an SQL object and let columns() emit one column/placeholder pair per non-key
 * property. The prefix given to columns() must match how the mapper passes its argument: empty for
 * a bare record, "record." for the map that carries both record and example.
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.MClientMinerStock;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockExample;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * MClientMinerStockMapper 的动态 SQL（m_client_miner_stock）
 */
public class MClientMinerStockSqlProvider extends BaseSqlProvider {

    private static final String TABLE = "m_client_miner_stock";

    public String countByExample(MClientMinerStockExample example) {
        return count(TABLE, example);
    }

    public String deleteByExample(MClientMinerStockExample example) {
        return delete(TABLE, example);
    }

    public String insertSelective(MClientMinerStock record) {
        // stock_id is added only here and only when set; columns() never emits it, so without this
        // check an explicit key could not be inserted.
        SQL sql = new SQL().INSERT_INTO(TABLE);
        if (record.getStockId() != null) {
            sql.VALUES("stock_id", "#{stockId,jdbcType=INTEGER}");
        }
        columns(record, "", true, sql::VALUES);
        return sql.toString();
    }

    /**
     * The select list includes stock_id, which columns() leaves out, so a new column must be added
     * in both places.
     */
    public String selectByExample(MClientMinerStockExample example) {
        return select(TABLE, example, "stock_id", "cdate", "client_user_mid", "farm_code", "mdate",
                "miner_up_count", "stock_count", "stock_mid", "miner_type_uid");
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        return update(parameter, true);
    }

    public String updateByExample(Map<String, Object> parameter) {
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(MClientMinerStock record) {
        SQL sql = new SQL().UPDATE(TABLE);
        // Selective update: only non-null properties reach SET, and stock_id only picks the row
        // and is never itself changed.
        columns(record, "", true, set(sql));
        stampMdate(sql, record.getMdate());
        sql.WHERE("stock_id = #{stockId,jdbcType=INTEGER}");
        return sql.toString();
    }

    private String update(Map<String, Object> parameter, boolean selective) {
        SQL sql = new SQL().UPDATE(TABLE);
        // The record sits under the "record" key, so placeholders read e.g.
        // #{record.cdate,jdbcType=TIMESTAMP}; when selective is false the record is never
        // dereferenced here.
        columns((MClientMinerStock) parameter.get("record"), "record.", selective, set(sql));
        applyWhere(sql, (MClientMinerStockExample) parameter.get("example"), "example.");
        return sql.toString();
    }

    /**
     * 主键以外的列交给 put(列名, 参数)，selective 时只取非空属性
     */
    private void columns(MClientMinerStock record, String prefix, boolean selective, BiConsumer<String, String> put) {
        // Example: a selective call on a record with only farmCode set yields just farm_code; with
        // selective false all eight columns are emitted and null properties bind as SQL NULL.
        if (!selective || record.getCdate() != null) {
            put.accept("cdate", "#{" + prefix + "cdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getClientUserMid() != null) {
            put.accept("client_user_mid", "#{" + prefix + "clientUserMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getFarmCode() != null) {
            put.accept("farm_code", "#{" + prefix + "farmCode,jdbcType=VARCHAR}");
        }
        if (!selective || record.getMdate() != null) {
            put.accept("mdate", "#{" + prefix + "mdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getMinerUpCount() != null) {
            put.accept("miner_up_count", "#{" + prefix + "minerUpCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getStockCount() != null) {
            put.accept("stock_count", "#{" + prefix + "stockCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getStockMid() != null) {
            put.accept("stock_mid", "#{" + prefix + "stockMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getMinerTypeUid() != null) {
            put.accept("miner_type_uid", "#{" + prefix + "minerTypeUid,jdbcType=VARCHAR}");
        }
    }
}
