/*
 * JPA entity for m_profit_date, one row per date entry, with a generated id, a required date type
 * defaulting to 0 and a required date string of up to 20 characters. The creation time is text,
 * filled by onCreate before the first insert when the caller left it empty.
 */
package com.dorrevex.share.common.entities.mysql.elec;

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
 * 收益日期表
 */
@Data
@Entity
@Table(name = "m_profit_date")
public class ProfitDateTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until persisted; the database identity column supplies it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "profit_date_id")
    private Long profitDateId;

    /**
     * 日期类型
     */
    @Column(name = "date_type", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer dateType = 0;

    /**
     * 日期
     */
    @Column(name = "date", nullable = false, length = 20)
    private String date;

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * The entity has no PreUpdate callback, so cdate is stamped once on insert, and later updates
     * leave it as it is.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
