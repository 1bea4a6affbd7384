/*
 * Supplies MyBatis with SQL for the m_client_hold mapper. Count, delete and select defer to the
 * base class with the table name. Insert, key update and example updates all funnel through the
 * private columns method, which emits each non-key column as a name and placeholder pair into
 * either VALUES or SET. Example updates expect the parameter map to hold the row data under
 * "record" and the conditions under "example".
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.MClientHold;
import com.dorrevex.share.common.entities.mysql.client.MClientHoldExample;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * MClientHoldMapper 的动态 SQL（m_client_hold）
 */
public class MClientHoldSqlProvider extends BaseSqlProvider {

    private static final String TABLE = "m_client_hold";

    public String countByExample(MClientHoldExample example) {
        return count(TABLE, example);
    }

    public String deleteByExample(MClientHoldExample example) {
        return delete(TABLE, example);
    }

    public String insertSelective(MClientHold record) {
        SQL sql = new SQL().INSERT_INTO(TABLE);
        // client_hold_id appears in the insert only when the caller supplied it; otherwise it is
        // omitted.
        if (record.getClientHoldId() != null) {
            sql.VALUES("client_hold_id", "#{clientHoldId,jdbcType=INTEGER}");
        }
        // Only non-null properties are inserted: a record with just clientUserMid and farmCount
        // set produces VALUES for client_user_mid and farm_count alone.
        columns(record, "", true, sql::VALUES);
        return sql.toString();
    }

    public String selectByExample(MClientHoldExample example) {
        // Reads every column, the key included.
        return select(TABLE, example, "client_hold_id", "cdate", "client_user_mid", "farm_count", "hash_power",
                "mdate", "miner_stock_count", "miner_type_count", "miner_up_count", "pool_count",
                "watt_hour_meter_count");
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        // Copies only the non-null properties onto every row the Example matches.
        return update(parameter, true);
    }

    public String updateByExample(Map<String, Object> parameter) {
        // Overwrites all non-key columns, nulls included.
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(MClientHold record) {
        SQL sql = new SQL().UPDATE(TABLE);
        columns(record, "", true, set(sql));
        // Adds mdate = datetime('now') when the record's mdate is null, which columns skipped in
        // selective mode; a set mdate was already written by columns.
        stampMdate(sql, record.getMdate());
        // Updates a single row by key; with a null clientHoldId nothing matches.
        sql.WHERE("client_hold_id = #{clientHoldId,jdbcType=INTEGER}");
        return sql.toString();
    }

    private String update(Map<String, Object> parameter, boolean selective) {
        SQL sql = new SQL().UPDATE(TABLE);
        // The "record." prefix points placeholders into the parameter map entry, and the
        // "example." prefix does the same for the conditions; no automatic mdate stamp is made
        // here.
        columns((MClientHold) parameter.get("record"), "record.", selective, set(sql));
        applyWhere(sql, (MClientHoldExample) parameter.get("example"), "example.");
        return sql.toString();
    }

    /**
     * 主键以外的列交给 put(列名, 参数)，selective 时只取非空属性
     */
    private void columns(MClientHold record, String prefix, boolean selective, BiConsumer<String, String> put) {
        // Each check short-circuits on !selective, so a full update calls no getter and writes
        // every column; in selective mode a null cdate leaves cdate out.
        if (!selective || record.getCdate() != null) {
            put.accept("cdate", "#{" + prefix + "cdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getClientUserMid() != null) {
            put.accept("client_user_mid", "#{" + prefix + "clientUserMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getFarmCount() != null) {
            put.accept("farm_count", "#{" + prefix + "farmCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getHashPower() != null) {
            put.accept("hash_power", "#{" + prefix + "hashPower,jdbcType=INTEGER}");
        }
        if (!selective || record.getMdate() != null) {
            put.accept("mdate", "#{" + prefix + "mdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getMinerStockCount() != null) {
            put.accept("miner_stock_count", "#{" + prefix + "minerStockCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getMinerTypeCount() != null) {
            put.accept("miner_type_count", "#{" + prefix + "minerTypeCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getMinerUpCount() != null) {
            put.accept("miner_up_count", "#{" + prefix + "minerUpCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getPoolCount() != null) {
            put.accept("pool_count", "#{" + prefix + "poolCount,jdbcType=INTEGER}");
        }
        if (!selective || record.getWattHourMeterCount() != null) {
            put.accept("watt_hour_meter_count", "#{" + prefix + "wattHourMeterCount,jdbcType=INTEGER}");
        }
    }
}
