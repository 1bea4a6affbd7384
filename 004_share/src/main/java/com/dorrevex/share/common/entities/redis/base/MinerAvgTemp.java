/*
 * Maps one average-temperature reading for a farm to the miner_avg_temp table. Rows get a
 * database-generated serial number, and the table is indexed by farm code and by time key for
 * lookups. equals and hashCode cover all five fields, including the generated id and the
 * BigDecimal temperature.
 */
package com.dorrevex.share.common.entities.redis.base;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

/**
 * @Description: 机台平均温度表
 */

@Entity
@Table(
        name = "miner_avg_temp",
        indexes = {
                @Index(
                        name = "idx_miner_avg_temp_farm_code",
                        columnList = "farm_code"
                ),
                @Index(
                        name = "idx_miner_avg_temp_time_key",
                        columnList = "time_key"
                )

        }
)
public class MinerAvgTemp implements Serializable {

    private static final long serialVersionUID = 1L;

    // serialno is null until the insert assigns it. Because equals includes it, an object compares
    // unequal to the same object once it has been saved and given its id.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "serialno")
    private Long serialno;

    @Column(name = "farm_code",nullable = false,length = 20)
    private String farmCode;

    // In JPA the length attribute applies only to string columns, so it places no limit on this
    // Long.
    @Column(name = "time_key",length = 50,nullable = false)
    private Long timeKey;

    // Kept as a BigDecimal, so the value keeps its exact decimal scale rather than being rounded
    // as a float would be.
    @Column(name = "avg_temp",length = 200,nullable = false)
    private BigDecimal avgTemp;

    // Plain text with no default on either side, so the caller must supply it; its format is not
    // enforced here.
    @Column(name = "cdate",length = 200,nullable = false)
    private String cdate;

    public Long getSerialno() {
        return serialno;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public Long getTimeKey() {
        return timeKey;
    }

    public BigDecimal getAvgTemp() {
        return avgTemp;
    }

    public String getCdate() {
        return cdate;
    }

    public void setSerialno(final Long serialno) {
        this.serialno = serialno;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setTimeKey(final Long timeKey) {
        this.timeKey = timeKey;
    }

    public void setAvgTemp(final BigDecimal avgTemp) {
        this.avgTemp = avgTemp;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    // BigDecimal.equals also compares scale, so readings of 25.0 and 25.00 make two otherwise
    // identical objects unequal.
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MinerAvgTemp)) return false;
        final MinerAvgTemp other = (MinerAvgTemp) o;
        if (!other.canEqual(this)) return false;
        final Object this$serialno = this.getSerialno();
        final Object other$serialno = other.getSerialno();
        if (this$serialno == null ? other$serialno != null : !this$serialno.equals(other$serialno)) return false;
        final Object this$farmCode = this.getFarmCode();
        final Object other$farmCode = other.getFarmCode();
        if (this$farmCode == null ? other$farmCode != null : !this$farmCode.equals(other$farmCode)) return false;
        final Object this$timeKey = this.getTimeKey();
        final Object other$timeKey = other.getTimeKey();
        if (this$timeKey == null ? other$timeKey != null : !this$timeKey.equals(other$timeKey)) return false;
        final Object this$avgTemp = this.getAvgTemp();
        final Object other$avgTemp = other.getAvgTemp();
        if (this$avgTemp == null ? other$avgTemp != null : !this$avgTemp.equals(other$avgTemp)) return false;
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MinerAvgTemp;
    }

    // Uses the same 59-multiplier and 43-for-null scheme as the other entities. BigDecimal's
    // hashCode is scale-sensitive as well, so it stays consistent with equals.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $serialno = this.getSerialno();
        result = result * PRIME + ($serialno == null ? 43 : $serialno.hashCode());
        final Object $farmCode = this.getFarmCode();
        result = result * PRIME + ($farmCode == null ? 43 : $farmCode.hashCode());
        final Object $timeKey = this.getTimeKey();
        result = result * PRIME + ($timeKey == null ? 43 : $timeKey.hashCode());
        final Object $avgTemp = this.getAvgTemp();
        result = result * PRIME + ($avgTemp == null ? 43 : $avgTemp.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        return result;
    }

    // Builds its text through the getters. The temperature is printed with its stored scale, for
    // example 25.00 rather than 25.
    @Override
    public String toString() {
        return "MinerAvgTemp(serialno=" + this.getSerialno() + ", farmCode=" + this.getFarmCode() + ", timeKey=" + this.getTimeKey() + ", avgTemp=" + this.getAvgTemp() + ", cdate=" + this.getCdate() + ")";
    }
}
