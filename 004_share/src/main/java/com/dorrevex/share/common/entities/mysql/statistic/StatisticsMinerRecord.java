/*
 * Maps m_statistics_miner_record, with one row per miner serial number within a farm, holding the
 * worker name, hardware identity, hardware version and standard hash rate. JPA lifecycle callbacks
 * write cdate on first persist and mdate on persist and on every update, both as local-time text.
 * getScanTimeAsDate turns text in that same format back into a Date.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The unique constraint lets one sn appear in several farms but only once per farm, so inserting
 * the same sn and farmCode pair a second time fails.
 */
@Getter
@Setter
@ToString
@Entity
@Table(name = "m_statistics_miner_record", uniqueConstraints = {
        @UniqueConstraint(name = "sn_farm_code_unique_index", columnNames = {"sn", "farm_code"})
})
public class StatisticsMinerRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * 序列号
     */
    @Column(name = "sn", nullable = false, length = 36)
    private String sn;

    /**
     * 场区标识 (与sn组成唯一约束)
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 场区名称
     */
    @Column(name = "farm_name", nullable = false, length = 36)
    private String farmName;

    /**
     * 矿工名
     */
    @Column(name = "worker", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String worker = "";

    /**
     * 唯一硬件标识(DNA)
     */
    @Column(name = "dna", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String dna = "";

    /**
     * 硬件版本(MajorVersion)
     */
    @Column(name = "majorv", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String majorv = "";

    /**
     * 标准算力
     */
    @Column(name = "standard_hash", length = 10)
    private String standardHash;

    /**
     * 创建时间
     */
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))", nullable = false)
    private String cdate;

    /**
     * 修改时间
     */
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Runs before the INSERT, so a new row never falls back to the datetime('now') column
    // defaults. Both values come from the JVM's local clock in yyyy-MM-dd HH:mm:ss form, which
    // sorts correctly as plain text.
    @PrePersist
    protected void onCreate() {
        // 如果手动设置了cdate，则不覆盖，否则设置为当前时间
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Overwrites mdate on each update flush, so a value the caller set before the update is
        // replaced.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // Parses the text it is given rather than any field of this entity. Null or empty input
    // returns null, and unparseable text throws a RuntimeException that wraps the parse error.
    // Because it takes a parameter, bean-style tools do not treat it as a property.
    public Date getScanTimeAsDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date);
        } catch (Exception e) {
            throw new RuntimeException("Failed to parse scanTime: " + date, e);
        }
    }

}
