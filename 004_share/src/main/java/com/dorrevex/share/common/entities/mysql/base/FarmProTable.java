/*
 * Persists a farm's profile in m_farm_pro: its identity, location, time zone and a set of numeric
 * and text settings. Each setting field starts in Java at the same value as its column default, so
 * a new object and a row inserted without that column agree. onCreate and onUpdate fill the
 * creation and modification timestamps as yyyy-MM-dd HH:mm:ss strings.
 */
package com.dorrevex.share.common.entities.mysql.base;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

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
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@DynamicInsert//执行insert语句时，生成动态语句，对于null的字段，不插入
@DynamicUpdate //执行update语句时，生成动态语句，对于null的字段，不更新
@Getter
@Setter
@Entity
@Table(name = "m_farm_pro")
public class FarmProTable implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The Java field farmpro_id maps to the farm_id column. Entity queries use the field name,
     * while native SQL uses the column name.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "farm_id")
    private Long farmpro_id;

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "farm_name", nullable = false, length = 50)
    private String farmName;

    @Column(name = "country", nullable = false, length = 200)
    private String country;

    @Column(name = "city", nullable = false, length = 200)
    private String city;

    @Column(name = "address", nullable = false, length = 200)
    private String address;

    @Column(name = "post_code", nullable = false, length = 200)
    private String postCode;

    @Column(name = "time_zone", nullable = false, length = 10)
    private String timeZone;

    /**
     * isAlone, status and exceWarning are never null on a new object, so dynamic insert always
     * writes them rather than falling back on the column default.
     */
    @Column(name = "alone", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer isAlone = 0;

    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer status = 0;

    @Column(name = "exce_warning", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer exceWarning = 1;

    /**
     * DECIMAL(10,2) keeps two decimal places and eight integer digits, so the largest storable
     * value is 99999999.99. BigDecimal.ZERO matches the column default.
     */
    @Column(name = "farm_hash_power", nullable = false, columnDefinition = "DECIMAL(10,2) DEFAULT 0")
    private BigDecimal farmHashPower = BigDecimal.ZERO;

    @Column(name = "polling_time", nullable = false, length = 10, columnDefinition = "TEXT DEFAULT '10'")
    private String pollingTime = "10";

    /**
     * pollingTime and exceTime hold numbers as strings, defaulting to "10" and "4", so callers
     * must parse them before doing arithmetic.
     */
    @Column(name = "exce_time", nullable = false, length = 2, columnDefinition = "TEXT DEFAULT '4'")
    private String exceTime = "4";

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * Fills only a timestamp that is still null, so a caller may preset cdate or mdate before the
     * first save and keep that value.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Overwrites mdate on every update, even when a caller set it explicitly beforehand.
     */
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public String toString() {
        return "FarmProTable{" +
                "farmpro_id=" + farmpro_id +
                ", farmCode='" + farmCode + '\'' +
                ", farmName='" + farmName + '\'' +
                ", country='" + country + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", postCode='" + postCode + '\'' +
                ", timeZone='" + timeZone + '\'' +
                ", isAlone=" + isAlone +
                ", status=" + status +
                ", exceWarning=" + exceWarning +
                ", farmHashPower=" + farmHashPower +
                ", pollingTime='" + pollingTime + '\'' +
                ", exceTime='" + exceTime + '\'' +
                ", cdate=" + cdate +
                ", mdate=" + mdate +
                '}';
    }
}
