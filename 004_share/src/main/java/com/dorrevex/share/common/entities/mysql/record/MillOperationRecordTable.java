/*
 * JPA entity for m_mill_operation_record holding a generated record id and a text creation time;
 * onCreate fills the creation time before the first insert if the caller didn't set it.
 */
package com.dorrevex.share.common.entities.mysql.record;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;

import lombok.Data;

/**
 * 矿机操作记录表
 */
@Data
@Entity
@Table(name = "m_mill_operation_record")
public class MillOperationRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id")
    private Long recordId;

    /**
     * Kept as a string in year-month-day hour:minute:second form; the column default applies only
     * to inserts that omit this column.
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @PrePersist
    protected void onCreate() {
        // The null check keeps a caller-supplied time instead of replacing it.
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
