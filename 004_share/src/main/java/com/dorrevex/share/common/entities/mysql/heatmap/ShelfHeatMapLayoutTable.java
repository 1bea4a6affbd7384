/*
 * Maps rows of the m_shelf_heatmap_layout table to a JPA entity. Each row holds uid and code
 * references to a shelf, factory and farm, four required integer columns x, y, w and h, and
 * creation and modification times stored as text. Three transient fields, shelfName, tavg and
 * tmax, are filled in memory and never stored. Lifecycle callbacks set any missing timestamps
 * before an insert and refresh the modification time before an update. equals, hashCode and
 * toString cover both persisted and transient fields.
 */
package com.dorrevex.share.common.entities.mysql.heatmap;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * The indexes support queries filtered by factory_uid or shelf_uid. DynamicInsert leaves null
 * columns out of an INSERT so the database defaults fill them. DynamicUpdate writes only the
 * columns whose values changed.
 */
@Entity
@Table(name = "m_shelf_heatmap_layout", indexes = {
        @Index(name = "index_heatmap_layout_factory_uid", columnList = "factory_uid"),
        @Index(name = "index_heatmap_layout_shelf_uid", columnList = "shelf_uid")
})
@DynamicInsert
@DynamicUpdate
public class ShelfHeatMapLayoutTable implements Serializable {

    private static final long serialVersionUID = 1L;

    // IDENTITY means the database generates the key at INSERT time, so shelfId is null on a new
    // instance until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "shelf_id")
    private Long shelfId;    // 货架ID

    // The field starts as an empty string, matching the column's database default, so a freshly
    // built instance is never null here. factoryUid follows the same rule.
    @Column(name = "shelf_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String shelfUid = "";    // 货架id

    @Column(name = "shelf_code", nullable = false)
    private Integer shelfCode;    // 货架id

    @Column(name = "factory_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUid = "";     // 工厂ID

    // The required codes have no initializer and no column default, so they must be set before
    // saving.
    @Column(name = "factory_code", nullable = false, length = 50)
    private String factoryCode;  // 工厂id

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;  // 养殖场 ID

    @Column(name = "x", nullable = false)
    private Integer x;

    @Column(name = "y", nullable = false)
    private Integer y;

    @Column(name = "w", nullable = false)
    private Integer w;

    @Column(name = "h", nullable = false)
    private Integer h;

    // The three transient fields are not columns. They are empty after a load and must be filled
    // in by the code that reads this entity, yet they still take part in equals and hashCode.
    @Transient
    private String shelfName;

    @Transient
    private String tavg;

    @Transient
    private String tmax;

    // The times are kept as strings. The database default expression is used only when a row is
    // inserted without this column.
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Before the first INSERT, this fills cdate and mdate only where they are still null, so
    // preset values are kept. The two separate now() calls can yield slightly different times. The
    // output uses the default zone without an offset, and fractional seconds are printed only when
    // nonzero.
    @PrePersist
    protected void onCreate() {
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
        if (this.mdate == null) {
            this.mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    // Before each UPDATE of this entity, mdate is overwritten unconditionally, replacing anything
    // set by setMdate.
    @PreUpdate
    protected void onUpdate() {
        this.mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    // Includes the transient shelfName, tavg and tmax. Because no field is another entity,
    // printing cannot recurse.
    @Override
    public String toString() {
        return "ShelfHeatMapLayoutTable{" +
                "shelfId=" + shelfId +
                ", shelfUid='" + shelfUid + '\'' +
                ", shelfCode=" + shelfCode +
                ", factoryUid='" + factoryUid + '\'' +
                ", factoryCode='" + factoryCode + '\'' +
                ", shelfName='" + shelfName + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", w=" + w +
                ", h=" + h +
                ", tavg='" + tavg + '\'' +
                ", tmax='" + tmax + '\'' +
                ", cdate='" + cdate + '\'' +
                ", mdate='" + mdate + '\'' +
                '}';
    }

    public Long getShelfId() {
        return shelfId;
    }

    public String getShelfUid() {
        return shelfUid;
    }

    public Integer getShelfCode() {
        return shelfCode;
    }

    public String getFactoryUid() {
        return factoryUid;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public Integer getX() {
        return x;
    }

    public Integer getY() {
        return y;
    }

    public Integer getW() {
        return w;
    }

    public Integer getH() {
        return h;
    }

    public String getShelfName() {
        return shelfName;
    }

    public String getTavg() {
        return tavg;
    }

    public String getTmax() {
        return tmax;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }

    public void setShelfId(final Long shelfId) {
        this.shelfId = shelfId;
    }

    public void setShelfUid(final String shelfUid) {
        this.shelfUid = shelfUid;
    }

    public void setShelfCode(final Integer shelfCode) {
        this.shelfCode = shelfCode;
    }

    public void setFactoryUid(final String factoryUid) {
        this.factoryUid = factoryUid;
    }

    public void setFactoryCode(final String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setX(final Integer x) {
        this.x = x;
    }

    public void setY(final Integer y) {
        this.y = y;
    }

    public void setW(final Integer w) {
        this.w = w;
    }

    public void setH(final Integer h) {
        this.h = h;
    }

    public void setShelfName(final String shelfName) {
        this.shelfName = shelfName;
    }

    public void setTavg(final String tavg) {
        this.tavg = tavg;
    }

    public void setTmax(final String tmax) {
        this.tmax = tmax;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }

    // Equality covers every field, nulls matching nulls, and includes shelfId. So an unsaved
    // instance and the same row after insert differ, as do two loads of one row whose transient
    // values differ.
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ShelfHeatMapLayoutTable)) return false;
        final ShelfHeatMapLayoutTable other = (ShelfHeatMapLayoutTable) o;
        if (!other.canEqual(this)) return false;
        final Object this$shelfId = this.getShelfId();
        final Object other$shelfId = other.getShelfId();
        if (this$shelfId == null ? other$shelfId != null : !this$shelfId.equals(other$shelfId)) return false;
        final Object this$shelfUid = this.getShelfUid();
        final Object other$shelfUid = other.getShelfUid();
        if (this$shelfUid == null ? other$shelfUid != null : !this$shelfUid.equals(other$shelfUid)) return false;
        final Object this$shelfCode = this.getShelfCode();
        final Object other$shelfCode = other.getShelfCode();
        if (this$shelfCode == null ? other$shelfCode != null : !this$shelfCode.equals(other$shelfCode)) return false;
        final Object this$factoryUid = this.getFactoryUid();
        final Object other$factoryUid = other.getFactoryUid();
        if (this$factoryUid == null ? other$factoryUid != null : !this$factoryUid.equals(other$factoryUid))
            return false;
        final Object this$factoryCode = this.getFactoryCode();
        final Object other$factoryCode = other.getFactoryCode();
        if (this$factoryCode == null ? other$factoryCode != null : !this$factoryCode.equals(other$factoryCode))
            return false;
        final Object this$farmCode = this.getFarmCode();
        final Object other$farmCode = other.getFarmCode();
        if (this$farmCode == null ? other$farmCode != null : !this$farmCode.equals(other$farmCode)) return false;
        final Object this$x = this.getX();
        final Object other$x = other.getX();
        if (this$x == null ? other$x != null : !this$x.equals(other$x)) return false;
        final Object this$y = this.getY();
        final Object other$y = other.getY();
        if (this$y == null ? other$y != null : !this$y.equals(other$y)) return false;
        final Object this$w = this.getW();
        final Object other$w = other.getW();
        if (this$w == null ? other$w != null : !this$w.equals(other$w)) return false;
        final Object this$h = this.getH();
        final Object other$h = other.getH();
        if (this$h == null ? other$h != null : !this$h.equals(other$h)) return false;
        final Object this$shelfName = this.getShelfName();
        final Object other$shelfName = other.getShelfName();
        if (this$shelfName == null ? other$shelfName != null : !this$shelfName.equals(other$shelfName)) return false;
        final Object this$tavg = this.getTavg();
        final Object other$tavg = other.getTavg();
        if (this$tavg == null ? other$tavg != null : !this$tavg.equals(other$tavg)) return false;
        final Object this$tmax = this.getTmax();
        final Object other$tmax = other.getTmax();
        if (this$tmax == null ? other$tmax != null : !this$tmax.equals(other$tmax)) return false;
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) return false;
        final Object this$mdate = this.getMdate();
        final Object other$mdate = other.getMdate();
        if (this$mdate == null ? other$mdate != null : !this$mdate.equals(other$mdate)) return false;
        return true;
    }

    // This is checked from the other side in equals, so both classes must accept each other for
    // equality to hold, which keeps equals symmetric with subclasses.
    protected boolean canEqual(final Object other) {
        return other instanceof ShelfHeatMapLayoutTable;
    }

    // Accumulates result*59 plus each field's hash in declaration order, using 43 for null. For
    // example, a null shelfId gives 1*59+43 = 102, and the empty shelfUid (hash 0) then gives
    // 6018. Overflow wraps. The value changes once shelfId is assigned on insert.
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $shelfId = this.getShelfId();
        result = result * PRIME + ($shelfId == null ? 43 : $shelfId.hashCode());
        final Object $shelfUid = this.getShelfUid();
        result = result * PRIME + ($shelfUid == null ? 43 : $shelfUid.hashCode());
        final Object $shelfCode = this.getShelfCode();
        result = result * PRIME + ($shelfCode == null ? 43 : $shelfCode.hashCode());
        final Object $factoryUid = this.getFactoryUid();
        result = result * PRIME + ($factoryUid == null ? 43 : $factoryUid.hashCode());
        final Object $factoryCode = this.getFactoryCode();
        result = result * PRIME + ($factoryCode == null ? 43 : $factoryCode.hashCode());
        final Object $farmCode = this.getFarmCode();
        result = result * PRIME + ($farmCode == null ? 43 : $farmCode.hashCode());
        final Object $x = this.getX();
        result = result * PRIME + ($x == null ? 43 : $x.hashCode());
        final Object $y = this.getY();
        result = result * PRIME + ($y == null ? 43 : $y.hashCode());
        final Object $w = this.getW();
        result = result * PRIME + ($w == null ? 43 : $w.hashCode());
        final Object $h = this.getH();
        result = result * PRIME + ($h == null ? 43 : $h.hashCode());
        final Object $shelfName = this.getShelfName();
        result = result * PRIME + ($shelfName == null ? 43 : $shelfName.hashCode());
        final Object $tavg = this.getTavg();
        result = result * PRIME + ($tavg == null ? 43 : $tavg.hashCode());
        final Object $tmax = this.getTmax();
        result = result * PRIME + ($tmax == null ? 43 : $tmax.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        final Object $mdate = this.getMdate();
        result = result * PRIME + ($mdate == null ? 43 : $mdate.hashCode());
        return result;
    }
}
