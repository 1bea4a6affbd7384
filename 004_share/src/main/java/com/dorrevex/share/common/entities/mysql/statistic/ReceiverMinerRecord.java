/*
 * JPA entity for one row of the receiver_miner_record table, which holds one scan of a miner: its
 * identifiers, location codes, firmware, fan, temperature, hash-rate and pool readings. Lombok's
 * @Data generates the getters, setters, equals and hashCode, while toString is written out by
 * hand. The column definitions use SQLite-style defaults and types. The scan time is kept as text:
 * updateScanTime fills it before writes, and getScanTimeAsDate parses it back with the same
 * pattern, so both must keep the same format.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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
import javax.persistence.UniqueConstraint;

import lombok.Data;

/**
 * dna is unique both here and through unique = true on its column, so saving a second row with the
 * same non-null dna fails. The uk_receiver_miner_record_ip entry is a plain index despite its
 * prefix, so several rows may share a miner_ip.
 */
@Entity
@Table(name = "receiver_miner_record",
        indexes = {
                @Index(name = "idx_receiver_scan_time", columnList = "scan_time"),
                @Index(name = "uk_receiver_miner_record_ip", columnList = "miner_ip")
        },
        uniqueConstraints = {
                @UniqueConstraint(name = "uk_receiver_miner_record_dna", columnNames = "dna")
        })
@Data
public class ReceiverMinerRecord implements Serializable {
    // Changing this value makes previously serialized instances fail to deserialize.
    private static final long serialVersionUID = 1L;

    // The database assigns the key on insert, so it stays null on a new object until it is
    // persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "serialno")
    private Long serialno;

    @Column(name = "global_code", length = 36)
    private String globalCode;

    @Column(name = "port", nullable = false)
    private Integer port;

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "nuc_code", length = 36)
    private String nucCode;

    @Column(name = "dna", length = 36, unique = true)
    private String dna;

    @Column(name = "sn", length = 36)
    private String sn;

    @Column(name = "miner_ip", nullable = false, length = 36)
    private String minerIp;

    // The database default applies only when an insert leaves the column out. Rows written through
    // this entity get their value from updateScanTime instead. The text must follow yyyy-MM-dd
    // HH:mm:ss or getScanTimeAsDate will throw.
    @Column(name = "scan_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String scanTime;

    @Column(name = "majorv", length = 36)
    private String majorv;

    @Column(name = "majorv_name", length = 36)
    private String majorvName;

    @Column(name = "ver", length = 100)
    private String ver;

    @Column(name = "fanr")
    private Integer fanr;

    @Column(name = "fan", length = 36)
    private String fan;

    @Column(name = "fan_status", length = 100)
    private String fanStatus;

    @Column(name = "temp")
    private Float temp;

    @Column(name = "tavg")
    private Float tavg;

    @Column(name = "tmax")
    private Float tmax;

    @Column(name = "elapsed")
    private Integer elapsed;

    @Column(name = "hashbord")
    private Integer hashbord;

    @Column(name = "ps", length = 100)
    private String ps;

    @Column(name = "mghs", length = 36)
    private String mghs;

    @Column(name = "hashboard_status", length = 100)
    private String hashboardStatus;

    @Column(name = "mtmax", length = 36)
    private String mtmax;

    @Column(name = "mtavg", length = 36)
    private String mtavg;

    @Column(name = "pow_i2c", length = 36)
    private String powI2c;

    @Column(name = "dh")
    private Double dh;

    @Column(name = "ghsmm", columnDefinition = "REAL")
    private Float ghsmm;

    @Column(name = "ghsavg", columnDefinition = "REAL")
    private Float ghsavg;

    @Column(name = "ghsspd", columnDefinition = "REAL")
    private Float ghsspd;

    @Column(name = "dhspd", columnDefinition = "REAL")
    private Double dhspd;

    @Column(name = "mac", length = 36)
    private String mac;

    @Column(name = "pool", length = 256)
    private String pool;

    @Column(name = "worker", length = 36)
    private String worker;

    @Column(name = "pools", length = 500)
    private String pools;

    @Column(name = "factory_code", length = 50)
    private String factoryCode;

    @Column(name = "shelf_code", length = 50)
    private String shelfCode;

    @Column(name = "seat_code", length = 50)
    private String seatCode;

    // The Java initializers match the database defaults, so a new object persists an empty string
    // rather than null even though the insert writes the column explicitly.
    @Column(name = "factory_uid", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUid = "";

    @Column(name = "shelf_uid", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String shelfUid = "";

    @Column(name = "seat_uid", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String seatUid = "";

    @Column(name = "customer_uid", length = 50, columnDefinition = "TEXT DEFAULT ''")
    private String customerUid = "";

    // The initializer is needed because the column is not nullable and the insert supplies the
    // field's value, which would otherwise be null.
    @Column(name = "is_encrypt", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer isEncrypt = 0;

    @Column(name = "hwtype", length = 10)
    private String hwtype;

    @Column(name = "swtype", length = 10)
    private String swtype;

    @Column(name = "mvl", length = 10)
    private String mvl;

    @Column(name = "stm8", length = 10)
    private String stm8;

    // The initializer of 1 mirrors the column default, so a new record starts with the same value
    // whether it is inserted through JPA or by plain SQL.
    @Column(name = "shelf_status", columnDefinition = "INTEGER DEFAULT 1")
    private Integer shelfStatus = 1;

    @Column(name = "reason", length = 10)
    private String reason;

    @Column(name = "soft_off")
    private Integer softOff;

    // The initializer keeps this value as an empty string, matching the column default, until pool
    // information is set.
    @Column(name = "pool_mid", length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String poolMid = "";

    @Column(name = "core", length = 10)
    private String core;

    @Column(name = "work_mode")
    private Integer workMode;

    @Column(name = "standard_hash", length = 10)
    private String standardHash;

    @Column(name = "efuse", length = 1000)
    private String efuse;

    // Starts at 1 for the same reason as isEncrypt: the column is not nullable and JPA writes the
    // field's value.
    @Column(name = "miner_status", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer minerStatus = 1;

    @Column(name = "ataopts2", length = 1000)
    private String ataopts2;

    @Column(name = "sf", length = 10)
    private String sf;

    @Column(name = "cpu", length = 10)
    private String cpu;

    @Column(name = "work_status", length = 20)
    private String workStatus;

    // JPA applies length only to string columns, so this and rejected map as plain integer
    // columns.
    @Column(name = "accepted", length = 1000)
    private Integer accepted;

    @Column(name = "rejected", length = 1000)
    private Integer rejected;

    @PrePersist
    @PreUpdate
    protected void updateScanTime() {
        // The check only fills a null value, so on @PreUpdate an existing scan time is kept. A
        // caller must set scanTime itself to record a newer scan. For example, a record first
        // saved with null at 09:05:03 gets text ending in 09:05:03 and keeps it on later updates.
        if (scanTime == null) {
            // LocalDateTime.now() uses the system default time zone, and the stored text carries
            // no zone.
            scanTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    public Date getScanTimeAsDate() {
        // Missing or empty text yields null rather than an exception.
        if (scanTime == null || scanTime.isEmpty()) {
            return null;
        }
        try {
            // A new formatter is built per call because SimpleDateFormat is not thread-safe.
            // Parsing uses the default time zone, matching how updateScanTime wrote the value.
            // DateFormat.parse(String) reads from the start and may ignore trailing text.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return sdf.parse(scanTime);
        } catch (Exception e) {
            // The checked ParseException is wrapped in an unchecked exception carrying the bad
            // text, so callers need no throws clause.
            throw new RuntimeException("Failed to parse scanTime: " + scanTime, e);
        }
    }

    @Override
    public String toString() {
        // This replaces the Lombok toString. It leaves out majorvName, cpu, workStatus, accepted
        // and rejected, and labels powI2c and softOff as pow_i2c and soft_off. The generated
        // equals and hashCode still compare every field.
        return "ReceiverMinerRecord{" +
                "serialno=" + serialno +
                ", globalCode='" + globalCode + '\'' +
                ", port=" + port +
                ", farmCode='" + farmCode + '\'' +
                ", nucCode='" + nucCode + '\'' +
                ", dna='" + dna + '\'' +
                ", sn='" + sn + '\'' +
                ", minerIp='" + minerIp + '\'' +
                ", scanTime='" + scanTime + '\'' +
                ", majorv='" + majorv + '\'' +
                ", ver='" + ver + '\'' +
                ", fanr=" + fanr +
                ", fan='" + fan + '\'' +
                ", fanStatus='" + fanStatus + '\'' +
                ", temp=" + temp +
                ", tavg=" + tavg +
                ", tmax=" + tmax +
                ", elapsed=" + elapsed +
                ", hashbord=" + hashbord +
                ", ps='" + ps + '\'' +
                ", mghs='" + mghs + '\'' +
                ", hashboardStatus='" + hashboardStatus + '\'' +
                ", mtmax='" + mtmax + '\'' +
                ", mtavg='" + mtavg + '\'' +
                ", pow_i2c='" + powI2c + '\'' +
                ", dh=" + dh +
                ", ghsmm=" + ghsmm +
                ", ghsavg=" + ghsavg +
                ", ghsspd=" + ghsspd +
                ", dhspd=" + dhspd +
                ", mac='" + mac + '\'' +
                ", pool='" + pool + '\'' +
                ", worker='" + worker + '\'' +
                ", pools='" + pools + '\'' +
                ", factoryCode='" + factoryCode + '\'' +
                ", shelfCode='" + shelfCode + '\'' +
                ", seatCode='" + seatCode + '\'' +
                ", factoryUid='" + factoryUid + '\'' +
                ", shelfUid='" + shelfUid + '\'' +
                ", seatUid='" + seatUid + '\'' +
                ", customerUid='" + customerUid + '\'' +
                ", isEncrypt=" + isEncrypt +
                ", hwtype='" + hwtype + '\'' +
                ", swtype='" + swtype + '\'' +
                ", mvl='" + mvl + '\'' +
                ", stm8='" + stm8 + '\'' +
                ", shelfStatus=" + shelfStatus +
                ", reason='" + reason + '\'' +
                ", soft_off=" + softOff +
                ", poolMid='" + poolMid + '\'' +
                ", core='" + core + '\'' +
                ", workMode=" + workMode +
                ", standardHash='" + standardHash + '\'' +
                ", efuse='" + efuse + '\'' +
                ", minerStatus=" + minerStatus +
                ", ataopts2='" + ataopts2 + '\'' +
                ", sf='" + sf + '\'' +
                '}';
    }
}
