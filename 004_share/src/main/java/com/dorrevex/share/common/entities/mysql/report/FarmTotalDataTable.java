/*
 * Holds one snapshot of a farm's totals: miner counts split by state and by fault type, total and
 * online counts, and total and online hash power. New objects start with an empty farm code and
 * name and every count at zero. The hash power fields start at 0.00. cdate is stamped in ISO local
 * form on first insert if the caller left it empty. A custom toString prints every field.
 */
package com.dorrevex.share.common.entities.mysql.report;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * With DynamicInsert, Hibernate builds each INSERT from only the non-null fields. With
 * DynamicUpdate, each UPDATE lists only the fields that changed, so a column whose field is null
 * on insert gets its database default.
 */
@Data
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "m_farm_total_data")
public class FarmTotalDataTable implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * Because of the field initializer, a new object sends "" explicitly. Setting the field to
     * null instead leaves the column out of the insert, so the database default applies.
     */
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";

    @Column(name = "farm_name", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmName = "";

    /**
     * Counts are Integer wrappers, so a setter can store null. Under DynamicInsert a null count is
     * left out of the insert, and the database's 0 default fills it.
     */
    @Column(name = "valid_miner", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer validMiner = 0;

    @Column(name = "normald_miner", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer normaldMiner = 0;

    @Column(name = "fan_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer fanExce = 0;

    @Column(name = "temp_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer tempExce = 0;

    @Column(name = "power_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer powerExce = 0;

    @Column(name = "hashboard_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer hashboardExce = 0;

    @Column(name = "invalid_miner", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer invalidMiner = 0;

    @Column(name = "offline", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer offline = 0;

    @Column(name = "no_hash", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer noHash = 0;

    @Column(name = "pool_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer poolExce = 0;

    @Column(name = "pool_url_exce", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer poolUrlExce = 0;

    @Column(name = "miner_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerCount = 0;

    @Column(name = "miner_online_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerOnlineCount = 0;

    /**
     * Calling setScale(2) on zero yields 0.00. HALF_UP changes nothing for zero. Setters do not
     * rescale, so a value assigned later keeps whatever scale it was given.
     */
    @Column(name = "miner_hash_power", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal minerHashPower = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    @Column(name = "miner_online_hash_power", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal minerOnlineHashPower = BigDecimal.ZERO.setScale(2, RoundingMode.HALF_UP);

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * Fills cdate only when it is null, just before the first insert. ISO_LOCAL_DATE_TIME puts a
     * 'T' between the date and the time, always prints seconds, and adds fractional seconds only
     * when they are nonzero. So the stored text can vary in length from row to row.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    @Override
    public String toString() {
        return "FarmTotalDataTable{" +
                "id=" + id +
                ", farmCode='" + farmCode + '\'' +
                ", farmName='" + farmName + '\'' +
                ", validMiner=" + validMiner +
                ", normaldMiner=" + normaldMiner +
                ", fanExce=" + fanExce +
                ", tempExce=" + tempExce +
                ", powerExce=" + powerExce +
                ", hashboardExce=" + hashboardExce +
                ", invalidMiner=" + invalidMiner +
                ", offline=" + offline +
                ", noHash=" + noHash +
                ", poolExce=" + poolExce +
                ", poolUrlExce=" + poolUrlExce +
                ", minerCount=" + minerCount +
                ", minerOnlineCount=" + minerOnlineCount +
                ", minerHashPower=" + minerHashPower +
                ", minerOnlineHashPower=" + minerOnlineHashPower +
                ", cdate='" + cdate + '\'' +
                '}';
    }

}
