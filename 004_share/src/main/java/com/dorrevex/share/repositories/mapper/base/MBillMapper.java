/*
 * MyBatis mapper for m_bill rows of MBill. Primary-key delete, select and update, plus the full
 * insert, use fixed SQL written here. Example-based and selective operations get their SQL from
 * MBillSqlProvider at call time. Column-to-property mappings are spelled out in two identical
 * result blocks.
 */
package com.dorrevex.share.repositories.mapper.base;

import com.dorrevex.share.common.entities.mysql.client.MBill;
import com.dorrevex.share.common.entities.mysql.client.MBillExample;
import com.dorrevex.share.repositories.mapper.base.provider.MBillSqlProvider;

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

@Mapper
public interface MBillMapper {
    /**
     * Counts the rows that match the criteria in example; the SQL text comes from MBillSqlProvider
     * when called.
     */
    @SelectProvider(type=MBillSqlProvider.class, method="countByExample")
    long countByExample(MBillExample example);

    /**
     * Removes the rows that match example and returns how many were deleted.
     */
    @DeleteProvider(type=MBillSqlProvider.class, method="deleteByExample")
    int deleteByExample(MBillExample example);

    /**
     * Returns the affected row count, which is 0 when no bill has this id.
     */
    @Delete({
        "delete from m_bill",
        "where bill_id = #{billId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer billId);

    /**
     * Writes every column, nulls included, and takes bill_id from the record rather than letting
     * the database assign it. Each placeholder names its jdbcType so that a null value still binds
     * with a known SQL type.
     */
    @Insert({
        "insert into m_bill (bill_id, amount, ",
        "bill_mid, cdate, ",
        "client_user_mid, confirm_time, ",
        "farm_code, mdate, ",
        "payee, period_end, ",
        "period_start, status)",
        "values (#{billId,jdbcType=INTEGER}, #{amount,jdbcType=DECIMAL}, ",
        "#{billMid,jdbcType=VARCHAR}, #{cdate,jdbcType=TIMESTAMP}, ",
        "#{clientUserMid,jdbcType=VARCHAR}, #{confirmTime,jdbcType=VARCHAR}, ",
        "#{farmCode,jdbcType=VARCHAR}, #{mdate,jdbcType=TIMESTAMP}, ",
        "#{payee,jdbcType=VARCHAR}, #{periodEnd,jdbcType=TIMESTAMP}, ",
        "#{periodStart,jdbcType=TIMESTAMP}, #{status,jdbcType=INTEGER})"
    })
    int insert(MBill record);

    /**
     * Insert whose column list the provider assembles from the given record.
     */
    @InsertProvider(type=MBillSqlProvider.class, method="insertSelective")
    int insertSelective(MBill record);

    /**
     * The mapping lists every m_bill column. confirm_time maps as VARCHAR, while the other time
     * columns map as TIMESTAMP.
     */
    @SelectProvider(type=MBillSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks bill_id as the identifying column MyBatis uses to tell result rows apart.
        @Result(column="bill_id", property="billId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="amount", property="amount", jdbcType=JdbcType.DECIMAL),
        @Result(column="bill_mid", property="billMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="confirm_time", property="confirmTime", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_code", property="farmCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="payee", property="payee", jdbcType=JdbcType.VARCHAR),
        @Result(column="period_end", property="periodEnd", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="period_start", property="periodStart", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="status", property="status", jdbcType=JdbcType.INTEGER)
    })
    List<MBill> selectByExample(MBillExample example);

    /**
     * Returns null when no row has this id.
     */
    @Select({
        "select",
        "bill_id, amount, bill_mid, cdate, client_user_mid, confirm_time, farm_code, mdate, ",
        "payee, period_end, period_start, status",
        "from m_bill",
        "where bill_id = #{billId,jdbcType=INTEGER}"
    })
    @Results({
        // Copy of the mapping on selectByExample. A column change must be made in both blocks and
        // in the column lists of the fixed SQL.
        @Result(column="bill_id", property="billId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="amount", property="amount", jdbcType=JdbcType.DECIMAL),
        @Result(column="bill_mid", property="billMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="confirm_time", property="confirmTime", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_code", property="farmCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="payee", property="payee", jdbcType=JdbcType.VARCHAR),
        @Result(column="period_end", property="periodEnd", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="period_start", property="periodStart", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="status", property="status", jdbcType=JdbcType.INTEGER)
    })
    MBill selectByPrimaryKey(Integer billId);

    @UpdateProvider(type=MBillSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") MBill record, @Param("example") MBillExample example);

    /**
     * Takes the same two arguments as the selective form, and the SQL is again built by the
     * provider.
     */
    @UpdateProvider(type=MBillSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") MBill record, @Param("example") MBillExample example);

    /**
     * Update keyed by the record's billId, with the SET list built by the provider.
     */
    @UpdateProvider(type=MBillSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(MBill record);

    /**
     * Overwrites every column except bill_id, so null fields in the record become null columns.
     * Returns 0 when the id matches no row.
     */
    @Update({
        "update m_bill",
        "set amount = #{amount,jdbcType=DECIMAL},",
          "bill_mid = #{billMid,jdbcType=VARCHAR},",
          "cdate = #{cdate,jdbcType=TIMESTAMP},",
          "client_user_mid = #{clientUserMid,jdbcType=VARCHAR},",
          "confirm_time = #{confirmTime,jdbcType=VARCHAR},",
          "farm_code = #{farmCode,jdbcType=VARCHAR},",
          "mdate = #{mdate,jdbcType=TIMESTAMP},",
          "payee = #{payee,jdbcType=VARCHAR},",
          "period_end = #{periodEnd,jdbcType=TIMESTAMP},",
          "period_start = #{periodStart,jdbcType=TIMESTAMP},",
          "status = #{status,jdbcType=INTEGER}",
        "where bill_id = #{billId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(MBill record);
}
