/*
 * Stores one serial-number record per miner IP: each row ties a farm code, a nuc code and the IP
 * to the miner's dna and sn, plus optional efuse text and its length. The database's unique
 * constraint on ip rejects a second row for an IP that already has one. The creation time is
 * filled in on insert unless the caller set it.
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
import javax.persistence.UniqueConstraint;

import lombok.Data;

@Data
@Entity
@Table(name = "m_miner_sn_record", uniqueConstraints = @UniqueConstraint(name = "ip", columnNames = "ip"))
public class MinerSnRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;


    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id")
    private Long recordId;

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "nuc_code", nullable = false, length = 36)
    private String nucCode;

    @Column(name = "ip", nullable = false, length = 50)
    private String ip;

    @Column(name = "dna", nullable = false, length = 50)
    private String dna;

    @Column(name = "sn", nullable = false, length = 50)
    private String sn;

    @Column(name = "efuse", length = 1000)
    private String efuse;

    @Column(name = "efuse_length")
    private Integer efuseLength;

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * Runs just before the first insert, and only when cdate is still null, so a caller's value
     * survives. The pattern always gives 19 characters with a space between the date and the time.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
