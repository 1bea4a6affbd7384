/*
 * Maps one row of m_nuc_record, which ties a unique NUC id to a farm code, a NUC code and a
 * status. createNew gives a record a random UUID and status 0 before it is saved. JPA lifecycle
 * callbacks keep the cdate and mdate text stamps current: both are filled on the first insert, and
 * mdate is rewritten on each update.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

/**
 * The unique constraint allows only one row per nuc_uid value, the empty default included.
 */
@Entity
@Table(
        name = "m_nuc_record",
        uniqueConstraints = {@UniqueConstraint(
                name = "nuc_uid",
                columnNames = {"nuc_uid"}
        )}
)
@Getter
@Setter
public class NucRecordTable implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(
            strategy = GenerationType.IDENTITY
    )
    @Column(
            name = "nuc_id"
    )
    private Long nucId;
    // A new instance holds "" until setUidRandomUUID or a setter gives it a value; the
    // 36-character length fits a UUID string.
    @Column(
            name = "nuc_uid",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String nucUid = "";
    @Column(
            name = "farm_code",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String farmCode = "";
    @Column(
            name = "nuc_code",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String nucCode = "";
    @Column(
            name = "status",
            nullable = false,
            columnDefinition = "INTEGER DEFAULT 0"
    )
    private Integer status = 0;
    @JsonFormat
    @Column(
            name = "cdate",
            columnDefinition = "TEXT DEFAULT (datetime('now'))"
    )
    private String cdate;
    @JsonFormat
    @Column(
            name = "mdate",
            columnDefinition = "TEXT DEFAULT (datetime('now'))"
    )
    private String mdate;

    // JPA needs this no-argument constructor to build instances when it loads rows.
    public NucRecordTable() {
    }

    public void setUidRandomUUID() {
        this.setNucUid(UUID.randomUUID().toString());
    }

    @PrePersist
    protected void onCreate() {
        // Each stamp is set only if still null, so dates passed to the full constructor survive
        // the insert.
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }

        if (this.mdate == null) {
            this.mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }

    }

    @PreUpdate
    protected void onUpdate() {
        // Always overwrites mdate, even one the caller set, each time the provider flushes a
        // change to an existing row.
        this.mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    // The usual way to make a record for insertion: it gets a fresh random uid, and status is set
    // to 0 explicitly.
    public static NucRecordTable createNew() {
        NucRecordTable nucRecordTable = new NucRecordTable();
        nucRecordTable.setUidRandomUUID();
        nucRecordTable.setStatus(0);
        return nucRecordTable;
    }

    // Copies every argument as given with no defaults, so a null here replaces the field's "" or 0
    // initializer.
    public NucRecordTable(Long nucId, String nucUid, String farmCode, String nucCode, Integer status, String cdate, String mdate) {
        this.nucId = nucId;
        this.nucUid = nucUid;
        this.farmCode = farmCode;
        this.nucCode = nucCode;
        this.status = status;
        this.cdate = cdate;
        this.mdate = mdate;
    }
}
