/*
 * Maps one row of the m_profit_forecast_info table as a JPA entity, with one row per pool per
 * transaction date. The unique constraint on pool_mid plus transaction_date rejects a second row
 * for the same pair, and farm_code and transaction_date carry their own lookup indexes. Every
 * quantity, rate and ratio is held as a String, capped at 64 characters for amounts and 36 for
 * ratios and counts, so callers must parse and format numbers themselves. Lombok generates the
 * setters, toString, equals and hashCode, while the getters are written out by hand. equals
 * compares every field, primaryId included. onCreate runs once before insert to fill createDate
 * when the caller left it unset.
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
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.EqualsAndHashCode;
import lombok.Setter;
import lombok.ToString;

/**
 * 收益预测表
 */
@Setter
@Entity
@Table(name = "m_profit_forecast_info",
        uniqueConstraints = {
                @UniqueConstraint(name = "index_pool_forecast", columnNames = {"pool_mid", "transaction_date"})
        },
        indexes = {
                @Index(name = "index_farm_code_forecast", columnList = "farm_code"),
                @Index(name = "profit_transaction_date", columnList = "transaction_date")
        }
)
@ToString
@EqualsAndHashCode
public class MProfitForecastInfo implements Serializable {

    // Fixed serialization version. Changing it makes previously serialized instances fail to
    // deserialize.
    private static final long serialVersionUID = 1L;
    /**
     * 主键ID
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "primary_id")
    private Long primaryId;

    /**
     * 用户id
     */
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * 矿池ID
     */
    @Column(name = "pool_mid", nullable = false, length = 36)
    private String poolMid;

    /**
     * 矿场
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 矿工名称
     */
    @Column(name = "pool_worker", nullable = false, length = 225)
    private String poolWorker;

    /**
     * 矿池地址
     */
    @Column(name = "pool_url", nullable = false, length = 225)
    private String poolUrl;

    /**
     * 矿池名称
     */
    @Column(name = "pool_name", length = 225)
    private String poolName;

    /**
     * 之前的算力单价
     */
    @Column(name = "before_ghsmm", nullable = false, length = 64)
    private String beforeGhsmm;

    /**
     * 算力单价
     */
    @Column(name = "ghsmm", nullable = false, length = 64)
    private String ghsmm;

    /**
     * 算力单价增量
     */
    @Column(name = "increase_ghsmm", nullable = false, length = 64)
    private String increaseGhsmm;

    /**
     * 应收数量,单位为 BTC
     */
    @Column(name = "receivable_btc_num", nullable = false, length = 64)
    private String receivableBtcNum;

    /**
     * 矿池算力
     */
    @Column(name = "pool_hash_rate", nullable = false, length = 64)
    private String poolHashRate;

    /**
     * 此矿池的BTC收益
     */
    @Column(name = "pool_btc_num", nullable = false, length = 64)
    private String poolBtcNum;

    /**
     * 矿池实际BTC收益
     */
    @Column(name = "real_pool_btc_num", nullable = false, length = 64)
    private String realPoolBtcNum;

    /**
     * 此矿池的费用
     */
    @Column(name = "pool_btc_fee_num", nullable = false, length = 64)
    private String poolBtcFeeNum;

    /**
     * 算力占比
     */
    @Column(name = "hash_rate_ratio", nullable = false, length = 36)
    private String hashRateRatio;

    /**
     * 增益占比
     */
    @Column(name = "increase_ratio", nullable = false, length = 36)
    private String increaseRatio;

    /**
     * BTC 占比
     */
    @Column(name = "btc_ratio", nullable = false, length = 36)
    private String btcRatio;

    /**
     * 矿池矿机数量
     */
    @Column(name = "pool_miner_num", nullable = false, length = 36)
    private String poolMinerNum;

    /**
     * 创建日期
     */
    @Column(name = "create_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createDate;

    /**
     * 交易日期
     */
    @Column(name = "transaction_date", length = 10)
    private String transactionDate;

    /**
     * 预留字段1
     */
    @Column(name = "reserve1", length = 50)
    private String reserve1;

    /**
     * 预留字段2
     */
    @Column(name = "reserve2", length = 50)
    private String reserve2;

    /**
     * 预留字段3
     */
    @Column(name = "reserve3", length = 50)
    private String reserve3;

    // The JPA provider calls this before the INSERT for a new entity, not on later updates, so
    // createDate records when the row was first stored.
    @PrePersist
    protected void onCreate() {
        // Only null counts as unset. A caller-supplied value, even an empty string, is kept as
        // given and overrides the column's database-side default expression.
        if (createDate == null) {
            // Uses the JVM's default time zone. The pattern always yields 19 characters:
            // four-digit year, zero-padded month, day, 24-hour hour, minute and second, joined by
            // dashes, a space and colons.
            createDate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // Stays null until the entity has been persisted and the database's identity column has
    // assigned a key.
    public Long getPrimaryId() {
        return primaryId;
    }

    public String getClientUserMid() {
        return clientUserMid;
    }

    // Together with getTransactionDate, this forms the unique key of the table.
    public String getPoolMid() {
        return poolMid;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getPoolWorker() {
        return poolWorker;
    }

    public String getPoolUrl() {
        return poolUrl;
    }

    public String getPoolName() {
        return poolName;
    }

    public String getBeforeGhsmm() {
        return beforeGhsmm;
    }

    // Holds the unit hash-rate price as text. Compare it with getBeforeGhsmm and getIncreaseGhsmm
    // only after parsing all three.
    public String getGhsmm() {
        return ghsmm;
    }

    public String getIncreaseGhsmm() {
        return increaseGhsmm;
    }

    public String getReceivableBtcNum() {
        return receivableBtcNum;
    }

    public String getPoolHashRate() {
        return poolHashRate;
    }

    public String getPoolBtcNum() {
        return poolBtcNum;
    }

    public String getRealPoolBtcNum() {
        return realPoolBtcNum;
    }

    public String getPoolBtcFeeNum() {
        return poolBtcFeeNum;
    }

    public String getHashRateRatio() {
        return hashRateRatio;
    }

    public String getIncreaseRatio() {
        return increaseRatio;
    }

    public String getBtcRatio() {
        return btcRatio;
    }

    public String getPoolMinerNum() {
        return poolMinerNum;
    }

    // Returns null before persist unless a caller set it. After onCreate it holds the formatted
    // insertion time.
    public String getCreateDate() {
        return createDate;
    }

    // Limited to 10 characters by its column definition, and indexed on its own for date-range
    // lookups.
    public String getTransactionDate() {
        return transactionDate;
    }

    // The three reserve getters return free-form text of up to 50 characters, which this entity
    // never reads or sets itself.
    public String getReserve1() {
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }
}
