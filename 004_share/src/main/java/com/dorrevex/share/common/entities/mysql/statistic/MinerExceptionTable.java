/*
 * Maps a JPA entity to one row of m_miner_exception: a miner exception with its farm, factory,
 * shelf and nuc codes, factory and shelf uids, IP, DNA, MAC, type and level, plus an exception
 * time and a creation time kept as text. Before each insert and update, updateScanTime stamps
 * exceTime and cdate with the current local time wherever either is null. getScanTimeAsDate turns
 * the stored exceTime back into a Date using the same yyyy-MM-dd HH:mm:ss pattern. Lombok's @Data
 * supplies accessors, equals and hashCode, while the explicit toString prints every field.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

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

@Entity
@Table(name = "m_miner_exception",
        indexes = {
                @Index(name = "index_farm", columnList = "farm_code"),
                @Index(name = "index_dna", columnList = "miner_dna"),
                @Index(name = "index_farm_type", columnList = "farm_code,exce_type"),
                @Index(name = "index_dna_type", columnList = "miner_dna,exce_type")
        })
@Data
public class MinerExceptionTable implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "exce_id")
    private Long exceId;

    @Column(name = "exce_type", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer exceType = 0;

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "factory_code", length = 36)
    private String factoryCode;

    @Column(name = "shelf_code", length = 36)
    private String shelfCode;

    // factoryUid, shelfUid and mac all start as empty strings, so a record built without them is
    // saved with empty text rather than null.
    @Column(name = "factory_uid", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUid = "";

    @Column(name = "shelf_uid", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String shelfUid = "";

    @Column(name = "nuc_code", nullable = false, length = 36)
    private String nucCode;

    @Column(name = "miner_ip", nullable = false, length = 20)
    private String minerIp;

    @Column(name = "miner_dna", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String minerDna = "";

    @Column(name = "mac", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String mac = "";

    // updateScanTime fills this field when it is null, and getScanTimeAsDate reads it back, so any
    // value set by hand must follow yyyy-MM-dd HH:mm:ss for that parsing to succeed.
    @Column(name = "exce_time", nullable = false, columnDefinition = "TEXT DEFAULT (strftime('%Y-%m-%d %H:%M:%S', 'now'))")
    private String exceTime;

    @Column(name = "level", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer level = 0;

    // The annotation sets no pattern or shape, and the field is a plain String, so it serialises
    // as the stored text.
    @JsonFormat
    @Column(name = "cdate", nullable = false, columnDefinition = "TEXT DEFAULT (strftime('%Y-%m-%d %H:%M:%S', 'now'))")
    private String cdate;


    @PrePersist
    @PreUpdate
    protected void updateScanTime() {
        // 如果 exceTime 为空，则使用当前时间
        if (this.exceTime == null) {
            final LocalDateTime now = LocalDateTime.now();
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            this.exceTime = now.format(formatter);
        }
        // 如果 cdate 为空，则使用当前时间
        if (this.cdate == null) {
            final LocalDateTime now = LocalDateTime.now();
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            this.cdate = now.format(formatter);
        }
    }


    // Returns null for a null or empty exceTime. Any other value is parsed in the default time
    // zone, and text that cannot be parsed raises a RuntimeException that carries the text and the
    // cause.
    public Date getScanTimeAsDate() {
        if (exceTime != null && !exceTime.isEmpty()) {
            try {
                // Each call builds its own SimpleDateFormat, which is not thread-safe to share.
                // The formatter is lenient by default, so a minute of 75 rolls into the next hour,
                // and any text after the seconds is ignored.
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(exceTime);
            } catch (final Exception e) {
                throw new RuntimeException("Failed to parse scanTime: " + exceTime, e);
            }
        }
        return null;
    }

    // Because this is written by hand, @Data does not generate a toString, so any new field must
    // be added here to show up in the output.
    @Override
    public String toString() {
        return "MinerExceptionTable{" +
                "exceId=" + exceId +
                ", exceType=" + exceType +
                ", farmCode='" + farmCode + '\'' +
                ", factoryCode='" + factoryCode + '\'' +
                ", shelfCode='" + shelfCode + '\'' +
                ", factoryUid='" + factoryUid + '\'' +
                ", shelfUid='" + shelfUid + '\'' +
                ", nucCode='" + nucCode + '\'' +
                ", minerIp='" + minerIp + '\'' +
                ", minerDna='" + minerDna + '\'' +
                ", mac='" + mac + '\'' +
                ", exceTime='" + exceTime + '\'' +
                ", level=" + level +
                ", cdate='" + cdate + '\'' +
                '}';
    }
}
