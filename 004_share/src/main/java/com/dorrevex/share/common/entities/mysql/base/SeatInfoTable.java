/*
 * Maps one seat record to the m_seat_info table and links it by uid and code to a factory and a
 * shelf, along with a farm code, horizontal and vertical position, IP and optional client and nuc
 * codes. Because of the dynamic insert and update settings, Hibernate writes only the non-null
 * columns on insert and only the changed columns on update. The JPA lifecycle callbacks fill the
 * cdate and mdate text timestamps before each write.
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
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import lombok.Data;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 机位信息表
 *
 */

@Data
@Entity
@Table(
        name = "m_seat_info",
        indexes = {
                @Index(name = "index_seat_factory_uid", columnList = "factory_uid"),
                @Index(name = "index_seat_shelf_uid", columnList = "shelf_uid"),
                @Index(name = "index_seat_farm_code",columnList = "farm_code")
        }
)
@DynamicInsert
@DynamicUpdate
public class SeatInfoTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "seat_id")
    private Long seatId;

    // The empty-string initializers mean these non-null uid and code columns are sent as empty
    // strings rather than null when a caller never sets them.
    @Column(name = "seat_uid",nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String seatUid = "";

    @Column(name = "seat_code", nullable = false, length = 50, columnDefinition = "TEXT DEFAULT ''")
    private String seatCode = "";

    @Column(name = "factory_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUid = "";

    @Column(name = "factory_code",  length = 50, columnDefinition = "TEXT DEFAULT ''")
    private String factoryCode = "";

    @Column(name = "shelf_uid", nullable = false,  length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String shelfUid = "";

    @Column(name = "shelf_code")
    private String shelfCode;

    // Unlike the columns above, this has no field default, so a caller must set it before saving a
    // new row into this non-null column.
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "client_user_mid", length = 36)
    private String clientUserMid;

    @Column(name = "miner_horizontal", nullable = false, length = 20)
    private String minerHorizontal;

    @Column(name = "miner_vertical", nullable = false, length = 20)
    private String minerVertical;

    @Column(name = "miner_ip", nullable = false, length = 20)
    private String minerIp;

    @Column(name = "nuc_code", length = 50)
    private String nucCode;

    // Kept as text, not a date type; the callbacks below write it in yyyy-MM-dd HH:mm:ss form with
    // local time.
    @JsonFormat
    @Column(name = "cdate",columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate",columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Strips the four dashes from a random 36-character UUID, which leaves a 32-character hex uid.
    public void setSeatRandomUUID(){
        this.setSeatUid(UUID.randomUUID().toString().replace("-",""));
    }

    @PrePersist
    protected void onCreate() {
        // A cdate the caller already set is kept; only a null one is stamped with the current
        // time.
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (this.mdate == null) {
            this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
    // This runs before each update is flushed, so mdate is always overwritten with the current
    // time, even when the caller set it, and cdate is left as it was.
    @PreUpdate
    protected void onUpdate() {
        this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

}
