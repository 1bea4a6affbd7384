/*
 * Maps one row of the m_miner_ghsmm_log table, holding one scan's hashrate readings (before_ghsmm,
 * ghsmm, ghsspd, dhspd) with farm, device, pool and worker identifiers. Lombok's @Data generates
 * its accessors, equals, hashCode and toString. Most columns get both a SQL default and a Java
 * field initializer, so a new instance carries "" or 0 rather than null. The onCreate hook fills
 * scanTime just before the first insert.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

import com.fasterxml.jackson.annotation.JsonFormat;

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

import lombok.Data;

/**
 * 矿机算力日志实体类
 */
@Entity
@Table(name = "m_miner_ghsmm_log", indexes = {
        @Index(name = "index_scan_hour", columnList = "scan_hour"),
        @Index(name = "index_scan_time", columnList = "scan_time")
})
@Data
public class MinerGhsmmLog implements Serializable {

    private static final long serialVersionUID = 1L;

    // With IDENTITY the database assigns the key during the insert, so id stays null on a new
    // instance until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    // Because columnDefinition supplies the column type text, the length given here does not
    // appear in generated DDL. The Java "" initializer means Hibernate inserts an empty string
    // rather than relying on the SQL default.
    @Column(name = "farm_code", nullable = false, length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";

    @Column(name = "nuc_code", nullable = false, length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String nucCode = "";

    @Column(name = "dna", nullable = false, length = 50,columnDefinition = "TEXT DEFAULT ''")
    private String dna = "";

    @Column(name = "miner_ip", nullable = false, length = 20,columnDefinition = "TEXT DEFAULT ''")
    private String minerIp = "";

    // There is no Java initializer, so this stays null until onCreate runs or a caller sets it.
    // That lets the hook tell an unset time apart from a caller-supplied one.
    @Column(name = "scan_time",columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String scanTime;

    // Unlike scanTime, nothing in this class fills scanHour, so it is stored as null unless the
    // caller sets it.
    @JsonFormat
    @Column(name = "scan_hour", length = 36)
    private String scanHour;

    @Column(name = "majorv", nullable = false, length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String majorv = "";

    @Column(name = "mghs", nullable = false, length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String mghs = "";

    @Column(name = "before_ghsmm", nullable = false,columnDefinition = "REAL DEFAULT 0")
    private Float beforeGhsmm = 0f;

    @Column(name = "ghsmm", nullable = false,columnDefinition = "REAL DEFAULT 0")
    private Float ghsmm = 0f;

    @Column(name = "ghsspd", nullable = false,columnDefinition = "REAL DEFAULT 0")
    private Float ghsspd = 0f;

    @Column(name = "dhspd", nullable = false,columnDefinition = "REAL DEFAULT 0")
    private Double dhspd = 0d;

    @Column(name = "pool", nullable = false, length = 100,columnDefinition = "TEXT DEFAULT ''")
    private String pool = "";

    @Column(name = "worker", nullable = false, length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String worker = "";

    @Column(name = "customer_uid", length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String customerUid = "";

    @Column(name = "pool_mid", length = 36,columnDefinition = "TEXT DEFAULT ''")
    private String poolMid = "";

    @Column(name = "standard_hash", length = 10)
    private String standardHash;

    // JPA calls this once before the entity is first persisted, not on later updates. A caller-set
    // scanTime is kept. Otherwise it is set to the local time in ISO_LOCAL_DATE_TIME form, with a
    // "T" between date and time and fractional seconds only when non-zero.
    @PrePersist
    protected void onCreate() {
        // 如果没有手动设置scanTime，则使用当前时间
        if (this.scanTime == null) {
            this.scanTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }
}
