/*
 * Maps rows of m_client_miner_stock to MClientMinerStock objects and back through MyBatis, keyed
 * on stock_id. Key-based delete, insert, select and full update run the SQL written in the
 * annotations. Example-based calls and the selective insert and update use SQL built by the
 * same-named method of MClientMinerStockSqlProvider. Nine columns are named in the insert, both
 * result maps, the key-based SELECT list and the full update, and these have to be kept in step.
 */
package com.dorrevex.share.repositories.mapper.base;

import com.dorrevex.share.common.entities.mysql.client.MClientMinerStock;
import com.dorrevex.share.common.entities.mysql.client.MClientMinerStockExample;
import com.dorrevex.share.repositories.mapper.base.provider.MClientMinerStockSqlProvider;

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
public interface MClientMinerStockMapper {
    /**
     * Returns the number of matching rows as a long.
     */
    @SelectProvider(type=MClientMinerStockSqlProvider.class, method="countByExample")
    long countByExample(MClientMinerStockExample example);

    @DeleteProvider(type=MClientMinerStockSqlProvider.class, method="deleteByExample")
    int deleteByExample(MClientMinerStockExample example);

    /**
     * Returns the count of deleted rows, which is 0 when stock_id matches nothing or is null.
     */
    @Delete({
        "delete from m_client_miner_stock",
        "where stock_id = #{stockId,jdbcType=INTEGER}"
    })
    int deleteByPrimaryKey(Integer stockId);

    /**
     * Columns and values are matched by position, so miner_type_uid, listed ninth, takes the ninth
     * value, #{minerTypeUid}. The doubled space and the missing trailing space on some pieces make
     * no difference, since MyBatis joins the pieces with spaces. Null properties are stored as
     * NULL.
     */
    @Insert({
        "insert into m_client_miner_stock (stock_id, cdate, ",
        "client_user_mid, farm_code,",
        "mdate, miner_up_count, ",
        "stock_count, stock_mid, ",
        "miner_type_uid)",
        "values (#{stockId,jdbcType=INTEGER}, #{cdate,jdbcType=TIMESTAMP}, ",
        "#{clientUserMid,jdbcType=VARCHAR},  #{farmCode,jdbcType=VARCHAR},",
        "#{mdate,jdbcType=TIMESTAMP}, #{minerUpCount,jdbcType=INTEGER}, ",
        "#{stockCount,jdbcType=INTEGER}, #{stockMid,jdbcType=VARCHAR}, ",
        "#{minerTypeUid,jdbcType=VARCHAR})"
    })
    int insert(MClientMinerStock record);

    /**
     * The SQL comes from the provider's insertSelective, built from the record at call time.
     */
    @InsertProvider(type=MClientMinerStockSqlProvider.class, method="insertSelective")
    int insertSelective(MClientMinerStock record);

    /**
     * Returns an empty list when nothing matches.
     */
    @SelectProvider(type=MClientMinerStockSqlProvider.class, method="selectByExample")
    @Results({
        // id=true marks stock_id as the row identity. The mappings bind by column name, so their
        // order is free, but they must match those on selectByPrimaryKey.
        @Result(column="stock_id", property="stockId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_code", property="farmCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="miner_up_count", property="minerUpCount", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_count", property="stockCount", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_mid", property="stockMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="miner_type_uid", property="minerTypeUid", jdbcType=JdbcType.VARCHAR)
    })
    List<MClientMinerStock> selectByExample(MClientMinerStockExample example);

    /**
     * Returns null when no row has the id, and the select errors if more than one row comes back.
     */
    @Select({
        "select",
        "stock_id, cdate, client_user_mid, farm_code, mdate, miner_up_count, stock_count, ",
        "stock_mid, miner_type_uid",
        "from m_client_miner_stock",
        "where stock_id = #{stockId,jdbcType=INTEGER}"
    })
    @Results({
        @Result(column="stock_id", property="stockId", jdbcType=JdbcType.INTEGER, id=true),
        @Result(column="cdate", property="cdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="client_user_mid", property="clientUserMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="farm_code", property="farmCode", jdbcType=JdbcType.VARCHAR),
        @Result(column="mdate", property="mdate", jdbcType=JdbcType.TIMESTAMP),
        @Result(column="miner_up_count", property="minerUpCount", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_count", property="stockCount", jdbcType=JdbcType.INTEGER),
        @Result(column="stock_mid", property="stockMid", jdbcType=JdbcType.VARCHAR),
        @Result(column="miner_type_uid", property="minerTypeUid", jdbcType=JdbcType.VARCHAR)
    })
    MClientMinerStock selectByPrimaryKey(Integer stockId);

    @UpdateProvider(type=MClientMinerStockSqlProvider.class, method="updateByExampleSelective")
    int updateByExampleSelective(@Param("record") MClientMinerStock record, @Param("example") MClientMinerStockExample example);

    @UpdateProvider(type=MClientMinerStockSqlProvider.class, method="updateByExample")
    int updateByExample(@Param("record") MClientMinerStock record, @Param("example") MClientMinerStockExample example);

    /**
     * The SQL comes from the provider method of the same name, built from the record at call time.
     */
    @UpdateProvider(type=MClientMinerStockSqlProvider.class, method="updateByPrimaryKeySelective")
    int updateByPrimaryKeySelective(MClientMinerStock record);

    /**
     * Overwrites all eight non-key columns with the record's values, so a null cdate or mdate
     * clears the stored timestamp. A partially filled record therefore wipes every column it
     * leaves null.
     */
    @Update({
        "update m_client_miner_stock",
        "set cdate = #{cdate,jdbcType=TIMESTAMP},",
          "client_user_mid = #{clientUserMid,jdbcType=VARCHAR},",
          "farm_code = #{farmCode,jdbcType=VARCHAR},",
          "mdate = #{mdate,jdbcType=TIMESTAMP},",
          "miner_up_count = #{minerUpCount,jdbcType=INTEGER},",
          "stock_count = #{stockCount,jdbcType=INTEGER},",
          "stock_mid = #{stockMid,jdbcType=VARCHAR},",
          "miner_type_uid = #{minerTypeUid,jdbcType=VARCHAR}",
        "where stock_id = #{stockId,jdbcType=INTEGER}"
    })
    int updateByPrimaryKey(MClientMinerStock record);
}
