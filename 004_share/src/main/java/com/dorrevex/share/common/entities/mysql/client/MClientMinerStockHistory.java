/*
 * JPA entity for m_client_miner_stock_history, where each row records a variation together with a
 * stockCount for a stock_mid, client user, miner type and farm. Each row also carries a stockType
 * that defaults to 1 and a text note, stockBak. Rows are unique by historyMid as well as by the
 * generated historyId. The same lifecycle callbacks as the stock entity stamp cdate and mdate as
 * "yyyy-MM-dd HH:mm:ss" text. getCDateAsDate parses cdate back into a java.util.Date.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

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

/**
 * 客户-矿机库存-历史记录
 */
@Entity
@Table(name = "m_client_miner_stock_history", uniqueConstraints = {
		@UniqueConstraint(name="history_mid", columnNames = {"history_mid"})
})
@Data
public class MClientMinerStockHistory implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "history_id")
	private Integer historyId;

    @Column(name = "history_mid", nullable = false, length = 36)
    private String historyMid; 

    @Column(name = "stock_mid", nullable = false, length = 36)
	private String stockMid; 

	@Column(name = "client_user_mid", nullable = false, length = 36)
	private String clientUserMid;

	@Column(name = "miner_type_uid", nullable = false, length = 36)
	private String minerTypeUid; 

	// The Java default of 0 matches the column default, so an unset variation still satisfies
	// nullable = false.
	@Column(name = "variation", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer variation = 0;

	@Column(name = "stock_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer stockCount = 0;

	@Column(name = "farm_code", nullable = false, length = 36)
	private String farmCode;

	@Column(name = "stock_type", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
	private Integer stockType = 1;

	// The empty-string default keeps the non-null column satisfied when no note is given. When the
	// schema is generated, columnDefinition takes precedence over length, so the column is created
	// as TEXT.
	@Column(name = "stock_bak",  nullable = false, length = 2000, columnDefinition = "TEXT DEFAULT ''")
	private String stockBak = "";

	@Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
	private String cdate;

	@Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
	private String mdate;

	@PrePersist
	protected void onCreate() {
		// The creation time is stamped only when it is unset, so a supplied cdate survives insert.
		if (cdate == null)
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (mdate == null)
			mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	@PreUpdate
	protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}

	// Returns null for a null or empty cdate; otherwise it parses the text in the pattern the
	// callbacks write.
	public Date getCDateAsDate() {
        // 将 yyyy-MM-dd HH:mm:ss 转换为 Date
        if (cdate == null || cdate.isEmpty()) {
            return null;
        }
        try {
            // A new SimpleDateFormat is built on each call because instances are not thread-safe,
            // and it parses in the JVM default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(cdate);
        } catch (Exception e) {
            // A cdate that does not match the pattern is rethrown as an unchecked RuntimeException
            // that keeps the original cause.
            throw new RuntimeException("Failed to parse scanTime: " + cdate, e);
        }
    }

}
