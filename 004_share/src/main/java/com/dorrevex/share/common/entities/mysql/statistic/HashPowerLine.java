/*
 * A JPA entity mapped to table m_hashpower_line that holds one hashrate figure per row, keyed by a
 * database-generated id and tagged with a farm code and two date strings. The @PrePersist callback
 * fills in cdate at insert time if the caller left it null. Equality, hashing and toString all use
 * the same five persistent fields, in the same order.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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
import javax.persistence.Table;

@Entity
@Table(name = "m_hashpower_line")
public class HashPowerLine implements Serializable {


    private static final long serialVersionUID = 1L;


    /**
     * Null until the first insert, when the database identity column assigns it.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;


    @Column(name = "farm_code")
    private String farmCode;


    @Column(name = "udate")
    private String udate;


    /**
     * The column default expression only applies when the insert omits cdate, and onCreate
     * normally supplies a value, so the Java-side timestamp is usually the one stored.
     */
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;


    @Column(name = "hashrate")
    private BigDecimal hashrate;


    @PrePersist
    protected void onCreate() {
        // A caller-set cdate is kept as is, so imported rows keep their own timestamps. Otherwise
        // the format is date and time joined by 'T', with fractional seconds added only when they
        // are non-zero.
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    public Long getId() {
        return this.id;
    }

    public String getFarmCode() {
        return this.farmCode;
    }

    public String getUdate() {
        return this.udate;
    }

    public String getCdate() {
        return this.cdate;
    }

    public BigDecimal getHashrate() {
        return this.hashrate;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setUdate(final String udate) {
        this.udate = udate;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setHashrate(final BigDecimal hashrate) {
        this.hashrate = hashrate;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HashPowerLine)) {
            return false;
        }
        final HashPowerLine other = (HashPowerLine) o;
        // The reverse canEqual check keeps equals symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisId = this.getId();
        final Object otherId = other.getId();
        // Because id takes part, an unsaved instance and the same row after insert compare
        // unequal, and the hash changes once the id is assigned.
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        final Object thisFarmCode = this.getFarmCode();
        final Object otherFarmCode = other.getFarmCode();
        if (thisFarmCode == null ? otherFarmCode != null : !thisFarmCode.equals(otherFarmCode)) {
            return false;
        }
        final Object thisUdate = this.getUdate();
        final Object otherUdate = other.getUdate();
        if (thisUdate == null ? otherUdate != null : !thisUdate.equals(otherUdate)) {
            return false;
        }
        final Object thisCdate = this.getCdate();
        final Object otherCdate = other.getCdate();
        if (thisCdate == null ? otherCdate != null : !thisCdate.equals(otherCdate)) {
            return false;
        }
        // BigDecimal.equals is scale-sensitive, so a hashrate of 1.0 and one of 1.00 make two
        // otherwise identical lines unequal.
        final Object thisHashrate = this.getHashrate();
        final Object otherHashrate = other.getHashrate();
        if (thisHashrate == null ? otherHashrate != null : !thisHashrate.equals(otherHashrate)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof HashPowerLine;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object id = this.getId();
        // Each null field contributes 43. With all five fields null the hash is 1*59+43=102, then
        // 6061, 357642, 21100921 and finally 1244954382.
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        final Object farmCode = this.getFarmCode();
        result = result * PRIME + (farmCode == null ? 43 : farmCode.hashCode());
        final Object udate = this.getUdate();
        result = result * PRIME + (udate == null ? 43 : udate.hashCode());
        final Object cdate = this.getCdate();
        result = result * PRIME + (cdate == null ? 43 : cdate.hashCode());
        final Object hashrate = this.getHashrate();
        result = result * PRIME + (hashrate == null ? 43 : hashrate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HashPowerLine(id=" + this.getId() +
                ", farmCode=" + this.getFarmCode() +
                ", udate=" + this.getUdate() +
                ", cdate=" + this.getCdate() +
                ", hashrate=" + this.getHashrate() +
                ")";
    }


}
