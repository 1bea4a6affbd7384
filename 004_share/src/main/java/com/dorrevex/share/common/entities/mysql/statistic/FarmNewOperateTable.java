/*
 * Maps one row of m_farm_new_operate through JPA. Each row holds a farm code with hash totals and
 * rates as decimals, miner counts as integers, and a free-text damage note. Lombok's @Data
 * generates the accessors, equals, hashCode and toString. onCreate and onUpdate fill the cdate and
 * mdate text timestamps around inserts and updates, and farmName is carried only in memory.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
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
import javax.persistence.Transient;

import lombok.Data;

@Entity
@Table(name = "m_farm_new_operate")
@Data
public class FarmNewOperateTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * farm code
     */
    @Column(name = "farm_code", columnDefinition = "TEXT DEFAULT ''", nullable = false, length = 36)
    private String farmCode = "";

    /**
     * 总算力
     */
    @Column(name = "total_hash", columnDefinition = "REAL DEFAULT 0.00000000",nullable = false)
    private BigDecimal totalHash = new BigDecimal("0.00000000");

    /**
     * 标准算力
     */
    @Column(name = "standard_hash", columnDefinition = "REAL DEFAULT 0.00000000",nullable = false)
    private BigDecimal standardHash = new BigDecimal("0.00000000");

    /**
     * 算力计算比
     */
    @Column(name = "hash_rate", columnDefinition = "REAL DEFAULT 0.0000",nullable = false)
    private BigDecimal hashRate = new BigDecimal("0.0000");

    /**
     * 零算力矿机 台
     */
    @Column(name = "no_hash_miner", columnDefinition = "INTEGER DEFAULT 0",nullable = false)
    private Integer noHashMiner = 0;

    /**
     * 正常运行矿机 台
     */
    @Column(name = "running_miner", columnDefinition = "INTEGER DEFAULT 0",nullable = false)
    private Integer runningMiner = 0;

    /**
     * 零算力比率
     */
    @Column(name = "no_hash_rate", columnDefinition = "REAL DEFAULT 0.0000",nullable = false)
    private BigDecimal noHashRate = new BigDecimal("0.0000");

    /**
     * 掉板矿机 台
     */
    @Column(name = "drop_board_miner", columnDefinition = "INTEGER DEFAULT 0",nullable = false)
    private Integer dropBoardMiner = 0;

    /**
     * 掉板率
     */
    @Column(name = "drop_board_rate", columnDefinition = "REAL DEFAULT 0.0000",nullable = false)
    private BigDecimal dropBoardRate = new BigDecimal("0.0000");

    /**
     * 损坏矿机数量
     */
    @Column(name = "damage_miner", columnDefinition = "INTEGER DEFAULT 0",nullable = false)
    private Integer damageMiner = 0;

    /**
     * 备库存矿机数量
     */
    @Column(name = "stock_miner", columnDefinition = "INTEGER DEFAULT 0",nullable = false)
    private Integer stockMiner = 0;

    /**
     * 损坏率
     */
    @Column(name = "damage_rate", columnDefinition = "REAL DEFAULT 0.0000",nullable = false)
    private BigDecimal damageRate = new BigDecimal("0.0000");

    /**
     * 功耗异常矿机数量
     */
    @Column(name = "power_damage_miner", columnDefinition = "INTEGER DEFAULT 0",nullable = false)
    private Integer powerDamageMiner = 0;

    /**
     * 功耗异常率
     */
    @Column(name = "power_damage_rate", columnDefinition = "REAL DEFAULT 0.0000",nullable = false)
    private BigDecimal powerDamageRate = new BigDecimal("0.0000");

    /**
     * 损坏说明
     */
    @Column(name = "damage_bak", columnDefinition = "TEXT DEFAULT '无'", nullable = false)
    private String damageBak = "无";

    /**
     * The SQL default is used only by inserts that omit the column. JPA inserts carry the value
     * that onCreate has set.
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition ="TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition ="TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * Fills only missing timestamps before the first insert, reading the local clock once per
     * field in ISO date-time form, so values supplied by the caller are kept.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    /**
     * Overwrites mdate before every update is flushed, replacing any value the caller set, while
     * cdate stays unchanged.
     */
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /**
     * Not mapped to any column, so it is never saved and is null after loading until the caller
     * fills it.
     */
    @Transient
    private String farmName;
}
