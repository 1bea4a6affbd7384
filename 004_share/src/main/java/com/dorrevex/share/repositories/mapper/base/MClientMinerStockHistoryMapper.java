/*
 * Maps rows of m_client_miner_stock_history to MClientMinerStockHistory objects and back through
 * MyBatis, keyed on history_id. Fixed annotation SQL serves the key-based delete, insert, select
 * and full update. MClientMinerStockHistorySqlProvider builds the SQL for every call that takes an
 * example, and for the selective insert and update. Both selects map the same twelve columns onto
 * the same properties. The insert, the two result maps, the key-based SELECT list and the full
 * update each name those columns, so they must change together.
 */
package com.dorrevex.share.repositories.mapper.base;

import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistory;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockHistoryExample;
import com.dorrevex.share.repositories.mapper.base.provider.MClientMinerStockHistorySqlProvider;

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
public interface MClientMinerStockHistoryMapper {
    /**
     * Returns the number of rows matching the example's criteria, as a long.
     */
    @SelectProvider(type=MClientMinerStockHistorySqlProvider.class, method="countByExample")
    long countByExample(MClientMinerStockHistoryExample example);

    /**
     * Returns the number of rows removed, using the WHERE clause the provider builds from the
     * example.
     */
    @DeleteProvider(type=MClientMinerStockHistorySqlProvider.class, method="deleteByExample")
    int deleteByExample(MClientMinerStockHistoryExample example);

    /**
     * Returns 0 when no row has the id. A null id binds as SQL NULL and deletes nothing.
     */
    @Delete({
        "delete from m_client_miner_stock_history",
        "where history_id = #{historyId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer historyId);

    /**
     * Columns and values are paired by position. For example, stock_type is the eleventh column
     * and must meet #{stockType} as the eleventh value. Every property is written, so a null field
     * stores NULL instead of a column default.
     */
    @Insert({
        "insert into m_client_miner_stock_history (history_id, cdate, ",
        "client_user_mid, farm_code, ",
        "history_mid, mdate, ",
        "miner_type_uid, variation, ",
        "stock_mid, stock_count,",
        "stock_type, stock_bak)",
        "values (#{historyId,jdbcType=INTEGER}, #{cdate,jdbcType=TIMESTAMP}, ",
        "#{clientUserMid,jdbcType=VARCHAR}, #{farmCode,jdbcType=VARCHAR}, ",
        "#{historyMid,jdbcType=VARCHAR}, #{mdate,jdbcType=TIMESTAMP}, ",
        "#{minerTypeUid,jdbcType=VARCHAR}, #{variation,jdbcType=INTEGER}, ",
        "#{stockMid,jdbcType=VARCHAR}, #{stockCount,jdbcType=INTEGER},",
        "#{stockType,jdbcType=INTEGER}, #{stockBak,jdbcType=VARCHAR})"
    })
    int insert(MClientMinerStockHistory record);

    /**
     * The SQL comes from the provider's insertSelective, built from the record at call time.
     */
    @InsertProvider(type=MClientMinerStockHistorySqlProvider.class, method="insertSelective")
    int insertSelective(MClientMinerStockHistory record);

    /**
     * Returns an empty list, not null, when no history row matches.
     */
    @SelectProvider(type=MClientMinerStockHistorySqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks history_id as the row identity. Every mapping here has to match the one on
        // selectByPrimaryKey, or the two selects fill objects differently.
        @Result(column="history_id", property="historyId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_code", property="farmCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="history_mid", property="historyMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="miner_type_uid", property="minerTypeUid", jdbcType=JdbcType.VARCHAR),
        @Result(column="variation", property="variation", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_mid", property="stockMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="stock_count", property="stockCount", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_type", property="stockType", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_bak", property="stockBak", jdbcType=JdbcType.VARCHAR)

    })
    List<MClientMinerStockHistory> selectByExample(MClientMinerStockHistoryExample example);

    /**
     * A column left out of this SELECT list leaves its property unset even though the result map
     * names it, so stock_type and stock_bak must stay listed. Returns null when no row has the id.
     */
    @Select({
        "select",
        "history_id, cdate, client_user_mid, farm_code, history_mid, mdate, miner_type_uid, ",
        "variation, stock_mid, stock_count,stock_type,stock_bak",
        "from m_client_miner_stock_history",
        "where history_id = #{historyId,jdbcType=INTEGER}"
    })
    @Results({
        @Result(column="history_id", property="historyId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_code", property="farmCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="history_mid", property="historyMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="miner_type_uid", property="minerTypeUid", jdbcType=JdbcType.VARCHAR),
        @Result(column="variation", property="variation", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_mid", property="stockMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="stock_count", property="stockCount", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_type", property="stockType", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_bak", property="stockBak", jdbcType=JdbcType.VARCHAR)
    })
    MClientMinerStockHistory selectByPrimaryKey(Integer historyId);

    @UpdateProvider(type=MClientMinerStockHistorySqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") MClientMinerStockHistory record, @Param("example") MClientMinerStockHistoryExample example);

    @UpdateProvider(type=MClientMinerStockHistorySqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") MClientMinerStockHistory record, @Param("example") MClientMinerStockHistoryExample example);

    /**
     * The SQL comes from the provider method of the same name, built from the record when called.
     */
    @UpdateProvider(type=MClientMinerStockHistorySqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(MClientMinerStockHistory record);

    /**
     * Every column is overwritten with the record's value, cdate and mdate included, with no
     * COALESCE fallback as in the m_client_hold update. A record with a null cdate therefore
     * clears the stored creation time. To keep the timestamps, load the row with
     * selectByPrimaryKey, change it, and pass that object back.
     */
    @Update({
        "update m_client_miner_stock_history",
        "set cdate = #{cdate,jdbcType=TIMESTAMP},",
          "client_user_mid = #{clientUserMid,jdbcType=VARCHAR},",
          "farm_code = #{farmCode,jdbcType=VARCHAR},",
          "history_mid = #{historyMid,jdbcType=VARCHAR},",
          "mdate = #{mdate,jdbcType=TIMESTAMP},",
          "miner_type_uid = #{minerTypeUid,jdbcType=VARCHAR},",
          "variation = #{variation,jdbcType=INTEGER},",
          "stock_mid = #{stockMid,jdbcType=VARCHAR},",
          "stock_count = #{stockCount,jdbcType=INTEGER},",
          "stock_type = #{stockType,jdbcType=INTEGER},",
          "stock_bak = #{stockBak,jdbcType=VARCHAR}",
        "where history_id = #{historyId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(MClientMinerStockHistory record);
}
