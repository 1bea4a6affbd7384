/*
 * Maps one row of the m_miner_log table: a snapshot of a single miner's identity, location,
 * firmware, temperature, hash-rate and pool settings at a scan. Most columns start from an empty
 * string or zero in Java, matching their non-null database defaults, so a log can be saved with
 * only some fields set. The JPA provider calls onCreate just before the row is first inserted, and
 * it stamps the scan time when the caller left it empty.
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
import javax.persistence.PrePersist;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(
        name = "m_miner_log"
)
@Data
public class MinerLogTable implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Stays null on a new object until the database assigns the identity value at insert time.
     */
    @Id
    @GeneratedValue(
            strategy = GenerationType.IDENTITY
    )
    private Long minerId;
    /**
     * The Java initializer keeps the not-null rule met when a caller never sets the field, and the
     * columnDefinition gives the same empty default when the schema is generated from this
     * mapping.
     */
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
            name = "dna",
            nullable = false,
            length = 50,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String dna = "";
    @Column(
            name = "sn",
            nullable = false,
            length = 50,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String sn = "";
    @Column(
            name = "miner_ip",
            nullable = false,
            length = 20,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String minerIp = "";
    /**
     * Held as text rather than a date type; it has no nullable flag, and onCreate fills it when it
     * is still null at insert.
     */
    @Column(
            name = "scan_time",
            columnDefinition = "TEXT DEFAULT (datetime('now'))"
    )
    private String scanTime;
    @Column(
            name = "majorv",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String majorv = "";
    @Column(
            name = "ver",
            nullable = false,
            length = 100,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String ver = "";
    /**
     * Numeric readings start at 0 in Java and carry a 0 default in the column definition, so an
     * unset reading is stored as zero, not null.
     */
    @Column(
            name = "temp",
            nullable = false,
            columnDefinition = "REAL DEFAULT 0"
    )
    private Float temp = 0.0F;
    @Column(
            name = "tavg",
            nullable = false,
            columnDefinition = "REAL DEFAULT 0"
    )
    private Float tavg = 0.0F;
    @Column(
            name = "hashbord",
            nullable = false,
            columnDefinition = "INTEGER DEFAULT 0"
    )
    private Integer hashbord = 0;
    @Column(
            name = "mghs",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String mghs = "";
    @Column(
            name = "mtmax",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String mtmax = "";
    @Column(
            name = "ghsmm",
            nullable = false,
            columnDefinition = "REAL DEFAULT 0"
    )
    private Float ghsmm = 0.0F;
    @Column(
            name = "dhspd",
            nullable = false,
            columnDefinition = "REAL DEFAULT 0"
    )
    private Double dhspd = 0.0;
    /**
     * Unlike the columns above, mac and the location columns below may be null in the database,
     * yet still start as "" on a new object.
     */
    @Column(
            name = "mac",
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String mac = "";
    @Column(
            name = "pool",
            nullable = false,
            length = 100,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String pool = "";
    @Column(
            name = "worker",
            nullable = false,
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String worker = "";
    @Column(
            name = "factory_name",
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String factoryName = "";
    @Column(
            name = "shelf_code",
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String shelfCode = "";
    @Column(
            name = "seat_code",
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String seatCode = "";
    @Column(
            name = "pool_mid",
            length = 36,
            columnDefinition = "TEXT DEFAULT ''"
    )
    private String poolMid = "";
    /**
     * Neither standardHash nor efuse has an initializer or a column default, so both stay null
     * unless a caller sets them.
     */
    @Column(
            name = "standard_hash",
            length = 10
    )
    private String standardHash;
    @Column(
            name = "efuse",
            length = 1000
    )
    private String efuse;

    /**
     * Runs once, just before the first insert; later updates do not touch scanTime.
     */
    @PrePersist
    protected void onCreate() {
        // A scan time the caller already set is kept.
        if (this.scanTime == null) {
            // Local wall-clock time in ISO form: date, a 'T', then hours, minutes and seconds,
            // with a fraction only when the nanoseconds are nonzero.
            this.scanTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }

    }
}
