/*
 * Maps each row of m_elec_price to a JPA entity that holds a uid, two BigDecimal prices, a farm
 * code and two text timestamps. A caller assigns a uid with setUidRandomUUID, sets the prices and
 * saves; the database fills priceId, onCreate fills missing timestamps and onUpdate restamps mdate
 * before each update. equals and hashCode come from Object, so instances compare by identity.
 */
package com.dorrevex.share.common.entities.mysql.elec;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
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
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint on price_uid rejects duplicate uids when a row is written, and the
 * farm_code index backs queries by farm code.
 */
@Entity
@Table(name = "m_elec_price", uniqueConstraints = @UniqueConstraint(name = "price_uid", columnNames = "price_uid")
                ,indexes = @Index(name = "index_m_elect_price_farm_code", columnList = "farm_code") )
public class ElecPriceTable implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "price_id")
    private Long priceId;
    @Column(name = "price_uid", nullable = false, length = 36)
    private String priceUid;
    /**
     * Starts as 0.000 with scale 3; setScale needs no rounding for zero, so HALF_UP never comes
     * into play here, and a value passed to the setter keeps its own scale, e.g. new
     * BigDecimal("1.5") stays at scale 1.
     */
    @Column(name = "price_top", nullable = false, columnDefinition = "REAL DEFAULT 0.000")
    private BigDecimal priceTop = BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP); // 上电价
    @Column(name = "price_bottom", nullable = false, columnDefinition = "REAL DEFAULT 0.000")
    private BigDecimal priceBottom = BigDecimal.ZERO.setScale(3, RoundingMode.HALF_UP);    // 下电价
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")        //创建日期
    private String cdate;
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")    //修改日期
    private String mdate;

    //数据持久前触发
    @PrePersist
    protected void onCreate() {
        // Only null timestamps are filled, so values the caller set stay on insert.
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    //数据更新前触发
    @PreUpdate
    protected void onUpdate() {
        // mdate is overwritten before every update, discarding any value set through setMdate.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 设置UID
     */
    public void setUidRandomUUID() {
        // Overwrites any existing uid with a fresh 36-character random UUID.
        this.setPriceUid(UUID.randomUUID().toString());
    }

    @Override
    public String toString() {
        // Prints the prices with BigDecimal.toString, so the initial values show as 0.000;
        // farmCode is not included.
        return "ElecPriceTable{" +
                "priceId=" + priceId +
                ", priceUid='" + priceUid + '\'' +
                ", priceTop=" + priceTop +
                ", priceBottom=" + priceBottom +
                ", cdate=" + cdate +
                ", mdate=" + mdate +
                '}';
    }

    public Long getPriceId() {
        return priceId;
    }

    public String getPriceUid() {
        return priceUid;
    }

    public BigDecimal getPriceTop() {
        return priceTop;
    }

    public BigDecimal getPriceBottom() {
        return priceBottom;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }

    public void setPriceId(final Long priceId) {
        this.priceId = priceId;
    }

    public void setPriceUid(final String priceUid) {
        this.priceUid = priceUid;
    }

    public void setPriceTop(final BigDecimal priceTop) {
        // Stores the reference as given; a null reaches the non-null price_top column and fails
        // when the row is written.
        this.priceTop = priceTop;
    }

    public void setPriceBottom(final BigDecimal priceBottom) {
        this.priceBottom = priceBottom;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }
}
