/*
 * JPA entity holding a farm's ROI snapshot for one transaction date: its BTC amount and the base
 * hash-power price with its upper and lower limits, all kept as strings. The unique constraint on
 * farm_code plus transaction_date allows at most one row per farm per transaction date, so
 * inserting a second row for the same pair fails at the database. Only the creation time is kept
 * automatically, through onCreate before the first insert.
 */
package com.dorrevex.share.common.entities.mysql.report;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * <p>Title: MFarmRoiTable</p>
 * <p>Description: 农场ROI信息表</p>
 */
@Entity
@Table(name = "m_farm_roi_info", uniqueConstraints = @UniqueConstraint(name = "farm_roi_farm_code", columnNames = {"farm_code", "transaction_date"}))
@Data
public class MFarmRoiTable implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "primary_id")
    private Long primaryId;

    /**
     * 子账户id
     */
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * 农场id
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 农场btc数量
     */
    @Column(name = "farm_btc_num", nullable = false, length = 64)
    private String farmBtcNum;

    /**
     * 基础算力
     */
    @Column(name = "pricing_power", nullable = false, length = 36)
    private String pricingPower;

    /**
     * 基础算力上限
     */
    @Column(name = "price_top", nullable = false, length = 36)
    private String priceTop;

    /**
     * 基础算力保底
     */
    @Column(name = "price_bottom", nullable = false, length = 36)
    private String priceBottom;

    /**
     * 创建时间
     */
    @Column(name = "create_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createDate;

    /**
     * 交易日
     */
    @Column(name = "transaction_date", length = 10)
    private String transactionDate;

    /**
     * 预备字段1
     */
    @Column(name = "reserve1", length = 50)
    private String reserve1;

    /**
     * 预备字段2
     */
    @Column(name = "reserve2", length = 50)
    private String reserve2;

    /**
     * 预备字段3
     */
    @Column(name = "reserve3", length = 50)
    private String reserve3;

    // There is no update callback, so createDate is the only timestamp and stays fixed after the
    // insert.
    @PrePersist
    protected void onCreate() {
        // A value supplied by the caller is kept. Otherwise the current local time is stored as
        // ISO_LOCAL_DATE_TIME text, shaped like yyyy-MM-ddTHH:mm:ss.
        if (createDate == null) {
            createDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }
}
