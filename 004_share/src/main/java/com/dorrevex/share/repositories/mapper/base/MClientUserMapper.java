/*
 * Maps the m_client_user table to MClientUser objects through MyBatis annotations, with count,
 * delete, insert, select and update calls keyed by client_user_id or by an MClientUserExample
 * criteria object. Statements for single-key access are written out in the annotations;
 * example-based and selective ones are produced at call time by MClientUserSqlProvider. The two
 * select methods share the same column-to-property list, so the columns named in the insert, the
 * updates and both result lists have to stay in step.
 */
package com.dorrevex.share.repositories.mapper.base;

import com.dorrevex.share.common.entities.mysql.client.MClientUser;
import com.dorrevex.share.common.entities.mysql.client.MClientUserExample;
import com.dorrevex.share.repositories.mapper.base.provider.MClientUserSqlProvider;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.UpdateProvider;
import org.apache.ibatis.type.JdbcType;

/**
 * MyBatis supplies the implementation from these annotations; callers work only with the
 * interface.
 */
@Mapper
public interface MClientUserMapper {
    /**
     * Counts rows that satisfy the example's criteria; the WHERE text is generated by the
     * provider.
     */
    @SelectProvider(type=MClientUserSqlProvider.class, method="countByExample")
    long countByExample(MClientUserExample example);

    /**
     * Returns the number of deleted users; the scope is whatever the example's criteria match.
     */
    @DeleteProvider(type=MClientUserSqlProvider.class, method="deleteByExample")
    int deleteByExample(MClientUserExample example);

    /**
     * Returns 0 when no row carries that client_user_id, otherwise the number of rows removed.
     */
    @Delete({
        "delete from m_client_user",
        "where client_user_id = #{clientUserId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer clientUserId);

    /**
     * Writes all ten columns, including client_user_id and both timestamps, exactly as the record
     * holds them, so null fields go in as NULL.
     */
    @Insert({
        "insert into m_client_user (client_user_id, cdate, ",
        "client_user_mid, company_name, ",
        "electricity_fees, mdate, ",
        "mobile, type, client_user_name, ",
        "status)",
        "values (#{clientUserId,jdbcType=INTEGER}, #{cdate,jdbcType=TIMESTAMP}, ",
        "#{clientUserMid,jdbcType=VARCHAR}, #{companyName,jdbcType=VARCHAR}, ",
        "#{electricityFees,jdbcType=DECIMAL}, #{mdate,jdbcType=TIMESTAMP}, ",
        "#{mobile,jdbcType=VARCHAR}, #{type,jdbcType=INTEGER}, #{clientUserName,jdbcType=VARCHAR}, ",
        "#{status,jdbcType=INTEGER})"
    })
    int insert(MClientUser record);

    /**
     * The provider builds the INSERT from this record at call time.
     */
    @InsertProvider(type=MClientUserSqlProvider.class, method="insertSelective")
    int insertSelective(MClientUser record);

    /**
     * Rows are mapped through the list below; an empty list comes back when no row matches.
     */
    @SelectProvider(type=MClientUserSqlProvider.class, method="selectByExample")
    @Results({
        // client_user_id is flagged id=true, which MyBatis uses to identify rows; keep this list
        // identical to the one on selectByPrimaryKey.
        @Result(column="client_user_id", property="clientUserId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="company_name", property="companyName", jdbcType=JdbcType.VARCHAR),
        @Result(column="electricity_fees", property="electricityFees", jdbcType=JdbcType.DECIMAL),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="mobile", property="mobile", jdbcType=JdbcType.VARCHAR),
        @Result(column="type", property="type", jdbcType=JdbcType.INTEGER),
        @Result(column="client_user_name", property="clientUserName", jdbcType=JdbcType.VARCHAR),
        @Result(column="status", property="status", jdbcType=JdbcType.INTEGER)
    })
    List<MClientUser> selectByExample(MClientUserExample example);

    /**
     * Returns null when client_user_id matches nothing; at most one row is expected, since MyBatis
     * throws when a single-object select finds several.
     */
    @Select({
        "select",
        "client_user_id, cdate, client_user_mid, company_name, electricity_fees, mdate, ",
        "mobile, type, client_user_name, status",
        "from m_client_user",
        "where client_user_id = #{clientUserId,jdbcType=INTEGER}"
    })
    @Results({
        // Mirrors the selectByExample mapping column for column.
        @Result(column="client_user_id", property="clientUserId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="company_name", property="companyName", jdbcType=JdbcType.VARCHAR),
        @Result(column="electricity_fees", property="electricityFees", jdbcType=JdbcType.DECIMAL),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="mobile", property="mobile", jdbcType=JdbcType.VARCHAR),
        @Result(column="type", property="type", jdbcType=JdbcType.INTEGER),
        @Result(column="client_user_name", property="clientUserName", jdbcType=JdbcType.VARCHAR),
        @Result(column="status", property="status", jdbcType=JdbcType.INTEGER)
    })
    MClientUser selectByPrimaryKey(Integer clientUserId);

    /**
     * record and example are the keys under which the two arguments reach the provider-built SQL,
     * so renaming them changes those keys.
     */
    @UpdateProvider(type=MClientUserSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") MClientUser record, @Param("example") MClientUserExample example);

    /**
     * Uses the same keys as the selective variant; its SQL is generated by the provider's
     * updateByExample method.
     */
    @UpdateProvider(type=MClientUserSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") MClientUser record, @Param("example") MClientUserExample example);

    /**
     * SQL is generated from this record at call time; contrast updateByPrimaryKey, which sets
     * every non-key column.
     */
    @UpdateProvider(type=MClientUserSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(MClientUser record);

    /**
     * Sets all nine non-key columns from the record, cdate included, so any null field, such as an
     * unset status or mobile, is written as NULL; matches on client_user_id and returns 0 if no
     * row has it.
     */
    @Update({
        "update m_client_user",
        "set cdate = #{cdate,jdbcType=TIMESTAMP},",
          "client_user_mid = #{clientUserMid,jdbcType=VARCHAR},",
          "company_name = #{companyName,jdbcType=VARCHAR},",
          "electricity_fees = #{electricityFees,jdbcType=DECIMAL},",
          "mdate = #{mdate,jdbcType=TIMESTAMP},",
          "mobile = #{mobile,jdbcType=VARCHAR},",
          "type = #{type,jdbcType=INTEGER},",
          "client_user_name = #{clientUserName,jdbcType=VARCHAR},",
          "status = #{status,jdbcType=INTEGER}",
        "where client_user_id = #{clientUserId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(MClientUser record);
}
