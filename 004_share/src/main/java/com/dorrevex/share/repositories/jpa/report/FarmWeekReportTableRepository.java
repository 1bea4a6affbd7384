/*
 * Reads weekly farm report rows by farm code and statisticDate, either as entities or as single
 * BigDecimal profit values.
 */
package com.dorrevex.share.repositories.jpa.report;

import com.dorrevex.share.common.entities.mysql.report.FarmWeekReportTable;
import com.dorrevex.share.repositories.jpa.BaseRepository;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Repository
public interface FarmWeekReportTableRepository extends BaseRepository<FarmWeekReportTable> {
     @Query(value = "select report from FarmWeekReportTable as report where report.farmCode =:farmCode and report.statisticDate between :startDate and :endDate")
     List<FarmWeekReportTable> queryByFarmAndDate(String farmCode, String startDate, String endDate);

     /**
      * Returns the stored add_up_profit for one farm and date, or null when no row exists.
      */
     @Query(value = "select mf.add_up_profit from m_farm_week_report as mf where mf.farm_code=:farmCode and mf.statistic_date =:date",nativeQuery = true)
     BigDecimal selectAllSumProfit(String farmCode, String date);

     FarmWeekReportTable findByFarmCodeAndStatisticDate(String farmCode, String date);
     /**
      * Unlike selectAllSumProfit, this adds up profit over every row for that farm and date, so
      * rows of 5 and 7 give 12; no rows give null.
      */
     @Query(value = "select sum(mf.profit) from m_farm_week_report as mf where mf.farm_code=:farmCode and mf.statistic_date =:date",nativeQuery = true)
     BigDecimal selectProfit(String farmCode, String date);
}
