/*
 * Holds MProfitForecastInfo rows from m_profit_forecast_info. Rows are found by date, by farm
 * across a date span, or by pool on one date, and are deleted a whole date at a time.
 */
package com.dorrevex.share.repositories.jpa.base;

import com.dorrevex.share.common.entities.mysql.report.MProfitForecastInfo;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface MHashRateHistoryRepository extends BaseRepository<MProfitForecastInfo> {

    List<MProfitForecastInfo> findByTransactionDate(String transactionDate);
    /**
     * IsBetween includes both bounds. The dates are strings, so the range is lexical and holds
     * only for formats that sort in date order.
     */
    List<MProfitForecastInfo> findByFarmCodeAndTransactionDateIsBetween(String farmCode,String beginDate,String endDate);
    MProfitForecastInfo findByPoolMidAndTransactionDate(String poolMid,String date);

    @Modifying
    @Transactional
    @Query(value = "delete from m_profit_forecast_info as t where t.TRANSACTION_DATE = :date ",nativeQuery = true)
    void deleteByTransactionDate(@Param("date")String transactionDate);
}
