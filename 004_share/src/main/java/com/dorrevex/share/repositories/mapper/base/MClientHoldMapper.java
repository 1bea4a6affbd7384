/*
 * Maps rows of the m_client_hold table to MClientHold objects and back through MyBatis, one row
 * per client_hold_id. Calls keyed on client_hold_id run the fixed SQL written in the annotations.
 * Calls that take an MClientHoldExample, plus the selective insert and update, get their SQL from
 * the same-named method of MClientHoldSqlProvider, built when the call is made. Both selects map
 * the same eleven columns onto the same properties. A new column therefore has to be added to the
 * insert, both result maps and the full update together.
 */
package com.dorrevex.share.repositories.mapper.base;

import com.dorrevex.share.common.entities.mysql.client.MClientHold;
import com.dorrevex.share.common.entities.mysql.client.MClientHoldExample;
import com.dorrevex.share.repositories.mapper.base.provider.MClientHoldSqlProvider;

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
public interface MClientHoldMapper {
    /**
     * Returns how many rows match the example's criteria, as a long rather than the int row counts
     * of the write methods.
     */
    @SelectProvider(type=MClientHoldSqlProvider.class, method="countByExample")
    long countByExample(MClientHoldExample example);

    @DeleteProvider(type=MClientHoldSqlProvider.class, method="deleteByExample")
    int deleteByExample(MClientHoldExample example);

    /**
     * Returns the number of rows deleted, which is 0 when no row has the id. A null id binds as
     * SQL NULL, and "= NULL" matches nothing, so nothing is deleted.
     */
    @Delete({
        "delete from m_client_hold",
        "where client_hold_id = #{clientHoldId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer clientHoldId);

    /**
     * Columns and values are paired by position, so a new column must sit at the same place in
     * both lists. Every property is written, so a null field stores NULL rather than any column
     * default. MyBatis joins the strings with spaces, which is why the pieces need no trailing
     * blank.
     */
    @Insert({
        "insert into m_client_hold (client_hold_id, cdate, ",
        "client_user_mid, farm_count, ",
        "hash_power, mdate, ",
        "miner_stock_count, miner_type_count, ",
        "miner_up_count, pool_count, ",
        "watt_hour_meter_count)",
        "values (#{clientHoldId,jdbcType=INTEGER}, #{cdate,jdbcType=TIMESTAMP}, ",
        "#{clientUserMid,jdbcType=VARCHAR}, #{farmCount,jdbcType=INTEGER}, ",
        "#{hashPower,jdbcType=INTEGER}, #{mdate,jdbcType=TIMESTAMP}, ",
        "#{minerStockCount,jdbcType=INTEGER}, #{minerTypeCount,jdbcType=INTEGER}, ",
        "#{minerUpCount,jdbcType=INTEGER}, #{poolCount,jdbcType=INTEGER}, ",
        "#{wattHourMeterCount,jdbcType=INTEGER})"
    })
    int insert(MClientHold record);

    /**
     * The SQL comes from MClientHoldSqlProvider.insertSelective, built from the record at call
     * time.
     */
    @InsertProvider(type=MClientHoldSqlProvider.class, method="insertSelective")
    int insertSelective(MClientHold record);

    /**
     * Returns an empty list, not null, when no row matches.
     */
    @SelectProvider(type=MClientHoldSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks client_hold_id as the row identity MyBatis uses to tell result rows apart.
        // These eleven mappings must stay the same as those on selectByPrimaryKey.
        @Result(column="client_hold_id", property="clientHoldId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_count", property="farmCount", jdbcType=JdbcType.INTEGER),
        @Result(column="hash_power", property="hashPower", jdbcType=JdbcType.INTEGER),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="miner_stock_count", property="minerStockCount", jdbcType=JdbcType.INTEGER),
        @Result(column="miner_type_count", property="minerTypeCount", jdbcType=JdbcType.INTEGER),
        @Result(column="miner_up_count", property="minerUpCount", jdbcType=JdbcType.INTEGER),
        @Result(column="pool_count", property="poolCount", jdbcType=JdbcType.INTEGER),
        @Result(column="watt_hour_meter_count", property="wattHourMeterCount", jdbcType=JdbcType.INTEGER)
    })
    List<MClientHold> selectByExample(MClientHoldExample example);

    /**
     * Returns null when no row has the id; MyBatis raises an error if more than one row comes
     * back.
     */
    @Select({
        "select",
        "client_hold_id, cdate, client_user_mid, farm_count, hash_power, mdate, miner_stock_count, ",
        "miner_type_count, miner_up_count, pool_count, watt_hour_meter_count",
        "from m_client_hold",
        "where client_hold_id = #{clientHoldId,jdbcType=INTEGER}"
    })
    @Results({
        @Result(column="client_hold_id", property="clientHoldId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_count", property="farmCount", jdbcType=JdbcType.INTEGER),
        @Result(column="hash_power", property="hashPower", jdbcType=JdbcType.INTEGER),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="miner_stock_count", property="minerStockCount", jdbcType=JdbcType.INTEGER),
        @Result(column="miner_type_count", property="minerTypeCount", jdbcType=JdbcType.INTEGER),
        @Result(column="miner_up_count", property="minerUpCount", jdbcType=JdbcType.INTEGER),
        @Result(column="pool_count", property="poolCount", jdbcType=JdbcType.INTEGER),
        @Result(column="watt_hour_meter_count", property="wattHourMeterCount", jdbcType=JdbcType.INTEGER)
    })
    MClientHold selectByPrimaryKey(Integer clientHoldId);

    @UpdateProvider(type=MClientHoldSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") MClientHold record, @Param("example") MClientHoldExample example);

    @UpdateProvider(type=MClientHoldSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") MClientHold record, @Param("example") MClientHoldExample example);

    /**
     * The SQL comes from the provider method of the same name, built from the record at call time.
     */
    @UpdateProvider(type=MClientHoldSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(MClientHold record);

    /**
     * cdate and mdate are guarded with COALESCE, unlike the other columns. A null cdate in the
     * record keeps the stored creation time, and a null mdate becomes datetime('now'), evaluated
     * by the database during the update. Every other column takes the record's value, null
     * included. Example: a record with cdate null, mdate null and farmCount 3 leaves cdate as
     * stored, sets farm_count to 3, stamps mdate with the database's time, and sets hash_power to
     * NULL if hashPower is null.
     */
    @Update({
        "update m_client_hold",
        "set cdate = COALESCE(#{cdate,jdbcType=TIMESTAMP}, cdate),",
          "client_user_mid = #{clientUserMid,jdbcType=VARCHAR},",
          "farm_count = #{farmCount,jdbcType=INTEGER},",
          "hash_power = #{hashPower,jdbcType=INTEGER},",
          "mdate = COALESCE(#{mdate,jdbcType=TIMESTAMP}, datetime('now')),",
          "miner_stock_count = #{minerStockCount,jdbcType=INTEGER},",
          "miner_type_count = #{minerTypeCount,jdbcType=INTEGER},",
          "miner_up_count = #{minerUpCount,jdbcType=INTEGER},",
          "pool_count = #{poolCount,jdbcType=INTEGER},",
          "watt_hour_meter_count = #{wattHourMeterCount,jdbcType=INTEGER}",
        "where client_hold_id = #{clientHoldId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(MClientHold record);
}
