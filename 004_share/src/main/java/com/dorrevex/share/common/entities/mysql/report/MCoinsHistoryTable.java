/*
 * JPA entity recording one day's coin figures (price, per-coin profit and network hash rate),
 * declared unique per transaction_date string. Lombok generates accessors and value methods. A
 * pre-persist callback stamps createDate, and there is no update callback, so createDate stays as
 * first saved.
 */
package com.dorrevex.share.common.entities.mysql.report;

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
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * m_coins_history表
 */

@Entity
@Data
@Table(name = "m_coins_history", uniqueConstraints =
        {@UniqueConstraint(name = "transaction_date", columnNames = {"transaction_date"})})
public class MCoinsHistoryTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    // Scale 30 applies only to the Java value; the column is REAL.
    @Column(name = "current_price", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 币种当天的价格
    private BigDecimal currentPrice = new BigDecimal("0").setScale(30, RoundingMode.HALF_UP);

    @Column(name = "unit_profit", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 币种当天的单币收益
    private BigDecimal unitProfit = new BigDecimal("0").setScale(30, RoundingMode.HALF_UP);

    @Column(name = "net_hashrate", nullable = false, columnDefinition = "REAL DEFAULT 0")
    // 币种当天的全网算力
    private BigDecimal netHashrate = new BigDecimal("0").setScale(8, RoundingMode.HALF_UP);

    @Column(name = "create_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    //create_date
    private String createDate;

    // Expected as yyyy-MM-dd, which fits the length exactly: 4 + 1 + 2 + 1 + 2 = 10 characters.
    @Column(name = "transaction_date", length = 10)
    //yyyy-MM-dd
    private String transactionDate;

    @PrePersist
    protected void onCreate() {
        // Keeps a caller-set createDate; only a null one gets the current local time in ISO
        // date-time form.
        if (createDate == null) {
            createDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }
}
