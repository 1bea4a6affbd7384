/*
 * Maps one row of m_miner_type, the parameter record for one miner model: uid, run type code,
 * name, brand, theoretical hashrate and power, display unit, status and text timestamps. Because
 * of the unique constraint on theory_hp, no two models may share a theoretical hashrate, and
 * miner_type_uid must also be unique. Before the first insert, onCreate fills cdate and mdate when
 * they are null; before each update, onUpdate rewrites mdate. Lombok @Data supplies accessors,
 * equals, hashCode and toString over all fields.
 */
package com.dorrevex.share.common.entities.mysql.base;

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
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * 矿机各型参数表
 */
@Data
@Entity
@Table(name = "m_miner_type",
        uniqueConstraints = {
                @UniqueConstraint(name = "idx_miner_type_theoryHp", columnNames = "theory_hp"),
                @UniqueConstraint(name = "idx_miner_type_uid", columnNames = "miner_type_uid")},
        indexes = {@Index(name = "idx_type_code", columnList = "type_code")})
public class MinerTypeTable implements Serializable {

    private static final long serialVersionUID = 1L;

    // Assigned by the database's auto-increment column at insert time, so it is null on a new
    // instance until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "miner_type_id")
    private Integer minerTypeId;

    /**
     * 型号主键
     */
    @Column(name = "miner_type_uid", nullable = false, length = 36)
    private String minerTypeUid;

    /**
     * 所属矿机运行型号
     */
    @Column(name = "type_code", length = 20)
    private String typeCode;

    /**
     * 型号名称
     */
    @Column(name = "type_name", nullable = false, length = 36)
    private String typeName;

    /**
     * 品牌型号
     */
    @Column(name = "brand_code", nullable = false, length = 4, columnDefinition = "TEXT DEFAULT ''")
    private String brandCode = "";

    /**
     * 理论算力
     */
    @Column(name = "theory_hp", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer theoryHp = 0;

    /**
     * 理论功耗
     */
    @Column(name = "theory_power", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer theoryPower = 0;

    /**
     * 记录上次扫描时间
     */
    @Column(name = "scan_date", length = 36)
    private String scanDate;

    /**
     * 算力显示单位
     */
    @Column(name = "unit", nullable = false, length = 2, columnDefinition = "TEXT DEFAULT 'T'")
    private String unit = "T";

    /**
     * 状态
     */
    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer status = 1;

    /**
     * 创建时间
     */
    @JsonFormat
    @Column(name = "cdate", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 更新时间
     */
    @JsonFormat
    @Column(name = "mdate", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Runs once before the entity is first persisted; values a caller already set are kept, so
    // only missing timestamps get the current JVM local time.
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            // The zero-padded pattern gives fixed-width text, so string order matches time order
            // in these TEXT columns.
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Overwrites mdate unconditionally, even if the caller set it, and leaves cdate as it was
        // created.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
