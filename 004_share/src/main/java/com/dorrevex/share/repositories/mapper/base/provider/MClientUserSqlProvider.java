/*
 * Produces MyBatis SQL text for m_client_user from a record or an example. The example-based
 * count, delete and select go through base-class helpers with the table name. insertSelective,
 * updateByPrimaryKeySelective and update() build an SQL object and feed it column/placeholder
 * pairs through columns(), either as VALUES or, via set(sql), as SET. The key client_user_id is
 * handled outside columns(): inserted only if present and used as the WHERE of the key update.
 */
package com.dorrevex.share.repositories.mapper.base.provider;

import com.dorrevex.share.common.entities.mysql.client.MClientUser;
import com.dorrevex.share.common.entities.mysql.client.MClientUserExample;

import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.ibatis.jdbc.SQL;

/**
 * MClientUserMapper 的动态 SQL（m_client_user）
 */
public class MClientUserSqlProvider extends BaseSqlProvider {

    private static final String TABLE = "m_client_user";

    public String countByExample(MClientUserExample example) {
        return count(TABLE, example);
    }

    public String deleteByExample(MClientUserExample example) {
        return delete(TABLE, example);
    }

    public String insertSelective(MClientUser record) {
        SQL sql = new SQL().INSERT_INTO(TABLE);
        // Without this check a caller-supplied client_user_id would be dropped, since columns()
        // does not include it.
        if (record.getClientUserId() != null) {
            sql.VALUES("client_user_id", "#{clientUserId,jdbcType=INTEGER}");
        }
        columns(record, "", true, sql::VALUES);
        return sql.toString();
    }

    public String selectByExample(MClientUserExample example) {
        // client_user_id leads this list of ten columns but is absent from columns(); keep the two
        // in step.
        return select(TABLE, example, "client_user_id", "cdate", "client_user_mid", "company_name",
                "electricity_fees", "mdate", "mobile", "type", "client_user_name", "status");
    }

    public String updateByExampleSelective(Map<String, Object> parameter) {
        return update(parameter, true);
    }

    public String updateByExample(Map<String, Object> parameter) {
        return update(parameter, false);
    }

    public String updateByPrimaryKeySelective(MClientUser record) {
        SQL sql = new SQL().UPDATE(TABLE);
        // Selective update: every null property is skipped, so a record with only mobile set
        // changes only mobile (plus whatever stampMdate adds).
        columns(record, "", true, set(sql));
        stampMdate(sql, record.getMdate());
        sql.WHERE("client_user_id = #{clientUserId,jdbcType=INTEGER}");
        return sql.toString();
    }

    private String update(Map<String, Object> parameter, boolean selective) {
        SQL sql = new SQL().UPDATE(TABLE);
        // When selective is false the record is never read, only its "record."-prefixed property
        // paths are written, so a null "record" entry does not throw here.
        columns((MClientUser) parameter.get("record"), "record.", selective, set(sql));
        applyWhere(sql, (MClientUserExample) parameter.get("example"), "example.");
        return sql.toString();
    }

    /**
     * 主键以外的列交给 put(列名, 参数)，selective 时只取非空属性
     */
    private void columns(MClientUser record, String prefix, boolean selective, BiConsumer<String, String> put) {
        // Example: selective with companyName and status set emits company_name as VARCHAR and
        // status as INTEGER; non-selective emits all nine columns.
        if (!selective || record.getCdate() != null) {
            put.accept("cdate", "#{" + prefix + "cdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getClientUserMid() != null) {
            put.accept("client_user_mid", "#{" + prefix + "clientUserMid,jdbcType=VARCHAR}");
        }
        if (!selective || record.getCompanyName() != null) {
            put.accept("company_name", "#{" + prefix + "companyName,jdbcType=VARCHAR}");
        }
        if (!selective || record.getElectricityFees() != null) {
            put.accept("electricity_fees", "#{" + prefix + "electricityFees,jdbcType=DECIMAL}");
        }
        if (!selective || record.getMdate() != null) {
            put.accept("mdate", "#{" + prefix + "mdate,jdbcType=TIMESTAMP}");
        }
        if (!selective || record.getMobile() != null) {
            put.accept("mobile", "#{" + prefix + "mobile,jdbcType=VARCHAR}");
        }
        if (!selective || record.getType() != null) {
            put.accept("type", "#{" + prefix + "type,jdbcType=INTEGER}");
        }
        if (!selective || record.getClientUserName() != null) {
            put.accept("client_user_name", "#{" + prefix + "clientUserName,jdbcType=VARCHAR}");
        }
        if (!selective || record.getStatus() != null) {
            put.accept("status", "#{" + prefix + "status,jdbcType=INTEGER}");
        }
    }
}
