/*
 * Maps one stop period of an electricity meter to a persistence entity, with its start, end,
 * creation and modification times held as text. Lifecycle callbacks fill these with the current
 * local time in ISO_LOCAL_DATE_TIME form. That form puts a T between date and time and adds
 * fractional seconds when they are nonzero, so its strings differ in shape from the yyyy-MM-dd
 * HH:mm:ss text of the read-record entity. Only getters and setters are generated, and toString is
 * written out by hand.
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

import lombok.Getter;
import lombok.Setter;

/**
 * 电表停运记录表
 **/
@Getter
@Setter
@Entity
@Table(name = "m_ammeter_stop_record")
public class AmmeterStopRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 电表停运信息ID
     **/
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id", unique = true, nullable = false)
    private Long recordId;

    /**
     * 电表停运信息UID
     **/
    @Column(name = "record_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String recordUid = "";

    /**
     * 农场ID
     **/
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";

    /**
     * 电表UID
     **/
    @Column(name = "ammeter_uid", nullable = false, length = 36)
    private String ammeterUid;

    /**
     * 电表名称
     **/
    @Column(name = "ammeter_name", nullable = false, length = 36)
    private String ammeterName;

    /**
     * 停运开始时间
     **/
    @Column(name = "stop_start_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String stopStartDate;

    /**
     * 停运结束时间
     **/
    @Column(name = "stop_end_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String stopEndDate;

    /**
     * 创建时间
     **/
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 修改时间
     **/
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * Before the first insert, each of the four time fields that is still null takes one shared
     * instant. A stop period with neither bound given is therefore stored with zero length, its
     * start equal to its end.
     */
    @PrePersist
    protected void onCreate() {
        String now = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        if (stopStartDate == null) {
            stopStartDate = now;
        }
        if (stopEndDate == null) {
            stopEndDate = now;
        }
        if (cdate == null) {
            cdate = now;
        }
        if (mdate == null) {
            mdate = now;
        }
    }

    /**
     * Before every update mdate is overwritten, while the stop bounds and cdate stay unchanged.
     */
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /**
     * Replaces the empty-string default of recordUid with a random 36-character UUID string.
     */
    public void setUidRandomUUID() {
        setRecordUid(UUID.randomUUID().toString());
    }

    /**
     * Lists every persistent field and quotes the string ones. A null field prints as the text
     * null, inside quotes for string fields.
     */
    @Override
    public String toString() {
        return "AmmeterStopRecordTable{" +
                "recordId=" + recordId +
                ", recordUid='" + recordUid + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", ammeterUid='" + ammeterUid + '\'' +
                ", ammeterName='" + ammeterName + '\'' +
                ", stopStartDate='" + stopStartDate + '\'' +
                ", stopEndDate='" + stopEndDate + '\'' +
                ", cdate='" + cdate + '\'' +
                ", mdate='" + mdate + '\'' +
                '}';
    }
}
