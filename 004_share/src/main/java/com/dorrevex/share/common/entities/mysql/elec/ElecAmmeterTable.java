/*
 * Maps each row of the m_elec_ammeter table to a JPA entity that holds identifiers, readings,
 * multiplier and loss values, two free-text scope strings and three text timestamps. A caller
 * builds an instance, gives it a uid through setUidRandomUUID or setAmmeterUid, sets the required
 * fields and hands it to the persistence provider, which fills ammeterId from the identity column.
 * The lifecycle callbacks fill the timestamps in Java before the insert and restamp mdate before
 * each update. equals, hashCode and toString read every persistent field through its getter, so
 * they follow the object's current state, including values the provider writes.
 */
package com.dorrevex.share.common.entities.mysql.elec;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.UUID;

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
 * The unique constraint on ammeter_uid makes a second row with the same uid fail when the insert
 * is flushed, so each new instance needs its own uid before it is saved.
 */
@Entity
@Table(name = "m_elec_ammeter", uniqueConstraints = @UniqueConstraint(name = "ammeter_uid", columnNames = "ammeter_uid"))
public class ElecAmmeterTable implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Null on new instances until the database assigns it on insert through IDENTITY; it feeds
     * equals and hashCode, so both change once a row is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "ammeter_id")
    private Long ammeterId;
    /**
     * Required and with no Java default: set it through setUidRandomUUID, whose 36-character UUID
     * text exactly fills the declared length, or through setAmmeterUid before persisting.
     */
    @Column(name = "ammeter_uid", nullable = false, length = 36)
    private String ammeterUid;
    /**
     * Required and with no default, so it must be set before the insert; names longer than the
     * declared 36 characters do not fit the column.
     */
    @Column(name = "ammeter_name", nullable = false, length = 36)
    private String ammeterName;
    /**
     * A Float keeps about seven significant digits, so a reading such as 123456.789 is held as
     * 123456.7890625; the initializer matches the column default for new instances.
     */
    @Column(name = "first_read_num", nullable = false, columnDefinition = "REAL DEFAULT 0.000")
    private Float firstReadNum = 0f;// 初始读数
    /**
     * Unlike the other numeric columns this one is nullable, so a null set here is stored as null
     * rather than rejected.
     */
    @Column(name = "present_num", columnDefinition = "REAL DEFAULT 0.000")
    private Float presentNum = 0f; // 当前读数
    /**
     * Starts at 1 both in Java and in the column default; nothing in this class computes with it
     * or with lineLoss.
     */
    @Column(name = "multiplying", nullable = false, columnDefinition = "REAL DEFAULT 1.000")
    private Float multiplying = 1f; // 倍率
    @Column(name = "line_loss", nullable = false, columnDefinition = "REAL DEFAULT 1.000")
    private Float lineLoss = 1f; // 线损
    /**
     * Required but with no initializer and no column default, so it has to be set before
     * persisting or the non-null column rejects the row.
     */
    @Column(name = "picture_file", nullable = false, length = 250)
    private String pictureFile; // 图片地址
    /**
     * The initial 1 here and on dl and ver mirrors the column defaults, so a new instance and a
     * row inserted without these columns start alike; this class never reads or changes them
     * itself.
     */
    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer status = 1;   // 状态
    @Column(name = "dl", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer dl = 1;   // 数据状态
    @Column(name = "ver", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer ver = 1;
    /**
     * Starts as an empty string rather than null so the required column gets a value when a caller
     * leaves it unset.
     */
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";
    @Column(name = "client_user_mid", length = 36)
    private String clientUserMid;           // 最后一次修改人
    /**
     * Held as text of up to 3600 characters; its inner format is neither built nor parsed here,
     * and the empty default keeps the non-null column filled.
     */
    @Column(name = "factory_uids", nullable = false, length = 3600, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUids = "";    // 生产区域与分区的权限
    @Column(name = "shelf_uids", nullable = false, length = 3600, columnDefinition = "TEXT DEFAULT ''")
    private String shelfUids = "";  // 货架与分区的权限
    /**
     * 初始读数日期
     */
    @JsonFormat
    @Column(name = "first_read_time", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String firstReadTime;
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")   //创建日期
    private String cdate;
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")       //修改时间
    private String mdate;

    //数据持久前触发
    @PrePersist
    protected void onCreate() {
        // Each timestamp is filled only while still null, so a value a caller set beforehand
        // survives the insert.
        if (firstReadTime == null) {
            // LocalDateTime.now() reads the JVM's default time zone, whereas the column default
            // datetime('now') is computed by the database; rows written through this callback
            // follow the JVM clock.
            firstReadTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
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
        // Overwrites mdate on every update, so a value passed to setMdate just before an update is
        // replaced; cdate and firstReadTime are left as they are.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 设置UID
     */
    public void setUidRandomUUID() {
        // Replaces any existing uid, so calling it on an already saved row gives that row a new
        // uid at the next update.
        this.setAmmeterUid(UUID.randomUUID().toString());
    }

    public Long getAmmeterId() {
        // Null until the provider has inserted the row and read back the identity value.
        return ammeterId;
    }

    public String getAmmeterUid() {
        return ammeterUid;
    }

    public String getAmmeterName() {
        return ammeterName;
    }

    public Float getFirstReadNum() {
        return firstReadNum;
    }

    public Float getPresentNum() {
        return presentNum;
    }

    public Float getMultiplying() {
        return multiplying;
    }

    public Float getLineLoss() {
        return lineLoss;
    }

    public String getPictureFile() {
        return pictureFile;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getDl() {
        return dl;
    }

    public Integer getVer() {
        return ver;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getClientUserMid() {
        return clientUserMid;
    }

    public String getFactoryUids() {
        return factoryUids;
    }

    public String getShelfUids() {
        return shelfUids;
    }

    public String getFirstReadTime() {
        return firstReadTime;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }

    public void setAmmeterId(final Long ammeterId) {
        this.ammeterId = ammeterId;
    }

    public void setAmmeterUid(final String ammeterUid) {
        // Accepts any text; a duplicate only surfaces as a unique-constraint failure when the row
        // is written.
        this.ammeterUid = ammeterUid;
    }

    public void setAmmeterName(final String ammeterName) {
        this.ammeterName = ammeterName;
    }

    public void setFirstReadNum(final Float firstReadNum) {
        // A null passed here replaces the initializer default and reaches the non-null
        // first_read_num column, failing when the row is written.
        this.firstReadNum = firstReadNum;
    }

    public void setPresentNum(final Float presentNum) {
        this.presentNum = presentNum;
    }

    public void setMultiplying(final Float multiplying) {
        this.multiplying = multiplying;
    }

    public void setLineLoss(final Float lineLoss) {
        this.lineLoss = lineLoss;
    }

    public void setPictureFile(final String pictureFile) {
        this.pictureFile = pictureFile;
    }

    public void setStatus(final Integer status) {
        this.status = status;
    }

    public void setDl(final Integer dl) {
        this.dl = dl;
    }

    public void setVer(final Integer ver) {
        this.ver = ver;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setClientUserMid(final String clientUserMid) {
        this.clientUserMid = clientUserMid;
    }

    public void setFactoryUids(final String factoryUids) {
        this.factoryUids = factoryUids;
    }

    public void setShelfUids(final String shelfUids) {
        this.shelfUids = shelfUids;
    }

    public void setFirstReadTime(final String firstReadTime) {
        this.firstReadTime = firstReadTime;
    }

    public void setCdate(final String cdate) {
        // Takes effect on insert because onCreate keeps non-null values; the text is stored as
        // given, so a layout other than yyyy-MM-dd HH:mm:ss no longer sorts in time order.
        this.cdate = cdate;
    }

    public void setMdate(final String mdate) {
        // Used on insert when non-null; before an update onUpdate replaces it.
        this.mdate = mdate;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity returns true at once, skipping the field-by-field comparison.
        if (o == this) return true;
        if (!(o instanceof ElecAmmeterTable)) return false;
        final ElecAmmeterTable other = (ElecAmmeterTable) o;
        // canEqual lets a subclass that overrides it refuse equality with this class, which keeps
        // equals symmetric in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$ammeterId = this.getAmmeterId();
        final Object other$ammeterId = other.getAmmeterId();
        // Each field pair counts as equal when both are null or when equals holds; the generated
        // id is compared too, so an unsaved copy with a null id does not equal its saved
        // counterpart.
        if (this$ammeterId == null ? other$ammeterId != null : !this$ammeterId.equals(other$ammeterId)) return false;
        final Object this$ammeterUid = this.getAmmeterUid();
        final Object other$ammeterUid = other.getAmmeterUid();
        if (this$ammeterUid == null ? other$ammeterUid != null : !this$ammeterUid.equals(other$ammeterUid))
            return false;
        final Object this$ammeterName = this.getAmmeterName();
        final Object other$ammeterName = other.getAmmeterName();
        if (this$ammeterName == null ? other$ammeterName != null : !this$ammeterName.equals(other$ammeterName))
            return false;
        final Object this$firstReadNum = this.getFirstReadNum();
        final Object other$firstReadNum = other.getFirstReadNum();
        // Float.equals compares bit patterns, so 0.0f and -0.0f count as different readings while
        // two NaN values count as equal.
        if (this$firstReadNum == null ? other$firstReadNum != null : !this$firstReadNum.equals(other$firstReadNum))
            return false;
        final Object this$presentNum = this.getPresentNum();
        final Object other$presentNum = other.getPresentNum();
        if (this$presentNum == null ? other$presentNum != null : !this$presentNum.equals(other$presentNum))
            return false;
        final Object this$multiplying = this.getMultiplying();
        final Object other$multiplying = other.getMultiplying();
        if (this$multiplying == null ? other$multiplying != null : !this$multiplying.equals(other$multiplying))
            return false;
        final Object this$lineLoss = this.getLineLoss();
        final Object other$lineLoss = other.getLineLoss();
        if (this$lineLoss == null ? other$lineLoss != null : !this$lineLoss.equals(other$lineLoss)) return false;
        final Object this$pictureFile = this.getPictureFile();
        final Object other$pictureFile = other.getPictureFile();
        if (this$pictureFile == null ? other$pictureFile != null : !this$pictureFile.equals(other$pictureFile))
            return false;
        final Object this$status = this.getStatus();
        final Object other$status = other.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
        final Object this$dl = this.getDl();
        final Object other$dl = other.getDl();
        if (this$dl == null ? other$dl != null : !this$dl.equals(other$dl)) return false;
        final Object this$ver = this.getVer();
        final Object other$ver = other.getVer();
        if (this$ver == null ? other$ver != null : !this$ver.equals(other$ver)) return false;
        final Object this$farmCode = this.getFarmCode();
        final Object other$farmCode = other.getFarmCode();
        if (this$farmCode == null ? other$farmCode != null : !this$farmCode.equals(other$farmCode)) return false;
        final Object this$clientUserMid = this.getClientUserMid();
        final Object other$clientUserMid = other.getClientUserMid();
        if (this$clientUserMid == null ? other$clientUserMid != null : !this$clientUserMid.equals(other$clientUserMid))
            return false;
        final Object this$factoryUids = this.getFactoryUids();
        final Object other$factoryUids = other.getFactoryUids();
        if (this$factoryUids == null ? other$factoryUids != null : !this$factoryUids.equals(other$factoryUids))
            return false;
        final Object this$shelfUids = this.getShelfUids();
        final Object other$shelfUids = other.getShelfUids();
        if (this$shelfUids == null ? other$shelfUids != null : !this$shelfUids.equals(other$shelfUids)) return false;
        final Object this$firstReadTime = this.getFirstReadTime();
        final Object other$firstReadTime = other.getFirstReadTime();
        if (this$firstReadTime == null ? other$firstReadTime != null : !this$firstReadTime.equals(other$firstReadTime))
            return false;
        // The timestamps take part as well, so two otherwise identical rows created in different
        // seconds are unequal.
        final Object this$cdate = this.getCdate();
        final Object other$cdate = other.getCdate();
        if (this$cdate == null ? other$cdate != null : !this$cdate.equals(other$cdate)) return false;
        final Object this$mdate = this.getMdate();
        final Object other$mdate = other.getMdate();
        if (this$mdate == null ? other$mdate != null : !this$mdate.equals(other$mdate)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ElecAmmeterTable;
    }

    @Override
    public int hashCode() {
        // Combines the same 18 fields that equals uses, so equal objects get equal hashes; each
        // step multiplies the running result by 59 and adds the field's hash, or 43 for null.
        final int PRIME = 59;
        int result = 1;
        final Object $ammeterId = this.getAmmeterId();
        // For a null id the first step gives 1 * 59 + 43 = 102; because id and mdate feed the
        // result, the hash changes when a row is saved or updated, so an instance put in a
        // hash-based set before saving is usually not found there afterwards.
        result = result * PRIME + ($ammeterId == null ? 43 : $ammeterId.hashCode());
        final Object $ammeterUid = this.getAmmeterUid();
        result = result * PRIME + ($ammeterUid == null ? 43 : $ammeterUid.hashCode());
        final Object $ammeterName = this.getAmmeterName();
        result = result * PRIME + ($ammeterName == null ? 43 : $ammeterName.hashCode());
        final Object $firstReadNum = this.getFirstReadNum();
        result = result * PRIME + ($firstReadNum == null ? 43 : $firstReadNum.hashCode());
        final Object $presentNum = this.getPresentNum();
        result = result * PRIME + ($presentNum == null ? 43 : $presentNum.hashCode());
        final Object $multiplying = this.getMultiplying();
        result = result * PRIME + ($multiplying == null ? 43 : $multiplying.hashCode());
        final Object $lineLoss = this.getLineLoss();
        result = result * PRIME + ($lineLoss == null ? 43 : $lineLoss.hashCode());
        final Object $pictureFile = this.getPictureFile();
        result = result * PRIME + ($pictureFile == null ? 43 : $pictureFile.hashCode());
        final Object $status = this.getStatus();
        result = result * PRIME + ($status == null ? 43 : $status.hashCode());
        final Object $dl = this.getDl();
        result = result * PRIME + ($dl == null ? 43 : $dl.hashCode());
        final Object $ver = this.getVer();
        result = result * PRIME + ($ver == null ? 43 : $ver.hashCode());
        final Object $farmCode = this.getFarmCode();
        result = result * PRIME + ($farmCode == null ? 43 : $farmCode.hashCode());
        final Object $clientUserMid = this.getClientUserMid();
        result = result * PRIME + ($clientUserMid == null ? 43 : $clientUserMid.hashCode());
        final Object $factoryUids = this.getFactoryUids();
        result = result * PRIME + ($factoryUids == null ? 43 : $factoryUids.hashCode());
        final Object $shelfUids = this.getShelfUids();
        result = result * PRIME + ($shelfUids == null ? 43 : $shelfUids.hashCode());
        final Object $firstReadTime = this.getFirstReadTime();
        result = result * PRIME + ($firstReadTime == null ? 43 : $firstReadTime.hashCode());
        final Object $cdate = this.getCdate();
        result = result * PRIME + ($cdate == null ? 43 : $cdate.hashCode());
        final Object $mdate = this.getMdate();
        result = result * PRIME + ($mdate == null ? 43 : $mdate.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads every field through its getter and prints null fields as the text null.
        return "ElecAmmeterTable(ammeterId=" + this.getAmmeterId() + ", ammeterUid=" + this.getAmmeterUid() + ", ammeterName=" + this.getAmmeterName() + ", firstReadNum=" + this.getFirstReadNum() + ", presentNum=" + this.getPresentNum() + ", multiplying=" + this.getMultiplying() + ", lineLoss=" + this.getLineLoss() + ", pictureFile=" + this.getPictureFile() + ", status=" + this.getStatus() + ", dl=" + this.getDl() + ", ver=" + this.getVer() + ", farmCode=" + this.getFarmCode() + ", clientUserMid=" + this.getClientUserMid() + ", factoryUids=" + this.getFactoryUids() + ", shelfUids=" + this.getShelfUids() + ", firstReadTime=" + this.getFirstReadTime() + ", cdate=" + this.getCdate() + ", mdate=" + this.getMdate() + ")";
    }
}
