/*
 * A JPA entity that maps one row of m_farm_fault_record, which records a fault at a farm. Each row
 * holds the farm's standard and current hash rate, the people involved, the cause text, a send
 * count and a status. Lombok @Data generates the accessors, equals and hashCode, but toString is
 * written by hand. With @DynamicInsert and @DynamicUpdate, Hibernate writes only non-null columns
 * on insert and only changed columns on update. The two lifecycle callbacks keep the text
 * timestamps cdate and mdate filled before the SQL runs.
 */
package com.dorrevex.share.common.entities.mysql.record;

import com.fasterxml.jackson.annotation.JsonFormat;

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
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 矿场故障信息
 */
@Entity
@Table(name = "m_farm_fault_record")
@DynamicInsert
@DynamicUpdate
@Data
public class FarmFaultRecordTable implements Serializable {

    /**
     * A fixed version ID keeps serialized instances compatible even after the class is recompiled.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键ID,自动递增
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id")
    private Long recordId;

    /**
     * 矿场编码
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 矿场名称
     */
    @Column(name = "farm_name", nullable = false, length = 36)
    private String farmName;

    /**
     * 故障类型
     */
    @Column(name = "fault_type", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer faultType = 0;

    /**
     * 标准算力 保留两位小数
     */
    @Column(name = "standard_ghsmm", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal standardGhsmm = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    /**
     * 当前算力 保留两位小数
     */
    @Column(name = "all_ghsmm", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal allGhsmm = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    /**
     * 矿场负责人
     */
    @Column(name = "farm_manager", length = 100)
    private String farmManager;

    /**
     * 发送异常次数，默认4
     */
    @Column(name = "send_excetime", nullable = false, columnDefinition = "INTEGER DEFAULT 4")
    private Integer sendExceTime = 4;

    /**
     * 故障原因
     */
    @Column(name = "fault_cause", columnDefinition = "TEXT")
    private String faultCause;

    /**
     * 填写人
     */
    @Column(name = "write_person", length = 100)
    private String writePerson;

    /**
     * 状态，默认0
     */
    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer status = 0;

    /**
     * 创建日期
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 更新日期
     */
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * 持久化前回调
     */
    @PrePersist
    protected void onCreate() {
        // The timestamp is computed once, so when both cdate and mdate are missing they get the
        // same second-precision value. It uses the JVM's local time with no zone.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        // A cdate already set by the caller is kept, so an imported or back-dated record keeps its
        // original creation time.
        if (cdate == null) {
            cdate = now;
        }
        // mdate is filled only when it is null, so a value set before the first save survives the
        // insert.
        if (mdate == null) {
            mdate = now;
        }
    }

    /**
     * 更新前回调
     */
    @PreUpdate
    protected void onUpdate() {
        // Before every update, mdate is overwritten whether or not it is null, so any mdate the
        // caller set is replaced. Because the field changes, @DynamicUpdate always includes it in
        // the UPDATE.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * This replaces the Lombok-generated toString. It prints every field, including the full
     * faultCause text, and a null field appears as the word null.
     */
    @Override
    public String toString() {
        return "FarmFaultRecord{" +
                "recordId=" + recordId +
                ", farmCode='" + farmCode + '\'' +
                ", farmName='" + farmName + '\'' +
                ", faultType=" + faultType +
                ", standardGhsmm=" + standardGhsmm +
                ", allGhsmm=" + allGhsmm +
                ", farmManager='" + farmManager + '\'' +
                ", sendExceTime=" + sendExceTime +
                ", faultCause='" + faultCause + '\'' +
                ", writePerson='" + writePerson + '\'' +
                ", status=" + status +
                ", cdate='" + cdate + '\'' +
                ", mdate='" + mdate + '\'' +
                '}';
    }
}
