/*
 * JPA entity for one farm's weekly report row, holding miner counts, online and network hash
 * power, profit figures and ratio strings. Rows use a generated id and are declared unique per
 * farm code and statistic date. Lombok supplies accessors, equals, hashCode and toString.
 * Hibernate's dynamic insert leaves null columns out of inserts, and dynamic update writes only
 * changed columns. Two lifecycle callbacks stamp the cdate and mdate strings.
 */
package com.dorrevex.share.common.entities.mysql.report;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * m_farm_week_report表
 */

@DynamicInsert
@DynamicUpdate
@Entity
@Data
@Table(name = "m_farm_week_report", uniqueConstraints =
        {@UniqueConstraint(name = "farm_code_date", columnNames = {"farm_code", "statistic_date"})})
public class FarmWeekReportTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    // 农场编码
    private String farmCode = "";

    @Column(name = "farm_name", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    // 农场名称
    private String farmName = "";

    // Forms the declared unique key with farm_code, so a farm may have one row per statistic date.
    @Column(name = "statistic_date", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    // 统计日期
    private String statisticDate = "";

    @Column(name = "stock_miner", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    // 库存矿机(台)
    private Integer stockMiner = 0;

    @Column(name = "miner_online_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    // 矿机在线数量(台)
    private Integer minerOnlineCount = 0;

    // Starts as 0.00 (scale 2); setScale only pads zeros here, so HALF_UP never rounds anything.
    @Column(name = "miner_online_hash_power", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 矿机在线算力(TH.P)
    private BigDecimal minerOnlineHashPower = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    @Column(name = "day_the_net_work_hash", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 当网算力(TH.P)
    private BigDecimal dayTheNetWorkHash = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    @Column(name = "hash_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    // 矿机超算数量
    private Integer hashExce = 0;

    // new BigDecimal("0.000000") has scale 6, and setScale(30) pads it to zero with 30 decimal
    // places, so no rounding occurs; the column itself is declared REAL.
    @Column(name = "profit", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 24小时收益
    private BigDecimal profit = new BigDecimal("0.000000").setScale(30, RoundingMode.HALF_UP);

    @Column(name = "add_up_profit", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 累计收益
    private BigDecimal addUpProfit = new BigDecimal("0.000000").setScale(30, RoundingMode.HALF_UP);

    @Column(name = "online_ratio", nullable = false, length = 36)
    // 在线率
    private String onlineRatio;

    @Column(name = "hash_exce_ratio", nullable = false, length = 36)
    // 超算比率
    private String hashExceRatio;

    // Kept as a string rather than a date type; onCreate fills it before insert if it is still
    // null.
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    //create_date
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    @PrePersist
    protected void onCreate() {
        // Both stamps share one clock reading, so a new row gets equal cdate and mdate unless
        // either was already set.
        String now = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);

        // A timestamp the caller set is kept; only a null one is filled.
        if (cdate == null) {
            cdate = now;
        }
        if (mdate == null) {
            mdate = now;
        }
    }

    // Runs when an update of this entity is flushed, so mdate tracks the last change while cdate
    // keeps its first value.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
