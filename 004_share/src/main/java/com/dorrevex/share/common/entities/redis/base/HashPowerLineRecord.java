/*
 * Maps one point of a farm's hash-power line chart to the hash_power_records table. Each row is
 * keyed by a caller-supplied string and holds the farm code, a minute-precision time text, and
 * three hash-rate figures stored as text. equals and hashCode are built from all six fields, so
 * two rows count as equal only when every value matches, not just the key.
 */
package com.dorrevex.share.common.entities.redis.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * @Description: 算力折线记录表
 */
@Entity
@Table(name = "hash_power_records")
public class HashPowerLineRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     * */
    @Id
    @Column(name = "record_key",length = 50,nullable = false)
    private String key;

    /**
     * 场地code
     * */
    @Column(name = "farm_code",nullable = false,length = 20)
    private String farmCode;

    /**
     * 记录时间(精确到分钟)
     * */
    @Column(name = "cdate",nullable = false,columnDefinition = "TEXT DEFAULT (strftime('%Y-%m-%d %H:%M', 'now'))")
    private String cdate;

    /**
     * 实时算力
     * */
    @Column(name = "realtime_gh",columnDefinition = "TEXT DEFAULT '0'")
    private String ghsmm;

    /**
     * 平均算力
     * */
    @Column(name = "avg_gh",columnDefinition = "TEXT DEFAULT '0'")
    private String avgGhsmm;

    /**
     * 矿池算力
     * */
    @Column(name = "pool_gh",columnDefinition = "TEXT DEFAULT '0'")
    private String pollGhsmm;

    public String getKey() {
        return key;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getCdate() {
        return cdate;
    }

    public String getGhsmm() {
        return ghsmm;
    }

    public String getAvgGhsmm() {
        return avgGhsmm;
    }

    public String getPollGhsmm() {
        return pollGhsmm;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setGhsmm(final String ghsmm) {
        this.ghsmm = ghsmm;
    }

    public void setAvgGhsmm(final String avgGhsmm) {
        this.avgGhsmm = avgGhsmm;
    }

    public void setPollGhsmm(final String pollGhsmm) {
        this.pollGhsmm = pollGhsmm;
    }

    /**
     * Each pair of fields is compared in a null-safe way: two nulls count as equal, while null
     * against a value does not. Every field is included, so two objects with the same key but
     * different readings are not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof HashPowerLineRecord)) return false;
        final HashPowerLineRecord other = (HashPowerLineRecord) o;
        if (!other.canEqual(this)) return false;
        final Object this$key = this.getKey();
        final Object other$key = other.getKey();
        if (this$key == null ? other$key != null : !this$key.equals(other$key)) return false;
        final Object this$farmCode = this.getFarmCode();
        final Object other$farmCode = other.getFarmCode();
        if (this$farmCode == null ? other$farmCode != null : !this$farmCode.equals(other$farmCode)) return false;
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) return false;
        final Object this$ghsmm = this.getGhsmm();
        final Object other$ghsmm = other.getGhsmm();
        if (this$ghsmm == null ? other$ghsmm != null : !this$ghsmm.equals(other$ghsmm)) return false;
        final Object this$avgGhsmm = this.getAvgGhsmm();
        final Object other$avgGhsmm = other.getAvgGhsmm();
        if (this$avgGhsmm == null ? other$avgGhsmm != null : !this$avgGhsmm.equals(other$avgGhsmm)) return false;
        final Object this$pollGhsmm = this.getPollGhsmm();
        final Object other$pollGhsmm = other.getPollGhsmm();
        if (this$pollGhsmm == null ? other$pollGhsmm != null : !this$pollGhsmm.equals(other$pollGhsmm)) return false;
        return true;
    }

    /**
     * Works like the canEqual in the other value classes and lets a subclass refuse equality.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof HashPowerLineRecord;
    }

    /**
     * A null field adds 43 in place of its hash. All the fields are mutable, so changing one after
     * the object is placed in a HashSet or used as a HashMap key leaves it unreachable there.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $key = this.getKey();
        result = result * PRIME + ($key == null ? 43 : $key.hashCode());
        final Object $farmCode = this.getFarmCode();
        result = result * PRIME + ($farmCode == null ? 43 : $farmCode.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        final Object $ghsmm = this.getGhsmm();
        result = result * PRIME + ($ghsmm == null ? 43 : $ghsmm.hashCode());
        final Object $avgGhsmm = this.getAvgGhsmm();
        result = result * PRIME + ($avgGhsmm == null ? 43 : $avgGhsmm.hashCode());
        final Object $pollGhsmm = this.getPollGhsmm();
        result = result * PRIME + ($pollGhsmm == null ? 43 : $pollGhsmm.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "HashPowerLineRecord(key=" + this.getKey() + ", farmCode=" + this.getFarmCode() + ", cdate=" + this.getCdate() + ", ghsmm=" + this.getGhsmm() + ", avgGhsmm=" + this.getAvgGhsmm() + ", pollGhsmm=" + this.getPollGhsmm() + ")";
    }
}
