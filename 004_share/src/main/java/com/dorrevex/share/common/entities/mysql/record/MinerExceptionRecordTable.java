/*
 * A JPA entity for m_miner_exception_record, where each row counts how many miners had one
 * exception type at one farm at the time of recording. The index on farm_code supports per-farm
 * lookups. @DynamicInsert leaves null columns out of the INSERT, and the only callback fills cdate
 * once before the first save. No update callback exists, so cdate keeps its first value.
 */
package com.dorrevex.share.common.entities.mysql.record;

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

import org.hibernate.annotations.DynamicInsert;

/**
 * 矿机异常信息统计
 */
@Entity
@Table(name = "m_miner_exception_record", indexes = {
        @Index(name = "index_farm_exception_record", columnList = "farm_code")
})
@DynamicInsert
@Data
public class MinerExceptionRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID,自动递增
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * 异常类型
     */
    @Column(name = "exce_type", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer exceType = 0;

    /**
     * 异常数量
     */
    @Column(name = "exce_num", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer exceNum = 0;

    /**
     * 矿场编码
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 统计时间
     */
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 持久化前回调
     */
    @PrePersist
    protected void onCreate() {
        // A caller-supplied cdate wins, so rows built for an earlier counting time keep it.
        // Otherwise the local time is written in the pattern yyyy-MM-dd HH:mm:ss.
        if (cdate == null) {
            cdate = LocalDateTime.now()
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // This replaces Lombok's toString and lists all five fields under the short name
    // MinerExceptionRecord.
    @Override
    public String toString() {
        return "MinerExceptionRecord{" +
                "id=" + id +
                ", exceType=" + exceType +
                ", exceNum=" + exceNum +
                ", farmCode='" + farmCode + '\'' +
                ", cdate='" + cdate + '\'' +
                '}';
    }
}
