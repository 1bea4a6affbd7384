/*
 * Generates dynamic SQL for the m_client_profit table as strings that MyBatis runs. count, delete
 * and select forward the example to base-class helpers. Inserts and updates share columns(), which
 * lists every column except profit_id. The public update methods differ only in the selective flag
 * handed to update().
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.MClientProfit;
import com.dorrevex.share.common.entities.mysql.client.MClientProfitExample;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * MClientProfitMapper 的动态 SQL（m_client_profit）
 */
public class MClientProfitSqlProvider extends BaseSqlProvider {

    private static final String TABLE = "m_client_profit";

    public String countByExample(MClientProfitExample example) {
        return count(TABLE, example);
    }

    public String deleteByExample(MClientProfitExample example) {
        return delete(TABLE, example);
    }

    public String insertSelective(MClientProfit record) {
        SQL sql = new SQL().INSERT_INTO(TABLE);
        // profit_id is inserted only when the caller set it, because columns() covers every other
        // column but never the key.
        if (record.getProfitId() != null) {
            sql.VALUES("profit_id", "#{profitId,jdbcType=INTEGER}");
        }
        columns(record, "", true, sql::VALUES);
        return sql.toString();
    }

    public String selectByExample(MClientProfitExample example) {
        // Ten columns are read; profit_id appears here but not in columns(), so both lists need
        // editing when the table changes.
        return select(TABLE, example, "profit_id", "profit_mid", "pool_mid", "profit", "cycle_unit", "cycle",
                "hash_power", "real_hash_power", "cdate", "mdate");
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        return update(parameter, true);
    }

    public String updateByExample(Map<String, Object> parameter) {
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(MClientProfit record) {
        SQL sql = new SQL().UPDATE(TABLE);
        // Only non-null properties are written, and the WHERE matches profit_id from the same
        // record.
        columns(record, "", true, set(sql));
        stampMdate(sql, record.getMdate());
        sql.WHERE("profit_id = #{profitId,jdbcType=INTEGER}");
        return sql.toString();
    }

    private String update(Map<String, Object> parameter, boolean selective) {
        SQL sql = new SQL().UPDATE(TABLE);
        // The "record." prefix is needed because MyBatis resolves placeholders against the
        // parameter map, where the record is stored under "record" and the example under
        // "example".
        columns((MClientProfit) parameter.get("record"), "record.", selective, set(sql));
        applyWhere(sql, (MClientProfitExample) parameter.get("example"), "example.");
        return sql.toString();
    }

    /**
     * 主键以外的列交给 put(列名, 参数)，selective 时只取非空属性
     */
    private void columns(MClientProfit record, String prefix, boolean selective, BiConsumer<String, String> put) {
        // Example: selective with only profit and hashPower set gives two SET entries, both bound
        // as DECIMAL; non-selective gives all nine columns regardless of nulls.
        if (!selective || record.getProfitMid() != null) {
            put.accept("profit_mid", "#{" + prefix + "profitMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getPoolMid() != null) {
            put.accept("pool_mid", "#{" + prefix + "poolMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getProfit() != null) {
            put.accept("profit", "#{" + prefix + "profit,jdbcType=DECIMAL}");
        }
        if (!selective || record.getCycleUnit() != null) {
            put.accept("cycle_unit", "#{" + prefix + "cycleUnit,jdbcType=INTEGER}");
        }
        if (!selective || record.getCycle() != null) {
            put.accept("cycle", "#{" + prefix + "cycle,jdbcType=VARCHAR}");
        }
        if (!selective || record.getHashPower() != null) {
            put.accept("hash_power", "#{" + prefix + "hashPower,jdbcType=DECIMAL}");
        }
        if (!selective || record.getRealHashPower() != null) {
            put.accept("real_hash_power", "#{" + prefix + "realHashPower,jdbcType=DECIMAL}");
        }
        if (!selective || record.getCdate() != null) {
            put.accept("cdate", "#{" + prefix + "cdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getMdate() != null) {
            put.accept("mdate", "#{" + prefix + "mdate,jdbcType=TIMESTAMP}");
        }
    }
}
