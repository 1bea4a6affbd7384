/*
 * Maps one row of the m_miner_health table, recording a miner type's theoretical hashrate
 * (theoryHp), actual hashrate (actualHp) and their ratio field (rateHp) for a farm on a given
 * date. Lombok's @Data supplies accessors, equals and hashCode, while the hand-written toString
 * replaces the generated one. The onCreate hook fills the two timestamp columns just before the
 * first insert.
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
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * 矿机健康报告数据表
 */

@Entity
@Table(name = "m_miner_health", uniqueConstraints = {
        @UniqueConstraint(name = "health_uid", columnNames = {"health_uid"})
}, indexes = {
        @Index(name = "index_farm_code_health", columnList = "farm_code")
})
@Data
public class MinerHealthTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "health_id")
    private Long healthId;

    // The unique constraint covers this column, and the Java default is "". Only one row can
    // therefore be inserted without setting a healthUid; a second such insert fails the
    // constraint.
    @Column(name = "health_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String healthUid = "";

    // These two columns are non-null with no default, so both must be set before persisting.
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "miner_type", nullable = false, length = 36)
    private String minerType;

    @Column(name = "theory_hp", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Long theoryHp = 0L;

    // Starts at zero with scale 8, though the column is declared REAL.
    @Column(name = "actual_hp", nullable = false, columnDefinition = "REAL DEFAULT 0.00000000")
    private BigDecimal actualHp = new BigDecimal("0.00000000");

    @Column(name = "rate_hp", columnDefinition = "REAL DEFAULT 0.00000000")
    private BigDecimal rateHp = new BigDecimal("0.00000000");

    @Column(name = "now_date", length = 36)
    private String nowDate;

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Each timestamp is filled only if still null, so caller-supplied values survive. Two separate
    // now() calls mean cdate and mdate can differ by a tiny interval. Nothing here refreshes mdate
    // on update.
    @PrePersist
    protected void onCreate() {
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
        if (this.mdate == null) {
            this.mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    // Lists every field, in declaration order, and is used instead of Lombok's generated version.
    @Override
    public String toString() {
        return "MinerHealthTable{" +
                "healthId=" + healthId +
                ", healthUid='" + healthUid + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", minerType='" + minerType + '\'' +
                ", theoryHp=" + theoryHp +
                ", actualHp=" + actualHp +
                ", rateHp=" + rateHp +
                ", nowDate='" + nowDate + '\'' +
                ", cdate='" + cdate + '\'' +
                ", mdate='" + mdate + '\'' +
                '}';
    }
}
