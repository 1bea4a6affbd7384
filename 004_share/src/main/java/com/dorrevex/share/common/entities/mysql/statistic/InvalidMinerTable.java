/*
 * A JPA entity mapped to table m_invalid_miner, where each row describes one miner found during a
 * scan. A row holds farm, device and location codes, the pool and worker strings, and the scan and
 * creation timestamps. The @PrePersist callback fills scanTime and cdate when they are null.
 * farmName is a transient, display-only field that is never stored, yet equals, hashCode and
 * toString all include it alongside the persistent fields.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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
import javax.persistence.Transient;

@Entity
@Table(name = "m_invalid_miner")
public class InvalidMinerTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database identity column on insert, and null before that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * The six identifying columns from farmCode through scanTime are declared non-nullable. All
     * except scanTime have no Java default, so the caller must set them before persisting.
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "nuc_code", nullable = false, length = 36)
    private String nucCode;

    @Column(name = "miner_ip", nullable = false, length = 36)
    private String minerIp;

    /**
     * The dna and sn columns are sized at 50 characters, while farm, nuc and IP codes are limited
     * to 36.
     */
    @Column(name = "dna", nullable = false, length = 50)
    private String dna;

    @Column(name = "sn", nullable = false, length = 50)
    private String sn;

    /**
     * It is declared non-nullable, but onCreate fills it in when left null, so callers may omit
     * it.
     */
    @Column(name = "scan_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String scanTime;

    /**
     * These fields through worker are optional. pool has the widest limit at 256 characters.
     */
    @Column(name = "majorv", length = 36)
    private String majorv;

    @Column(name = "factory_code", length = 50)
    private String factoryCode;

    @Column(name = "shelf_code", length = 50)
    private String shelfCode;

    @Column(name = "seat_code", length = 50)
    private String seatCode;

    @Column(name = "pool", length = 256)
    private String pool;

    @Column(name = "worker", length = 36)
    private String worker;

    /**
     * As with scanTime, onCreate normally supplies the value, so the database default only applies
     * to inserts that bypass this callback.
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * It is not mapped to any column, so a freshly loaded row has it null until a caller fills it
     * in.
     */
    @Transient
    private String farmName;

    /**
     * Caller-set timestamps are kept. Both missing values use the ISO local date-time form, with
     * 'T' between date and time and fractional seconds only when non-zero.
     */
    @PrePersist
    protected void onCreate() {
        if (scanTime == null) {
            scanTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
        if (cdate == null) {
            // A separate now() call means cdate can trail scanTime by a few nanoseconds when both
            // are filled here.
            cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    public Long getId() {
        return this.id;
    }

    public String getFarmCode() {
        return this.farmCode;
    }

    public String getNucCode() {
        return this.nucCode;
    }

    public String getMinerIp() {
        return this.minerIp;
    }

    public String getDna() {
        return this.dna;
    }

    public String getSn() {
        return this.sn;
    }

    public String getScanTime() {
        return this.scanTime;
    }

    public String getMajorv() {
        return this.majorv;
    }

    public String getFactoryCode() {
        return this.factoryCode;
    }

    public String getShelfCode() {
        return this.shelfCode;
    }

    public String getSeatCode() {
        return this.seatCode;
    }

    public String getPool() {
        return this.pool;
    }

    public String getWorker() {
        return this.worker;
    }

    public String getCdate() {
        return this.cdate;
    }

    /**
     * It returns whatever the caller last set and is never read from the table.
     */
    public String getFarmName() {
        return this.farmName;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setNucCode(final String nucCode) {
        this.nucCode = nucCode;
    }

    public void setMinerIp(final String minerIp) {
        this.minerIp = minerIp;
    }

    public void setDna(final String dna) {
        this.dna = dna;
    }

    public void setSn(final String sn) {
        this.sn = sn;
    }

    /**
     * It has no format check. The value is stored as given, and only a null triggers the automatic
     * fill.
     */
    public void setScanTime(final String scanTime) {
        this.scanTime = scanTime;
    }

    public void setMajorv(final String majorv) {
        this.majorv = majorv;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setShelfCode(final String shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setSeatCode(final String seatCode) {
        this.seatCode = seatCode;
    }

    public void setPool(final String pool) {
        this.pool = pool;
    }

    public void setWorker(final String worker) {
        this.worker = worker;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    /**
     * Setting it changes equals and hashCode even though nothing persisted changes.
     */
    public void setFarmName(final String farmName) {
        this.farmName = farmName;
    }

    /**
     * It compares id and then every other field one by one, including the transient farmName.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InvalidMinerTable)) {
            return false;
        }
        final InvalidMinerTable other = (InvalidMinerTable) o;
        // The reverse canEqual check keeps equality symmetric if a subclass restricts canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisId = this.getId();
        final Object otherId = other.getId();
        // An unsaved instance with a null id never equals the same row once the row has been
        // loaded with its id.
        if (thisId == null ? otherId != null : !thisId.equals(otherId)) {
            return false;
        }
        final Object thisFarmCode = this.getFarmCode();
        final Object otherFarmCode = other.getFarmCode();
        if (thisFarmCode == null ? otherFarmCode != null : !thisFarmCode.equals(otherFarmCode)) {
            return false;
        }
        final Object thisNucCode = this.getNucCode();
        final Object otherNucCode = other.getNucCode();
        if (thisNucCode == null ? otherNucCode != null : !thisNucCode.equals(otherNucCode)) {
            return false;
        }
        final Object thisMinerIp = this.getMinerIp();
        final Object otherMinerIp = other.getMinerIp();
        if (thisMinerIp == null ? otherMinerIp != null : !thisMinerIp.equals(otherMinerIp)) {
            return false;
        }
        final Object thisDna = this.getDna();
        final Object otherDna = other.getDna();
        if (thisDna == null ? otherDna != null : !thisDna.equals(otherDna)) {
            return false;
        }
        final Object thisSn = this.getSn();
        final Object otherSn = other.getSn();
        if (thisSn == null ? otherSn != null : !thisSn.equals(otherSn)) {
            return false;
        }
        final Object thisScanTime = this.getScanTime();
        final Object otherScanTime = other.getScanTime();
        if (thisScanTime == null ? otherScanTime != null : !thisScanTime.equals(otherScanTime)) {
            return false;
        }
        final Object thisMajorv = this.getMajorv();
        final Object otherMajorv = other.getMajorv();
        if (thisMajorv == null ? otherMajorv != null : !thisMajorv.equals(otherMajorv)) {
            return false;
        }
        final Object thisFactoryCode = this.getFactoryCode();
        final Object otherFactoryCode = other.getFactoryCode();
        if (thisFactoryCode == null ? otherFactoryCode != null : !thisFactoryCode.equals(otherFactoryCode)) {
            return false;
        }
        final Object thisShelfCode = this.getShelfCode();
        final Object otherShelfCode = other.getShelfCode();
        if (thisShelfCode == null ? otherShelfCode != null : !thisShelfCode.equals(otherShelfCode)) {
            return false;
        }
        final Object thisSeatCode = this.getSeatCode();
        final Object otherSeatCode = other.getSeatCode();
        if (thisSeatCode == null ? otherSeatCode != null : !thisSeatCode.equals(otherSeatCode)) {
            return false;
        }
        final Object thisPool = this.getPool();
        final Object otherPool = other.getPool();
        if (thisPool == null ? otherPool != null : !thisPool.equals(otherPool)) {
            return false;
        }
        final Object thisWorker = this.getWorker();
        final Object otherWorker = other.getWorker();
        if (thisWorker == null ? otherWorker != null : !thisWorker.equals(otherWorker)) {
            return false;
        }
        final Object thisCdate = this.getCdate();
        final Object otherCdate = other.getCdate();
        if (thisCdate == null ? otherCdate != null : !thisCdate.equals(otherCdate)) {
            return false;
        }
        // Two instances loaded from the same row compare unequal if only one has had farmName
        // filled in.
        final Object thisFarmName = this.getFarmName();
        final Object otherFarmName = other.getFarmName();
        if (thisFarmName == null ? otherFarmName != null : !thisFarmName.equals(otherFarmName)) {
            return false;
        }
        return true;
    }

    /**
     * Subclasses can override this to refuse equality with plain InvalidMinerTable instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof InvalidMinerTable;
    }

    /**
     * It uses the same fields as equals, so objects that are equal always hash alike.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object id = this.getId();
        // Each step multiplies by 59 and adds the field hash, or 43 for null. Over fifteen fields
        // the int arithmetic wraps silently, so the result can be negative.
        result = result * PRIME + (id == null ? 43 : id.hashCode());
        final Object farmCode = this.getFarmCode();
        result = result * PRIME + (farmCode == null ? 43 : farmCode.hashCode());
        final Object nucCode = this.getNucCode();
        result = result * PRIME + (nucCode == null ? 43 : nucCode.hashCode());
        final Object minerIp = this.getMinerIp();
        result = result * PRIME + (minerIp == null ? 43 : minerIp.hashCode());
        final Object dna = this.getDna();
        result = result * PRIME + (dna == null ? 43 : dna.hashCode());
        final Object sn = this.getSn();
        result = result * PRIME + (sn == null ? 43 : sn.hashCode());
        final Object scanTime = this.getScanTime();
        result = result * PRIME + (scanTime == null ? 43 : scanTime.hashCode());
        final Object majorv = this.getMajorv();
        result = result * PRIME + (majorv == null ? 43 : majorv.hashCode());
        final Object factoryCode = this.getFactoryCode();
        result = result * PRIME + (factoryCode == null ? 43 : factoryCode.hashCode());
        final Object shelfCode = this.getShelfCode();
        result = result * PRIME + (shelfCode == null ? 43 : shelfCode.hashCode());
        final Object seatCode = this.getSeatCode();
        result = result * PRIME + (seatCode == null ? 43 : seatCode.hashCode());
        final Object pool = this.getPool();
        result = result * PRIME + (pool == null ? 43 : pool.hashCode());
        final Object worker = this.getWorker();
        result = result * PRIME + (worker == null ? 43 : worker.hashCode());
        final Object cdate = this.getCdate();
        result = result * PRIME + (cdate == null ? 43 : cdate.hashCode());
        // Including the transient farmName means the hash changes whenever display data is
        // attached. An instance kept in a hash-based collection must not have farmName changed
        // while it is stored there.
        final Object farmName = this.getFarmName();
        result = result * PRIME + (farmName == null ? 43 : farmName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Nulls print as "null", and string values are printed without quotes.
        return "InvalidMinerTable(id=" + this.getId() +
                ", farmCode=" + this.getFarmCode() +
                ", nucCode=" + this.getNucCode() +
                ", minerIp=" + this.getMinerIp() +
                ", dna=" + this.getDna() +
                ", sn=" + this.getSn() +
                ", scanTime=" + this.getScanTime() +
                ", majorv=" + this.getMajorv() +
                ", factoryCode=" + this.getFactoryCode() +
                ", shelfCode=" + this.getShelfCode() +
                ", seatCode=" + this.getSeatCode() +
                ", pool=" + this.getPool() +
                ", worker=" + this.getWorker() +
                ", cdate=" + this.getCdate() +
                ", farmName=" + this.getFarmName() +
                ")";
    }

}
