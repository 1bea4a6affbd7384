/*
 * Maps one row of m_client_hold_daily: a row under a generated id carrying a user's identifier and
 * name, three integer counters and three BigDecimal rates, stamped with a calculation time and a
 * creation time. The mapping declares no unique constraint, so many rows may share one
 * client_user_mid. There is no update callback, and onCreate fills calculateDate and cdate only
 * when they are still null before the first insert, so neither is refreshed by later updates.
 * equals, hashCode and toString cover all eleven fields in declared order.
 */
package com.dorrevex.share.common.entities.mysql.client;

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
import javax.persistence.Table;

@Entity
@Table(name = "m_client_hold_daily")
public class MClientHoldDaily implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until the insert returns the generated key; because it takes part in equals and
     * hashCode, the instance's hash changes once it is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "daily_id")
    private Integer dailyId;

    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * Like clientUserMid, this is declared not null with up to 36 characters but has no Java
     * default, so both must be set before persisting.
     */
    @Column(name = "client_user_name", nullable = false, length = 36)
    private String clientUserName;

    /**
     * Counter fields start at 0 to match their column defaults; the rate fields that follow start
     * at BigDecimal.ZERO for the same reason, although their columns are declared REAL.
     */
    @Column(name = "miner_up_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerUpCount = 0;

    @Column(name = "miner_stock_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerStockCount = 0;

    @Column(name = "hash_power", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer hashPower = 0;

    /**
     * 上架矿机数百分比
     */
    @Column(name = "up_rate", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal upRate = BigDecimal.ZERO;

    /**
     * 下架矿机数百分比
     */
    @Column(name = "off_rate", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal offRate = BigDecimal.ZERO;

    /**
     * 错误率
     */
    @Column(name = "down_rate", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal downRate = BigDecimal.ZERO;

    /**
     * Kept as text like cdate; a caller that wants a specific calculation moment sets it before
     * persisting, otherwise onCreate fills in the insert time.
     */
    @Column(name = "calculate_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String calculateDate;

    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 创建记录时的回调
     */
    @PrePersist
    protected void onCreate() {
        // Both checks keep caller-supplied values; the pattern gives a 19-character, zero-padded
        // local time from the JVM's default zone. The two now() calls are separate, so the stamps
        // can differ by a second.
        if (this.calculateDate == null) {
            this.calculateDate = LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * Returns a plain new instance with the defaults above; callers still need to set the user
     * fields before saving.
     */
    public static MClientHoldDaily of() {
        return new MClientHoldDaily();
    }

    // getters
    public Integer getDailyId() {
        return this.dailyId;
    }

    public String getClientUserMid() {
        return this.clientUserMid;
    }

    public String getClientUserName() {
        return this.clientUserName;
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

    public BigDecimal getUpRate() {
        return this.upRate;
    }

    public BigDecimal getOffRate() {
        return this.offRate;
    }

    public BigDecimal getDownRate() {
        return this.downRate;
    }

    public String getCalculateDate() {
        return this.calculateDate;
    }

    public String getCdate() {
        return this.cdate;
    }

    // setters
    public void setDailyId(final Integer dailyId) {
        this.dailyId = dailyId;
    }

    public void setClientUserMid(final String clientUserMid) {
        this.clientUserMid = clientUserMid;
    }

    public void setClientUserName(final String clientUserName) {
        this.clientUserName = clientUserName;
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

    /**
     * The rate setters store any BigDecimal as given, including null, negative values or a value
     * with any scale; no rounding or range check happens in this class.
     */
    public void setUpRate(final BigDecimal upRate) {
        this.upRate = upRate;
    }

    public void setOffRate(final BigDecimal offRate) {
        this.offRate = offRate;
    }

    public void setDownRate(final BigDecimal downRate) {
        this.downRate = downRate;
    }

    public void setCalculateDate(final String calculateDate) {
        this.calculateDate = calculateDate;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    /**
     * Equality spans every field including the generated id and both timestamps, so an unsaved
     * copy never equals its saved row once the id is assigned.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MClientHoldDaily)) {
            return false;
        }
        final MClientHoldDaily other = (MClientHoldDaily) o;
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$dailyId = this.getDailyId();
        final Object other$dailyId = other.getDailyId();
        if (this$dailyId == null ? other$dailyId != null : !this$dailyId.equals(other$dailyId)) {
            return false;
        }
        final Object this$clientUserMid = this.getClientUserMid();
        final Object other$clientUserMid = other.getClientUserMid();
        if (this$clientUserMid == null ? other$clientUserMid != null
            : !this$clientUserMid.equals(other$clientUserMid)) {
            return false;
        }
        final Object this$clientUserName = this.getClientUserName();
        final Object other$clientUserName = other.getClientUserName();
        if (this$clientUserName == null ? other$clientUserName != null
            : !this$clientUserName.equals(other$clientUserName)) {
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
        // BigDecimal.equals compares scale as well as value, so a rate of 0.5 and one of 0.50 are
        // unequal here; values read back from the REAL column may come back with a different scale
        // than the one that was set.
        final Object this$upRate = this.getUpRate();
        final Object other$upRate = other.getUpRate();
        if (this$upRate == null ? other$upRate != null : !this$upRate.equals(other$upRate)) {
            return false;
        }
        final Object this$offRate = this.getOffRate();
        final Object other$offRate = other.getOffRate();
        if (this$offRate == null ? other$offRate != null : !this$offRate.equals(other$offRate)) {
            return false;
        }
        final Object this$downRate = this.getDownRate();
        final Object other$downRate = other.getDownRate();
        if (this$downRate == null ? other$downRate != null : !this$downRate.equals(other$downRate)) {
            return false;
        }
        final Object this$calculateDate = this.getCalculateDate();
        final Object other$calculateDate = other.getCalculateDate();
        if (this$calculateDate == null ? other$calculateDate != null
            : !this$calculateDate.equals(other$calculateDate)) {
            return false;
        }
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MClientHoldDaily;
    }

    @Override
    public int hashCode() {
        // Folds each field as result * 59 + fieldHash, with 43 for null. For a fresh instance the
        // null id gives 102, the null mid 102 * 59 + 43 = 6061, and the null name 6061 * 59 + 43 =
        // 357642; int overflow then wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $dailyId = this.getDailyId();
        result = result * PRIME + ($dailyId == null ? 43 : $dailyId.hashCode());
        final Object $clientUserMid = this.getClientUserMid();
        result = result * PRIME + ($clientUserMid == null ? 43 : $clientUserMid.hashCode());
        final Object $clientUserName = this.getClientUserName();
        result = result * PRIME + ($clientUserName == null ? 43 : $clientUserName.hashCode());
        final Object $minerUpCount = this.getMinerUpCount();
        result = result * PRIME + ($minerUpCount == null ? 43 : $minerUpCount.hashCode());
        final Object $minerStockCount = this.getMinerStockCount();
        result = result * PRIME + ($minerStockCount == null ? 43 : $minerStockCount.hashCode());
        final Object $hashPower = this.getHashPower();
        result = result * PRIME + ($hashPower == null ? 43 : $hashPower.hashCode());
        // BigDecimal.hashCode also depends on scale, which keeps this hash consistent with equals:
        // 0.5 and 0.50 hash differently just as they compare unequal.
        final Object $upRate = this.getUpRate();
        result = result * PRIME + ($upRate == null ? 43 : $upRate.hashCode());
        final Object $offRate = this.getOffRate();
        result = result * PRIME + ($offRate == null ? 43 : $offRate.hashCode());
        final Object $downRate = this.getDownRate();
        result = result * PRIME + ($downRate == null ? 43 : $downRate.hashCode());
        final Object $calculateDate = this.getCalculateDate();
        result = result * PRIME + ($calculateDate == null ? 43 : $calculateDate.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Rates print through BigDecimal.toString, which can switch to exponent notation for very
        // small values, so 0.0000001 prints as 1E-7.
        return "MClientHoldDaily(dailyId=" + this.getDailyId() + ", clientUserMid="
            + this.getClientUserMid() + ", clientUserName=" + this.getClientUserName()
            + ", minerUpCount=" + this.getMinerUpCount() + ", minerStockCount="
            + this.getMinerStockCount() + ", hashPower=" + this.getHashPower() + ", upRate="
            + this.getUpRate() + ", offRate=" + this.getOffRate() + ", downRate="
            + this.getDownRate() + ", calculateDate=" + this.getCalculateDate() + ", cdate="
            + this.getCdate() + ")";
    }
}
