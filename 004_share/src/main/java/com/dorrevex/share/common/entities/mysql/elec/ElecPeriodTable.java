/*
 * Maps each row of m_elec_period to a JPA entity holding a uid, an integer periodDate, a farm code
 * and two text timestamps. Callers assign a uid with setUidRandomUUID before saving, the database
 * fills periodId through its identity column, and the lifecycle callbacks set cdate and mdate in
 * yyyy-MM-dd HH:mm:ss form. equals and hashCode are not overridden, so two instances are equal
 * only when they are the same object.
 */
package com.dorrevex.share.common.entities.mysql.elec;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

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

/**
 * The index on farm_code backs lookups by farm code, and the unique constraint rejects a second
 * row with the same period_uid when it is written.
 */
@Entity
@Table(name = "m_elec_period",uniqueConstraints = @UniqueConstraint(name = "period_uid", columnNames = "period_uid")
                ,indexes = @Index(name = "index_farm_code", columnList = "farm_code") )
public class ElecPeriodTable implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "period_id")
    private Long periodId;
    @Column(name = "period_uid", nullable = false, length = 36)
    private String periodUid;
    /**
     * Starts at 1 in Java and in the column default; nothing here checks its range.
     */
    @Column(name = "period_date", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer periodDate = 1;// 周期
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")   // 创建日期
    private String cdate;
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")   //编辑日期
    private String mdate;


    //数据持久前触发
    @PrePersist
    protected void onCreate() {
        // Only timestamps that are still null are filled, so a cdate or mdate the caller set is
        // kept on insert.
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
    //数据更新前触发
    @PreUpdate
    protected void onUpdate() {
        // Replaces mdate before each update, whatever the caller set.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 设置UID
     */
    public void setUidRandomUUID() {
        // Overwrites any existing uid with a fresh 36-character random UUID, which fits the
        // declared column length.
        this.setPeriodUid(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        // farmCode is left out, and only periodUid is quoted, which marks where its text begins
        // and ends.
        return "ElecPeriodTable{" +
                "periodId=" + periodId +
                ", periodUid='" + periodUid + '\'' +
                ", periodDate=" + periodDate +
                ", cdate=" + cdate +
                ", mdate=" + mdate +
                '}';
    }

    public Long getPeriodId() {
        // Null until the database has assigned the identity value on insert.
        return periodId;
    }

    public String getPeriodUid() {
        return periodUid;
    }

    public Integer getPeriodDate() {
        return periodDate;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }

    public void setPeriodId(final Long periodId) {
        this.periodId = periodId;
    }

    public void setPeriodUid(final String periodUid) {
        this.periodUid = periodUid;
    }

    public void setPeriodDate(final Integer periodDate) {
        this.periodDate = periodDate;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }
}
