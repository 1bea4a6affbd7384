/*
 * A JPA entity mapped to table m_hp_float_record that records counts of miners and hashrate values
 * in three groups, current, last and float, along with an interval, a farm code and a read flag.
 * createHpFloat is the intended starting point: it gives the record a random UUID so that the
 * unique record_uid constraint can hold. The JPA lifecycle callbacks stamp cdate and mdate as
 * "yyyy-MM-dd HH:mm:ss" text, and getCDateAsDate parses that same pattern back into a Date. Unlike
 * the other entities, it does not override equals or hashCode, so instances compare by identity.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * record_uid must be unique per row, so each instance needs a distinct uid before insert.
 */
@Entity
@Table(name = "m_hp_float_record", uniqueConstraints = {
        @UniqueConstraint(
                name = "record_uid",
                columnNames = {"record_uid"}
        )
})
public class HpFloatRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id")
    private Long recordId;

    // The field starts as the empty string. A second row left at "" would break the unique
    // constraint, which is why createHpFloat replaces it.
    @Column(name = "record_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String recordUid = "";

    // The numeric fields start at zero in Java, which satisfies their non-null columns even when
    // no setter is called. A setter that is passed null undoes this.
    @Column(name = "current_all_ghsmm", nullable = false, columnDefinition = "REAL DEFAULT 0.00000000")
    private Double currentAllGhsmm = 0.00000000;

    @Column(name = "current_miner_num", nullable = false)
    private Integer currentMinerNum = 0;

    @Column(name = "current_valid_miner_num", nullable = false)
    private Integer currentValidMinerNum = 0;

    @Column(name = "current_invalid_miner_num", nullable = false)
    private Integer currentInvalidMinerNum = 0;

    @Column(name = "last_all_ghsmm", nullable = false, columnDefinition = "REAL DEFAULT 0.00000000")
    private Double lastAllGhsmm = 0.00000000;

    @Column(name = "last_miner_num", nullable = false)
    private Integer lastMinerNum = 0;

    @Column(name = "last_valid_miner_num", nullable = false)
    private Integer lastValidMinerNum = 0;

    @Column(name = "last_invalid_miner_num", nullable = false)
    private Integer lastInvalidMinerNum = 0;

    @Column(name = "space_time", nullable = false)
    private Integer spaceTime = 0;

    @Column(name = "space_time_unit", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String spaceTimeUnit = "";

    @Column(name = "float_hp", nullable = false, columnDefinition = "REAL DEFAULT 0.00000000")
    private Double floatHp = 0.00000000;

    @Column(name = "float_miner_num", nullable = false)
    private Integer floatMinerNum = 0;

    @Column(name = "float_valid_miner_num", nullable = false)
    private Integer floatValidMinerNum = 0;

    @Column(name = "float_invalid_miner_num", nullable = false)
    private Integer floatInvalidMinerNum = 0;

    // It has no Java default, so it must be set before persisting or the non-null column is
    // violated.
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    // New records start at 0, both here and in createHpFloat.
    @Column(name = "read_status", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer readStatus = 0;

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Caller-supplied cdate and mdate are kept. Each missing one gets its own now() call, so the
    // two can differ slightly if the clock ticks between them.
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // It runs on every update and overwrites mdate even if the caller set it, so a manual mdate
    // change before an update is lost.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // It builds a record with a fresh random uid and readStatus 0. All other fields keep their
    // Java defaults, and farmCode stays null until it is set.
    public static HpFloatRecordTable createHpFloat() {
        HpFloatRecordTable hpFloatRecordTable = new HpFloatRecordTable();
        hpFloatRecordTable.setUidRandomUUID();
        hpFloatRecordTable.setReadStatus(0);
        return hpFloatRecordTable;
    }

    /**
     * 使用 Java 内置方法生成UUID
     */
    public void setUidRandomUUID() {
        // UUID.toString always yields 36 characters, which exactly fills the length-36 record_uid
        // column.
        this.setRecordUid(UUID.randomUUID().toString());
    }

    // It returns null for a null or empty cdate. Otherwise it parses with the same pattern that
    // onCreate writes.
    public Date getCDateAsDate() {
        if (cdate == null || cdate.isEmpty()) {
            return null;
        }

        try {
            // A new SimpleDateFormat is created on each call, so no parser state is shared between
            // threads. It reads in the JVM default time zone and parses leniently.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cdate);
        } catch (Exception e) {
            // Any parse failure is rethrown unchecked and carries the raw cdate text, so callers
            // are not forced to handle a checked exception.
            throw new RuntimeException("Failed to parse scanTime: " + cdate, e);
        }
    }

    // It prints every mapped column, and string fields appear in single quotes.
    @Override
    public String toString() {
        return "HpFloatRecordTable{" +
                "recordId=" + recordId +
                ", recordUid='" + recordUid + '\'' +
                ", currentAllGhsmm=" + currentAllGhsmm +
                ", currentMinerNum=" + currentMinerNum +
                ", currentValidMinerNum=" + currentValidMinerNum +
                ", currentInvalidMinerNum=" + currentInvalidMinerNum +
                ", lastAllGhsmm=" + lastAllGhsmm +
                ", lastMinerNum=" + lastMinerNum +
                ", lastValidMinerNum=" + lastValidMinerNum +
                ", lastInvalidMinerNum=" + lastInvalidMinerNum +
                ", spaceTime=" + spaceTime +
                ", spaceTimeUnit='" + spaceTimeUnit + '\'' +
                ", floatHp=" + floatHp +
                ", floatMinerNum=" + floatMinerNum +
                ", floatValidMinerNum=" + floatValidMinerNum +
                ", floatInvalidMinerNum=" + floatInvalidMinerNum +
                ", farmCode='" + farmCode + '\'' +
                ", readStatus=" + readStatus +
                ", cdate='" + cdate + '\'' +
                ", mdate='" + mdate + '\'' +
                '}';
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public String getRecordUid() {
        return this.recordUid;
    }

    public Double getCurrentAllGhsmm() {
        return this.currentAllGhsmm;
    }

    public Integer getCurrentMinerNum() {
        return this.currentMinerNum;
    }

    public Integer getCurrentValidMinerNum() {
        return this.currentValidMinerNum;
    }

    public Integer getCurrentInvalidMinerNum() {
        return this.currentInvalidMinerNum;
    }

    public Double getLastAllGhsmm() {
        return this.lastAllGhsmm;
    }

    public Integer getLastMinerNum() {
        return this.lastMinerNum;
    }

    public Integer getLastValidMinerNum() {
        return this.lastValidMinerNum;
    }

    public Integer getLastInvalidMinerNum() {
        return this.lastInvalidMinerNum;
    }

    public Integer getSpaceTime() {
        return this.spaceTime;
    }

    public String getSpaceTimeUnit() {
        return this.spaceTimeUnit;
    }

    public Double getFloatHp() {
        return this.floatHp;
    }

    public Integer getFloatMinerNum() {
        return this.floatMinerNum;
    }

    public Integer getFloatValidMinerNum() {
        return this.floatValidMinerNum;
    }

    public Integer getFloatInvalidMinerNum() {
        return this.floatInvalidMinerNum;
    }

    public String getFarmCode() {
        return this.farmCode;
    }

    public Integer getReadStatus() {
        return this.readStatus;
    }

    public String getCdate() {
        return this.cdate;
    }

    public String getMdate() {
        return this.mdate;
    }

    public void setRecordId(final Long recordId) {
        this.recordId = recordId;
    }

    // The value must stay unique across rows because of the record_uid constraint.
    public void setRecordUid(final String recordUid) {
        this.recordUid = recordUid;
    }

    public void setCurrentAllGhsmm(final Double currentAllGhsmm) {
        this.currentAllGhsmm = currentAllGhsmm;
    }

    public void setCurrentMinerNum(final Integer currentMinerNum) {
        this.currentMinerNum = currentMinerNum;
    }

    public void setCurrentValidMinerNum(final Integer currentValidMinerNum) {
        this.currentValidMinerNum = currentValidMinerNum;
    }

    public void setCurrentInvalidMinerNum(final Integer currentInvalidMinerNum) {
        this.currentInvalidMinerNum = currentInvalidMinerNum;
    }

    public void setLastAllGhsmm(final Double lastAllGhsmm) {
        this.lastAllGhsmm = lastAllGhsmm;
    }

    public void setLastMinerNum(final Integer lastMinerNum) {
        this.lastMinerNum = lastMinerNum;
    }

    public void setLastValidMinerNum(final Integer lastValidMinerNum) {
        this.lastValidMinerNum = lastValidMinerNum;
    }

    public void setLastInvalidMinerNum(final Integer lastInvalidMinerNum) {
        this.lastInvalidMinerNum = lastInvalidMinerNum;
    }

    public void setSpaceTime(final Integer spaceTime) {
        this.spaceTime = spaceTime;
    }

    public void setSpaceTimeUnit(final String spaceTimeUnit) {
        this.spaceTimeUnit = spaceTimeUnit;
    }

    public void setFloatHp(final Double floatHp) {
        this.floatHp = floatHp;
    }

    public void setFloatMinerNum(final Integer floatMinerNum) {
        this.floatMinerNum = floatMinerNum;
    }

    public void setFloatValidMinerNum(final Integer floatValidMinerNum) {
        this.floatValidMinerNum = floatValidMinerNum;
    }

    public void setFloatInvalidMinerNum(final Integer floatInvalidMinerNum) {
        this.floatInvalidMinerNum = floatInvalidMinerNum;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setReadStatus(final Integer readStatus) {
        this.readStatus = readStatus;
    }

    // getCDateAsDate can only parse text in the "yyyy-MM-dd HH:mm:ss" form.
    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    // Any value set here survives the insert but is replaced at the next update by onUpdate.
    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }


}
