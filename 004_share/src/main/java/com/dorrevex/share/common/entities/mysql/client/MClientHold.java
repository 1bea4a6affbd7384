/*
 * Maps one row of the m_client_hold table: a record per client_user_mid holding seven integer
 * counters, plus creation and modification timestamps stored as formatted text. The persistence
 * provider calls onCreate before the first insert and onUpdate before each update, so callers
 * normally leave both timestamps alone. Instances come from of() or the no-argument constructor
 * with every counter at zero and the id, owner and timestamps null. equals, hashCode and toString
 * each walk every field in the same declared order, so a field added later must be added to all
 * three.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.io.Serializable;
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
import javax.persistence.UniqueConstraint;

/**
 * The declared unique constraint allows at most one row per client_user_mid wherever the schema
 * follows this mapping, so a second insert for the same value is rejected by the database, not by
 * this class.
 */
@Entity
@Table(name = "m_client_hold", uniqueConstraints = @UniqueConstraint(name = "client_user_mid", columnNames = {
    "client_user_mid"}))
public class MClientHold implements Serializable {
    // 序列ID
    private static final long serialVersionUID = 1L;

    // IDENTITY leaves the id null until the insert runs and the database returns the key; because
    // equals and hashCode include it, an instance's hash changes when it is first saved.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "client_hold_id")
    private Integer clientHoldId;

    // Declared not null and at most 36 characters, yet there is no Java default, so it must be set
    // before persisting.
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    // The Java initialiser of 0 matches the column default, so a fresh instance already satisfies
    // the not-null counter columns; the setters still accept null, which the declared schema would
    // reject on insert.
    @Column(name = "miner_type_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerTypeCount = 0;

    @Column(name = "miner_up_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerUpCount = 0;

    @Column(name = "miner_stock_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerStockCount = 0;

    @Column(name = "hash_power", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer hashPower = 0;

    @Column(name = "farm_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer farmCount = 0;

    @Column(name = "watt_hour_meter_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer wattHourMeterCount = 0;

    @Column(name = "pool_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer poolCount = 0;

    // The column default only shapes generated DDL; onCreate sets this field whenever it is null,
    // so rows saved through this entity carry the Java-side timestamp instead.
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * 创建记录时的回调
     */
    @PrePersist
    protected void onCreate() {
        // The null checks keep any value a caller set before persisting. The pattern yields a
        // 19-character, zero-padded text whose string order matches time order, taken in the JVM's
        // default time zone.
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // Each now() call is separate, so cdate and mdate can differ by a second if the clock
        // crosses a second boundary between them.
        if (this.mdate == null) {
            this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * 更新记录时的回调
     */
    @PreUpdate
    protected void onUpdate() {
        // This runs only when the provider flushes an update for this entity, and it overwrites
        // mdate unconditionally, so a value given to setMdate before an update is replaced; cdate
        // is never touched here.
        this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // Returns a plain new instance with the field defaults above; nothing is persisted or filled
    // until the callbacks run.
    public static MClientHold of() {
        return new MClientHold();
    }

    // getters
    public Integer getClientHoldId() {
        return this.clientHoldId;
    }

    public String getClientUserMid() {
        return this.clientUserMid;
    }

    public Integer getMinerTypeCount() {
        return this.minerTypeCount;
    }

    public Integer getMinerUpCount() {
        return this.minerUpCount;
    }

    public Integer getMinerStockCount() {
        return this.minerStockCount;
    }

    public Integer getHashPower() {
        return this.hashPower;
    }

    public Integer getFarmCount() {
        return this.farmCount;
    }

    public Integer getWattHourMeterCount() {
        return this.wattHourMeterCount;
    }

    public Integer getPoolCount() {
        return this.poolCount;
    }

    public String getCdate() {
        return this.cdate;
    }

    public String getMdate() {
        return this.mdate;
    }

    // setters
    public void setClientHoldId(final Integer clientHoldId) {
        this.clientHoldId = clientHoldId;
    }

    public void setClientUserMid(final String clientUserMid) {
        this.clientUserMid = clientUserMid;
    }

    // The setters store whatever they receive, including null or negative numbers; no range is
    // checked in this class.
    public void setMinerTypeCount(final Integer minerTypeCount) {
        this.minerTypeCount = minerTypeCount;
    }

    public void setMinerUpCount(final Integer minerUpCount) {
        this.minerUpCount = minerUpCount;
    }

    public void setMinerStockCount(final Integer minerStockCount) {
        this.minerStockCount = minerStockCount;
    }

    public void setHashPower(final Integer hashPower) {
        this.hashPower = hashPower;
    }

    public void setFarmCount(final Integer farmCount) {
        this.farmCount = farmCount;
    }

    public void setWattHourMeterCount(final Integer wattHourMeterCount) {
        this.wattHourMeterCount = wattHourMeterCount;
    }

    public void setPoolCount(final Integer poolCount) {
        this.poolCount = poolCount;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }

    // Equality is by every field, not by id alone, so two rows with the same counters but
    // different ids are unequal, and a changed counter or an mdate refreshed by onUpdate also ends
    // equality with an earlier copy.
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MClientHold)) {
            return false;
        }
        final MClientHold other = (MClientHold) o;
        // Asking the other object's canEqual keeps the check symmetric: a subclass that overrides
        // canEqual to reject this class will not be equal to a plain instance either way round.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$clientHoldId = this.getClientHoldId();
        final Object other$clientHoldId = other.getClientHoldId();
        // Each comparison treats two nulls as equal and a null against a non-null as unequal,
        // using the value's own equals otherwise.
        if (this$clientHoldId == null ? other$clientHoldId != null
            : !this$clientHoldId.equals(other$clientHoldId)) {
            return false;
        }
        final Object this$clientUserMid = this.getClientUserMid();
        final Object other$clientUserMid = other.getClientUserMid();
        if (this$clientUserMid == null ? other$clientUserMid != null
            : !this$clientUserMid.equals(other$clientUserMid)) {
            return false;
        }
        final Object this$minerTypeCount = this.getMinerTypeCount();
        final Object other$minerTypeCount = other.getMinerTypeCount();
        if (this$minerTypeCount == null ? other$minerTypeCount != null
            : !this$minerTypeCount.equals(other$minerTypeCount)) {
            return false;
        }
        final Object this$minerUpCount = this.getMinerUpCount();
        final Object other$minerUpCount = other.getMinerUpCount();
        if (this$minerUpCount == null ? other$minerUpCount != null
            : !this$minerUpCount.equals(other$minerUpCount)) {
            return false;
        }
        final Object this$minerStockCount = this.getMinerStockCount();
        final Object other$minerStockCount = other.getMinerStockCount();
        if (this$minerStockCount == null ? other$minerStockCount != null
            : !this$minerStockCount.equals(other$minerStockCount)) {
            return false;
        }
        final Object this$hashPower = this.getHashPower();
        final Object other$hashPower = other.getHashPower();
        if (this$hashPower == null ? other$hashPower != null
            : !this$hashPower.equals(other$hashPower)) {
            return false;
        }
        final Object this$farmCount = this.getFarmCount();
        final Object other$farmCount = other.getFarmCount();
        if (this$farmCount == null ? other$farmCount != null
            : !this$farmCount.equals(other$farmCount)) {
            return false;
        }
        final Object this$wattHourMeterCount = this.getWattHourMeterCount();
        final Object other$wattHourMeterCount = other.getWattHourMeterCount();
        if (this$wattHourMeterCount == null ? other$wattHourMeterCount != null
            : !this$wattHourMeterCount.equals(other$wattHourMeterCount)) {
            return false;
        }
        final Object this$poolCount = this.getPoolCount();
        final Object other$poolCount = other.getPoolCount();
        if (this$poolCount == null ? other$poolCount != null
            : !this$poolCount.equals(other$poolCount)) {
            return false;
        }
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) {
            return false;
        }
        final Object this$mdate = this.getMdate();
        final Object other$mdate = other.getMdate();
        if (this$mdate == null ? other$mdate != null : !this$mdate.equals(other$mdate)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MClientHold;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // The hash folds every field in order as result * 59 + fieldHash, with 43 standing for
        // null. For a fresh instance the null id gives 1 * 59 + 43 = 102, and the null owner then
        // gives 102 * 59 + 43 = 6061; the zero counters each add 0 after the multiply. int
        // overflow wraps silently, which is harmless for a hash.
        int result = 1;
        final Object $clientHoldId = this.getClientHoldId();
        result = result * PRIME + ($clientHoldId == null ? 43 : $clientHoldId.hashCode());
        final Object $clientUserMid = this.getClientUserMid();
        result = result * PRIME + ($clientUserMid == null ? 43 : $clientUserMid.hashCode());
        final Object $minerTypeCount = this.getMinerTypeCount();
        result = result * PRIME + ($minerTypeCount == null ? 43 : $minerTypeCount.hashCode());
        final Object $minerUpCount = this.getMinerUpCount();
        result = result * PRIME + ($minerUpCount == null ? 43 : $minerUpCount.hashCode());
        final Object $minerStockCount = this.getMinerStockCount();
        result = result * PRIME + ($minerStockCount == null ? 43 : $minerStockCount.hashCode());
        final Object $hashPower = this.getHashPower();
        result = result * PRIME + ($hashPower == null ? 43 : $hashPower.hashCode());
        final Object $farmCount = this.getFarmCount();
        result = result * PRIME + ($farmCount == null ? 43 : $farmCount.hashCode());
        final Object $wattHourMeterCount = this.getWattHourMeterCount();
        result = result * PRIME
            + ($wattHourMeterCount == null ? 43 : $wattHourMeterCount.hashCode());
        final Object $poolCount = this.getPoolCount();
        result = result * PRIME + ($poolCount == null ? 43 : $poolCount.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        final Object $mdate = this.getMdate();
        result = result * PRIME + ($mdate == null ? 43 : $mdate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, since string concatenation renders a null reference
        // that way.
        return "MClientHold(clientHoldId=" + this.getClientHoldId() + ", clientUserMid="
            + this.getClientUserMid() + ", minerTypeCount=" + this.getMinerTypeCount()
            + ", minerUpCount=" + this.getMinerUpCount() + ", minerStockCount="
            + this.getMinerStockCount() + ", hashPower=" + this.getHashPower() + ", farmCount="
            + this.getFarmCount() + ", wattHourMeterCount=" + this.getWattHourMeterCount()
            + ", poolCount=" + this.getPoolCount() + ", cdate=" + this.getCdate() + ", mdate="
            + this.getMdate() + ")";
    }
}
