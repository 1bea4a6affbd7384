/*
 * Maps a JPA entity to one row of m_miner_exception_history: a miner exception located by farm,
 * factory, shelf, nuc, IP and DNA, with a type, a level and start and end times stored as text.
 * Lombok's @Data supplies accessors, equals and hashCode, and the hand-written toString takes the
 * place of the generated one. Before each insert and update, the provider calls updateScanTime,
 * which stamps endTime with the current local time only when it is still null. The single and
 * composite indexes on farm_code, miner_dna and exce_type serve lookups by farm or miner, with or
 * without the type.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "m_miner_exception_history",
        indexes = {
                @Index(name = "index_farm_exception_history", columnList = "farm_code"),
                @Index(name = "index_dna_exception_history", columnList = "miner_dna"),
                @Index(name = "index_farm_type_exception_history", columnList = "farm_code,exce_type"),
                @Index(name = "index_dna_type_exception_history", columnList = "miner_dna,exce_type")
        })
@Data
public class MinerExceptionHistory implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "exce_id")
    private Long exceId;

    // Starts at 0 in Java, so a new record carries type 0 unless a setter changes it.
    @Column(name = "exce_type", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer exceType = 0;

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "factory_code", length = 36)
    private String factoryCode;

    @Column(name = "shelf_code", length = 36)
    private String shelfCode;

    @Column(name = "nuc_code", nullable = false, length = 36)
    private String nucCode;

    @Column(name = "miner_ip", nullable = false, length = 20)
    private String minerIp;

    // Defaults to the empty string rather than null, so a record whose DNA was never set still
    // satisfies the not-null column.
    @Column(name = "miner_dna", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String minerDna = "";

    // Unlike endTime, updateScanTime never fills this field, so its value comes from the caller or
    // from the column default.
    @Column(name = "start_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String startTime;

    @Column(name = "level", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer level = 0;

    @Column(name = "end_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String endTime;


    // It also runs before updates, so an endTime cleared to null is stamped again on the next
    // save.
    @PrePersist
    @PreUpdate
    protected void updateScanTime() {
        // 如果 endTime 为空，则使用当前时间
        if (this.endTime == null) {
            final LocalDateTime now = LocalDateTime.now();
            // The pattern is fixed-width and zero-padded, so 9:05:03 is written as 09:05:03, and
            // these strings sort in time order when compared as plain text.
            final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            this.endTime = now.format(formatter);
        }
    }


    @Override
    public String toString() {
        return "MinerExceptionTable{" +
                "exceId=" + exceId +
                ", exceType=" + exceType +
                ", farmCode='" + farmCode + '\'' +
                ", factoryCode='" + factoryCode + '\'' +
                ", shelfCode='" + shelfCode + '\'' +
                ", nucCode='" + nucCode + '\'' +
                ", minerIp='" + minerIp + '\'' +
                ", minerDna='" + minerDna + '\'' +
                ", startTime='" + startTime + '\'' +
                ", level=" + level +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
