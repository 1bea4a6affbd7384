/*
 * JPA entity for one profit record in table m_client_profit; the unique constraints allow one row
 * per pool per cycle and one row per profit_mid. Amount and hash-power fields are BigDecimal and
 * default to zero in both the builder and the column definitions. The creation and modification
 * times are stored as text in the pattern yyyy-MM-dd HH:mm:ss and are filled by the lifecycle
 * callbacks before an insert or an update.
 */
package com.dorrevex.share.common.entities.mysql.client;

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
import javax.persistence.UniqueConstraint;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * 收益
 */

@Entity
@Table(name = "m_client_profit",
        uniqueConstraints = {
                @UniqueConstraint(name = "profit_mid", columnNames = "profit_mid"),
                @UniqueConstraint(name = "pool_cycle", columnNames = {"pool_mid", "cycle"})
        })
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class MClientProfit implements Serializable {

	private static final long serialVersionUID = 1L;

	// The database assigns the identity value on insert, so this stays null until the entity is
	// persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "profit_id")
	Integer profitId;

	@Column(name = "profit_mid", nullable = false, length = 36)
	String profitMid;

	@Column(name = "pool_mid", nullable = false, length = 36)
	String poolMid;

	// With @Builder.Default, a builder that omits this field keeps ZERO; without it the builder
	// would leave null in a non-nullable column.
	@Column(name = "profit", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
	@Builder.Default
	BigDecimal profit = BigDecimal.ZERO;

	@Column(name = "profit_fee", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
	@Builder.Default
	BigDecimal profitFee = BigDecimal.ZERO;

	@Column(name = "profit_offset", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
	@Builder.Default
	BigDecimal profitOffset = BigDecimal.ZERO;

	@Column(name = "real_profit", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
	@Builder.Default
	BigDecimal realProfit = BigDecimal.ZERO;

	@Column(name = "other_profit_desc", length = 1500, columnDefinition = "TEXT DEFAULT ''")
	@Builder.Default
	String otherProfitDesc = "";

	@Column(name = "cycle_unit", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
	@Builder.Default
	Integer cycleUnit = 1;

	// Together with poolMid this must be unique, so two rows for the same pool that both keep the
	// empty default cycle would collide.
	@Column(name = "cycle", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
	@Builder.Default
	String cycle = "";

	@Column(name = "hash_power", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
	@Builder.Default
	BigDecimal hashPower = BigDecimal.ZERO;

	@Column(name = "real_hash_power", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
	@Builder.Default
	BigDecimal realHashPower = BigDecimal.ZERO;

	@Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
	String cdate;

	@Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
	String mdate;
	
	@PrePersist
	protected void onCreate() {
		// A non-null value set by the caller is kept, so only missing timestamps get the current
		// local time.
		if (this.cdate == null) {
			this.cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		}
		if (this.mdate == null) {
			this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
		}
	}

	@PreUpdate
	protected void onUpdate() {
		// This runs on every update and replaces any mdate the caller set.
		this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
	}
	
	// 业务方法：获取算力（BigDecimal转double）
	public double getHashPowerDouble() {
		// Null reads as 0.0, and converting to double can lose BigDecimal precision.
		return hashPower != null ? hashPower.doubleValue() : 0.0;
	}

	public double getRealHashPowerDouble() {
		return realHashPower != null ? realHashPower.doubleValue() : 0.0;
	}

}
