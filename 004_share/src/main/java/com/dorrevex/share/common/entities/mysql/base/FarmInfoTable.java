/*
 * JPA entity for m_farm_info, one row per farm, with a generated numeric id and a farm_code that
 * the unique constraint keeps distinct across rows. Status, audit, warning and hash-power fields
 * start at the same values as their column defaults. Timestamps are kept as text: onCreate fills a
 * missing cdate or mdate before the first insert, and onUpdate refreshes mdate before every
 * update. Both use year-month-day hour:minute:second form.
 */
package com.dorrevex.share.common.entities.mysql.base;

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
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * 矿场表
 */
@Data
@Entity
@Table(name = "m_farm_info", uniqueConstraints = @UniqueConstraint(name = "farm_code", columnNames = "farm_code"))
public class FarmInfoTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database identity column on insert, so it is null on a new object until it
     * has been persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "farm_id")
    private Long farmId;

    /**
     * 矿场唯一编码
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 矿场名称
     */
    @Column(name = "farm_name", nullable = false, length = 50)
    private String farmName;

    /**
     * 审核状态
     */
    @Column(name = "audit_status", columnDefinition = "INTEGER DEFAULT 1")
    private Integer auditStatus = 1;

    /**
     * 矿场状态
     */
    @Column(name = "status", columnDefinition = "INTEGER DEFAULT 1")
    private Integer status = 1;

    /**
     * 专属产品配置
     */
    @Column(name = "farm_pro_id")
    private Long farmProId;

    /**
     * 矿场所在国家
     */
    @Column(name = "country", length = 50)
    private String country;

    /**
     * 矿场所在地区
     */
    @Column(name = "city", length = 50)
    private String city;

    /**
     * 矿场地址
     */
    @Column(name = "address", length = 200)
    private String address;

    /**
     * 邮编
     */
    @Column(name = "post_code", length = 20)
    private String postCode;

    /**
     * 时区
     */
    @Column(name = "time_zone", length = 50)
    private String timeZone;

    /**
     * 是否独享挖矿
     */
    @Column(name = "is_alone", columnDefinition = "INTEGER DEFAULT 0")
    private Integer isAlone = 0;

    /**
     * 工厂上线状态
     */
    @Column(name = "pro_status", columnDefinition = "INTEGER DEFAULT 0")
    private Integer proStatus = 0;

    /**
     * 工厂异常预警次数
     */
    @Column(name = "exce_warning", columnDefinition = "INTEGER DEFAULT 0")
    private Integer exceWarning = 0;

    /**
     * 算力
     */
    @Column(name = "farm_hash_power", columnDefinition = "REAL DEFAULT 0")
    private BigDecimal farmHashPower = BigDecimal.ZERO;

    /**
     * 心跳时间
     */
    @Column(name = "polling_time", length = 50)
    private String pollingTime;

    /**
     * 异常预警时长
     */
    @Column(name = "exce_time", length = 50)
    private String exceTime;

    /**
     * Creation time as a string; the column default applies only to inserts that omit this column,
     * while onCreate covers rows saved through JPA.
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * JPA calls this before the first persist; only null values are filled, so a timestamp set by
     * the caller is kept.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            // The pattern yields a 19-character local time with no zone, such as year, month and
            // day joined by dashes, then hours, minutes and seconds joined by colons.
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Runs before each update flush and always overwrites mdate, even a value the caller set
        // just before saving.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
