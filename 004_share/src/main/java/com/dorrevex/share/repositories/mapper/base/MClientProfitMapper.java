/*
 * Maps the m_client_profit table to MClientProfit objects through MyBatis annotations, with count,
 * delete, insert, select and update calls keyed either by profit_id or by an MClientProfitExample
 * criteria object. Fixed SQL sits in the annotations, while every example-based and selective call
 * has its SQL built at call time by MClientProfitSqlProvider. Both select methods map columns to
 * properties through identical result lists, so a new column has to be added to each of them and
 * to the insert and update statements. batchInsert writes a whole list in one statement and is the
 * only method here that touches real_profit, other_profit_desc and profit_fee.
 */
package com.dorrevex.share.repositories.mapper.base;

import com.dorrevex.share.common.entities.mysql.client.MClientProfit;
import com.dorrevex.share.common.entities.mysql.client.MClientProfitExample;
import com.dorrevex.share.repositories.mapper.base.provider.MClientProfitSqlProvider;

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
 * MyBatis generates the implementation of this interface from these annotations at run time.
 */
@Mapper
public interface MClientProfitMapper {
    /**
     * Returns the number of rows matching the example's criteria as a long; the WHERE text comes
     * from the provider.
     */
    @SelectProvider(type=MClientProfitSqlProvider.class, method="countByExample")
    long countByExample(MClientProfitExample example);

    /**
     * Returns how many rows were deleted; whatever the example's criteria match sets the scope of
     * the delete.
     */
    @DeleteProvider(type=MClientProfitSqlProvider.class, method="deleteByExample")
    int deleteByExample(MClientProfitExample example);

    /**
     * Returns the count of deleted rows, which is 0 when no row has the given profit_id.
     */
    @Delete({
        "delete from m_client_profit",
        "where profit_id = #{profitId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer profitId);

    /**
     * Writes all ten listed columns, profit_id included, exactly as the record holds them, so a
     * null field is stored as NULL; real_profit, other_profit_desc and profit_fee are not written
     * here.
     */
    @Insert({
        "insert into m_client_profit (profit_id, profit_mid, ",
        "pool_mid, profit, ",
        "cycle_unit, cycle, ",
        "hash_power, real_hash_power, ",
        "cdate, mdate)",
        "values (#{profitId,jdbcType=INTEGER}, #{profitMid,jdbcType=VARCHAR}, ",
        "#{poolMid,jdbcType=VARCHAR}, #{profit,jdbcType=DECIMAL}, ",
        "#{cycleUnit,jdbcType=INTEGER}, #{cycle,jdbcType=VARCHAR}, ",
        "#{hashPower,jdbcType=DECIMAL}, #{realHashPower,jdbcType=DECIMAL}, ",
        "#{cdate,jdbcType=TIMESTAMP}, #{mdate,jdbcType=TIMESTAMP})"
    })
    int insert(MClientProfit record);

    /**
     * The provider builds this INSERT from the record at call time, so the SQL depends on the
     * record passed in.
     */
    @InsertProvider(type=MClientProfitSqlProvider.class, method="insertSelective")
    int insertSelective(MClientProfit record);

    /**
     * Each row is mapped through the result list below; MyBatis returns an empty list when nothing
     * matches.
     */
    @SelectProvider(type=MClientProfitSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks profit_id as the identifier MyBatis uses to tell result rows apart; this
        // list must stay the same as the one on selectByPrimaryKey.
        @Result(column="profit_id", property="profitId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="profit_mid", property="profitMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="pool_mid", property="poolMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="profit", property="profit", jdbcType=JdbcType.DECIMAL),
        @Result(column="cycle_unit", property="cycleUnit", jdbcType=JdbcType.INTEGER),
        @Result(column="cycle", property="cycle", jdbcType=JdbcType.VARCHAR),
        @Result(column="hash_power", property="hashPower", jdbcType=JdbcType.DECIMAL),
        @Result(column="real_hash_power", property="realHashPower", jdbcType=JdbcType.DECIMAL),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP)
    })
    List<MClientProfit> selectByExample(MClientProfitExample example);

    /**
     * Returns null when no row has the given profit_id; real_profit, other_profit_desc and
     * profit_fee are not selected, so those properties are not filled on the result.
     */
    @Select({
        "select",
        "profit_id, profit_mid, pool_mid, profit, cycle_unit, cycle, hash_power, real_hash_power, ",
        "cdate, mdate",
        "from m_client_profit",
        "where profit_id = #{profitId,jdbcType=INTEGER}"
    })
    @Results({
        // Same column-to-property mapping as selectByExample; keep the two in step.
        @Result(column="profit_id", property="profitId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="profit_mid", property="profitMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="pool_mid", property="poolMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="profit", property="profit", jdbcType=JdbcType.DECIMAL),
        @Result(column="cycle_unit", property="cycleUnit", jdbcType=JdbcType.INTEGER),
        @Result(column="cycle", property="cycle", jdbcType=JdbcType.VARCHAR),
        @Result(column="hash_power", property="hashPower", jdbcType=JdbcType.DECIMAL),
        @Result(column="real_hash_power", property="realHashPower", jdbcType=JdbcType.DECIMAL),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP)
    })
    MClientProfit selectByPrimaryKey(Integer profitId);

    @UpdateProvider(type=MClientProfitSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") MClientProfit record, @Param("example") MClientProfitExample example);

    /**
     * Uses the same record and example keys as the selective variant; the provider's
     * updateByExample method decides which columns are set.
     */
    @UpdateProvider(type=MClientProfitSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") MClientProfit record, @Param("example") MClientProfitExample example);

    /**
     * The provider builds the statement from this record at call time; compare updateByPrimaryKey,
     * which always writes every non-key column.
     */
    @UpdateProvider(type=MClientProfitSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(MClientProfit record);

    /**
     * Overwrites all nine non-key columns with the record's values, cdate included, so a record
     * with a null field clears that column; returns 0 when profit_id matches no row.
     */
    @Update({
        "update m_client_profit",
        "set profit_mid = #{profitMid,jdbcType=VARCHAR},",
          "pool_mid = #{poolMid,jdbcType=VARCHAR},",
          "profit = #{profit,jdbcType=DECIMAL},",
          "cycle_unit = #{cycleUnit,jdbcType=INTEGER},",
          "cycle = #{cycle,jdbcType=VARCHAR},",
          "hash_power = #{hashPower,jdbcType=DECIMAL},",
          "real_hash_power = #{realHashPower,jdbcType=DECIMAL},",
          "cdate = #{cdate,jdbcType=TIMESTAMP},",
          "mdate = #{mdate,jdbcType=TIMESTAMP}",
        "where profit_id = #{profitId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(MClientProfit record);


    /**
     * Builds one multi-row INSERT: the foreach emits a parenthesised tuple per list element joined
     * by commas, so three records give values (…),(…),(…), and the list must hold at least one
     * element for the VALUES clause to have content. profit_id is not listed, leaving it to the
     * database, and a null cdate or mdate falls back to datetime('now') through COALESCE. The
     * collection is named list because MyBatis exposes a single List parameter under that key.
     */
    @Insert("<script>" +
            "insert into m_client_profit (profit_mid," +
            "pool_mid," +
            "profit," +
            "real_profit," +
            "other_profit_desc," +
            "profit_fee," +
            "cycle_unit," +
            "cycle," +
            "hash_power," +
            "real_hash_power," +
            "cdate, " +
            "mdate)" +
            " values " +
           "<foreach collection='list' item='item' separator = ','>"+
            "(#{item.profitMid,jdbcType=VARCHAR}, " +
            "#{item.poolMid,jdbcType=VARCHAR}, " +
            "#{item.profit,jdbcType=DECIMAL}, " +
            "#{item.realProfit,jdbcType=DECIMAL}, " +
            "#{item.otherProfitDesc,jdbcType=VARCHAR}, " +
            "#{item.profitFee,jdbcType=DECIMAL}, " +
            "#{item.cycleUnit,jdbcType=INTEGER}, " +
            "#{item.cycle,jdbcType=VARCHAR}, " +
            "#{item.hashPower,jdbcType=DECIMAL}, " +
            "#{item.realHashPower,jdbcType=DECIMAL}, " +
            "COALESCE(#{item.cdate,jdbcType=TIMESTAMP}, datetime('now')), " +
            "COALESCE(#{item.mdate,jdbcType=TIMESTAMP}, datetime('now')) )"+
           "</foreach>"+
            "</script>")
    int batchInsert(List<MClientProfit> records);
}
