/*
 * Maps one row of hash_power_records_hour, which holds the realtime, average and pool hash power
 * of one farm for one hour. The uk_farm_hour constraint allows only one row per farm_code and
 * hour_slot pair, so a second insert for the same farm and hour fails instead of adding a row.
 * Before an insert, onCreate fills the creation time and the hour slot from the local clock when
 * the caller has left them null.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

@Data
@Entity
@Table(name = "hash_power_records_hour", indexes = {@Index(name = "idx_farm_code", columnList = "farm_code"), @Index(name = "idx_hour_slot", columnList = "hour_slot"), @Index(name = "idx_cdate", columnList = "cdate"), @Index(name = "idx_farm_cdate", columnList = "farm_code, cdate")}, uniqueConstraints = {@UniqueConstraint(name = "uk_farm_hour", columnNames = {"farm_code", "hour_slot"})})
public class HashPowerLineRecordHour implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;
    
    @Column(name = "farm_code", nullable = false, length = 20)
    private String farmCode;
    
    // A slot is thirteen characters: a date, a space and a two-digit hour such as 14. Values
    // produced by onCreate therefore fit inside the 16-character limit.
    @Column(name = "hour_slot", nullable = false, length = 16)
    private String hourSlot;  // yyyy-MM-dd HH 형식

    @Column(name = "dna")
    private String dna;
    

    @Column(name = "cdate", nullable = false, columnDefinition = "TEXT DEFAULT (strftime('%Y-%m-%d %H:%M:%S', 'now'))")
    private String cdate;
    
    // The three hash power fields start at zero, so a reading that was never set is stored as 0
    // rather than null. Scale 2 keeps two decimal places.
    @Column(name = "realtime_gh", precision = 18, scale = 2)
    private BigDecimal realtimeGh = BigDecimal.ZERO;
    
    @Column(name = "avg_gh", precision = 18, scale = 2)
    private BigDecimal avgGh = BigDecimal.ZERO;
    
    @Column(name = "pool_gh", precision = 18, scale = 2)
    private BigDecimal poolGh = BigDecimal.ZERO;

    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // hour_slot이 설정되지 않은 경우 현재 시간 기반으로 설정
        if (hourSlot == null) {
            hourSlot = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH"));
        }
    }
}
