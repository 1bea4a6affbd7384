/*
 * JPA entity mapped to table m_super_table that links a user uid to a farm code, keyed by a
 * generated id and a unique supersu_uid. Callers must assign the uid before persisting. The same
 * callbacks as in the shelf entity stamp creation and modification times as text.
 */
package com.dorrevex.share.common.entities.mysql.base;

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

import lombok.Data;

/**
 * There is no DynamicInsert or DynamicUpdate here, so every mapped column is written on insert and
 * update, and column DEFAULTs are not used for null fields.
 */
@Data
@Entity
@Table(name = "m_super_table", uniqueConstraints={@UniqueConstraint(name = "index_supersu_uid", columnNames = "supersu_uid")})
public class SuperSuPro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "supersu_id")
    private Long supersuId;

    // This field has no initial value and the column is NOT NULL, so call setSuperRandomUUID or
    // the setter before saving.
    @Column(name = "supersu_uid", length = 36, nullable = false)
    private String supersuUid;

    // userUid and farmCode start as empty strings, so they are never null unless set to null.
    @Column(name = "user_uid", length = 36, columnDefinition = "TEXT DEFAULT ''", nullable = false)
    private String userUid = "";

    @Column(name = "farm_code", length = 36, columnDefinition = "TEXT DEFAULT ''", nullable = false)
    private String farmCode = "";

    /**
     * 创建时间
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 更新时间
     */
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Fills cdate and mdate only when they are null before the first insert, which keeps any
    // values a caller set.
    @PrePersist
    protected void onCreate() {
        if(cdate == null){
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if(mdate == null){
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // Refreshes mdate on every update flush, whatever else changed.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // Generates a random 36-character UUID string for the unique supersu_uid column.
    public void setSuperRandomUUID() {
        this.setSupersuUid(UUID.randomUUID().toString());
    }
}
