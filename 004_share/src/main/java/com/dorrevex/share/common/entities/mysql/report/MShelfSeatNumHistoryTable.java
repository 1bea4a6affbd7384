/*
 * Maps one row of the m_shelf_seat_num_history table through JPA. Each row records, for one shelf
 * of one farm and client user, four seat counts: total, vacant, normal and abnormal. The counts
 * are held as strings, and a new instance starts each of them at "0". The database assigns
 * primaryId on insert, and the pre-persist callback fills createDate if the caller left it empty.
 * The equals, hashCode and toString methods all read every mapped field through its getter.
 */
package com.dorrevex.share.common.entities.mysql.report;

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

/**
 * <p>货架座位信息统计历史表 实体类</p>
 *
 * <p>Description: 记录货位总数、空货位数、正常数、异常数</p>
 */
@Entity
@Table(name = "m_shelf_seat_num_history")
public class MShelfSeatNumHistoryTable implements Serializable {

    /**
     * Fixed serialization version, so serialized instances stay readable only while the field
     * layout is compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 自增ID
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "primary_id")
    private Long primaryId;

    /**
     * 客户用户ID
     */
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * 牧场code
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 座位总数（TEXT类型）
     */
    @Column(name = "seat_total_num", nullable = false, length = 10, columnDefinition = "TEXT DEFAULT '0'")
    private String seatTotalNum = "0";

    /**
     * 空闲座位数（TEXT类型）
     */
    @Column(name = "seat_vacant_num", nullable = false, length = 10, columnDefinition = "TEXT DEFAULT '0'")
    private String seatVacantNum = "0";

    /**
     * 正常座位数（TEXT类型）
     */
    @Column(name = "seat_normal_num", nullable = false, length = 10, columnDefinition = "TEXT DEFAULT '0'")
    private String seatNormalNum = "0";

    /**
     * 异常座位数（TEXT类型）
     */
    @Column(name = "seat_abnormal_num", nullable = false, length = 10, columnDefinition = "TEXT DEFAULT '0'")
    private String seatAbnormalNum = "0";

    /**
     * 货架UID
     */
    @Column(name = "shelf_uid", nullable = false, length = 50)
    private String shelfUid;

    /**
     * 创建日期
     */
    @Column(name = "create_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createDate;

    /**
     * 交易日期
     */
    @Column(name = "transaction_date", length = 10)
    private String transactionDate;

    /**
     * 预留字段1
     */
    @Column(name = "reserve1", length = 50)
    private String reserve1;

    /**
     * 预留字段2
     */
    @Column(name = "reserve2", length = 50)
    private String reserve2;

    /**
     * 预留字段3
     */
    @Column(name = "reserve3", length = 50)
    private String reserve3;

    /**
     * JPA calls this callback before the entity is first inserted. It does not run on later
     * updates, so createDate is set at most once by this path.
     */
    @PrePersist
    protected void onCreate() {
        // The null check keeps a value the caller already set. For example, after setCreateDate
        // with any string, that string is stored unchanged and no timestamp is made.
        if (createDate == null) {
            // Uses the JVM's default time zone and produces local date and time joined by 'T'.
            // Seconds are always present, and a fractional part appears only when the nanoseconds
            // are non-zero.
            createDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    // Getter methods
    public Long getPrimaryId() {
        // Null on a new instance until the insert runs, because the IDENTITY strategy lets the
        // database generate the key.
        return primaryId;
    }

    public String getClientUserMid() {
        // Mapped non-null with length 36, but no check happens here; the mapping is the only
        // guard.
        return clientUserMid;
    }

    public String getFarmCode() {
        // Same 36-length, non-null mapping as the client user id.
        return farmCode;
    }

    public String getSeatTotalNum() {
        // Returned as text, not a number. Callers that add or compare counts must parse it, and
        // "05" and "5" are different values to equals.
        return seatTotalNum;
    }

    public String getSeatVacantNum() {
        return seatVacantNum;
    }

    public String getSeatNormalNum() {
        return seatNormalNum;
    }

    public String getSeatAbnormalNum() {
        return seatAbnormalNum;
    }

    public String getShelfUid() {
        return shelfUid;
    }

    /**
     * Stays null on a fresh instance until persist, unless the caller sets it first.
     */
    public String getCreateDate() {
        return createDate;
    }

    public String getTransactionDate() {
        // Column length is 10 and nothing here checks the format.
        return transactionDate;
    }

    public String getReserve1() {
        // The three reserve columns are free text of length 50 and carry no logic in this class.
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    // Setter methods
    public void setPrimaryId(final Long primaryId) {
        // Setting a key by hand on an unsaved instance means it no longer looks new to code that
        // tests for a null id.
        this.primaryId = primaryId;
    }

    public void setClientUserMid(final String clientUserMid) {
        this.clientUserMid = clientUserMid;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    /**
     * Accepts null or non-numeric text without checking. Null replaces the "0" default even though
     * the column is mapped nullable = false, and that mapping is the only guard.
     */
    public void setSeatTotalNum(final String seatTotalNum) {
        this.seatTotalNum = seatTotalNum;
    }

    public void setSeatVacantNum(final String seatVacantNum) {
        this.seatVacantNum = seatVacantNum;
    }

    public void setSeatNormalNum(final String seatNormalNum) {
        this.seatNormalNum = seatNormalNum;
    }

    public void setSeatAbnormalNum(final String seatAbnormalNum) {
        this.seatAbnormalNum = seatAbnormalNum;
    }

    public void setShelfUid(final String shelfUid) {
        // Mapped non-null with length 50, and not validated here.
        this.shelfUid = shelfUid;
    }

    public void setCreateDate(final String createDate) {
        // Setting this before persist stops onCreate from writing its own timestamp.
        this.createDate = createDate;
    }

    public void setTransactionDate(final String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setReserve1(final String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(final String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setReserve3(final String reserve3) {
        this.reserve3 = reserve3;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference is equal to itself with no field reads.
        if (o == this) return true;
        if (!(o instanceof MShelfSeatNumHistoryTable)) return false;
        final MShelfSeatNumHistoryTable other = (MShelfSeatNumHistoryTable) o;
        // Asks the other object whether it accepts this class. A subclass that overrides canEqual
        // can then refuse equality in both directions, which keeps the relation symmetric.
        if (!other.canEqual(this)) return false;
        // Comparison starts with the generated key. Two unsaved copies with identical data are
        // equal, but once persist gives one of them an id and a timestamp they stop being equal.
        final Object this$primaryId = this.getPrimaryId();
        final Object other$primaryId = other.getPrimaryId();
        // Null-safe check: two nulls match, and one null against a value does not. Each later
        // field repeats this pattern.
        if (this$primaryId == null ? other$primaryId != null : !this$primaryId.equals(other$primaryId)) return false;
        final Object this$clientUserMid = this.getClientUserMid();
        final Object other$clientUserMid = other.getClientUserMid();
        if (this$clientUserMid == null ? other$clientUserMid != null : !this$clientUserMid.equals(other$clientUserMid)) return false;
        final Object this$farmCode = this.getFarmCode();
        final Object other$farmCode = other.getFarmCode();
        if (this$farmCode == null ? other$farmCode != null : !this$farmCode.equals(other$farmCode)) return false;
        final Object this$seatTotalNum = this.getSeatTotalNum();
        final Object other$seatTotalNum = other.getSeatTotalNum();
        if (this$seatTotalNum == null ? other$seatTotalNum != null : !this$seatTotalNum.equals(other$seatTotalNum)) return false;
        final Object this$seatVacantNum = this.getSeatVacantNum();
        final Object other$seatVacantNum = other.getSeatVacantNum();
        if (this$seatVacantNum == null ? other$seatVacantNum != null : !this$seatVacantNum.equals(other$seatVacantNum)) return false;
        final Object this$seatNormalNum = this.getSeatNormalNum();
        final Object other$seatNormalNum = other.getSeatNormalNum();
        if (this$seatNormalNum == null ? other$seatNormalNum != null : !this$seatNormalNum.equals(other$seatNormalNum)) return false;
        final Object this$seatAbnormalNum = this.getSeatAbnormalNum();
        final Object other$seatAbnormalNum = other.getSeatAbnormalNum();
        if (this$seatAbnormalNum == null ? other$seatAbnormalNum != null : !this$seatAbnormalNum.equals(other$seatAbnormalNum)) return false;
        final Object this$shelfUid = this.getShelfUid();
        final Object other$shelfUid = other.getShelfUid();
        if (this$shelfUid == null ? other$shelfUid != null : !this$shelfUid.equals(other$shelfUid)) return false;
        // createDate is compared too, so rows that differ only in creation time are unequal.
        final Object this$createDate = this.getCreateDate();
        final Object other$createDate = other.getCreateDate();
        if (this$createDate == null ? other$createDate != null : !this$createDate.equals(other$createDate)) return false;
        final Object this$transactionDate = this.getTransactionDate();
        final Object other$transactionDate = other.getTransactionDate();
        if (this$transactionDate == null ? other$transactionDate != null : !this$transactionDate.equals(other$transactionDate)) return false;
        final Object this$reserve1 = this.getReserve1();
        final Object other$reserve1 = other.getReserve1();
        if (this$reserve1 == null ? other$reserve1 != null : !this$reserve1.equals(other$reserve1)) return false;
        final Object this$reserve2 = this.getReserve2();
        final Object other$reserve2 = other.getReserve2();
        if (this$reserve2 == null ? other$reserve2 != null : !this$reserve2.equals(other$reserve2)) return false;
        final Object this$reserve3 = this.getReserve3();
        final Object other$reserve3 = other.getReserve3();
        if (this$reserve3 == null ? other$reserve3 != null : !this$reserve3.equals(other$reserve3)) return false;
        // Reached only when all thirteen fields match.
        return true;
    }

    /**
     * Any instance of this class or a subclass passes, unless the subclass overrides this method.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MShelfSeatNumHistoryTable;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, so equal objects always give equal hashes.
        final int PRIME = 59;
        // Worked example: with primaryId null, the first step gives 1*59+43 = 102. With
        // clientUserMid also null, the next step gives 102*59+43 = 6061. Larger values wrap around
        // in int arithmetic.
        int result = 1;
        final Object $primaryId = this.getPrimaryId();
        // The hash changes when persist assigns primaryId and createDate. An instance put into a
        // hash-based collection before saving will then sit under its old hash.
        result = result * PRIME + ($primaryId == null ? 43 : $primaryId.hashCode());
        final Object $clientUserMid = this.getClientUserMid();
        result = result * PRIME + ($clientUserMid == null ? 43 : $clientUserMid.hashCode());
        final Object $farmCode = this.getFarmCode();
        result = result * PRIME + ($farmCode == null ? 43 : $farmCode.hashCode());
        final Object $seatTotalNum = this.getSeatTotalNum();
        result = result * PRIME + ($seatTotalNum == null ? 43 : $seatTotalNum.hashCode());
        final Object $seatVacantNum = this.getSeatVacantNum();
        result = result * PRIME + ($seatVacantNum == null ? 43 : $seatVacantNum.hashCode());
        final Object $seatNormalNum = this.getSeatNormalNum();
        result = result * PRIME + ($seatNormalNum == null ? 43 : $seatNormalNum.hashCode());
        final Object $seatAbnormalNum = this.getSeatAbnormalNum();
        result = result * PRIME + ($seatAbnormalNum == null ? 43 : $seatAbnormalNum.hashCode());
        final Object $shelfUid = this.getShelfUid();
        result = result * PRIME + ($shelfUid == null ? 43 : $shelfUid.hashCode());
        final Object $createDate = this.getCreateDate();
        result = result * PRIME + ($createDate == null ? 43 : $createDate.hashCode());
        final Object $transactionDate = this.getTransactionDate();
        result = result * PRIME + ($transactionDate == null ? 43 : $transactionDate.hashCode());
        final Object $reserve1 = this.getReserve1();
        result = result * PRIME + ($reserve1 == null ? 43 : $reserve1.hashCode());
        final Object $reserve2 = this.getReserve2();
        result = result * PRIME + ($reserve2 == null ? 43 : $reserve2.hashCode());
        final Object $reserve3 = this.getReserve3();
        result = result * PRIME + ($reserve3 == null ? 43 : $reserve3.hashCode());
        // Returns the combined value after all thirteen fields.
        return result;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, and null fields print as the text "null".
        return "MShelfSeatNumHistoryTable(primaryId=" + this.getPrimaryId() +
               ", clientUserMid=" + this.getClientUserMid() +
               ", farmCode=" + this.getFarmCode() +
               ", seatTotalNum=" + this.getSeatTotalNum() +
               ", seatVacantNum=" + this.getSeatVacantNum() +
               ", seatNormalNum=" + this.getSeatNormalNum() +
               ", seatAbnormalNum=" + this.getSeatAbnormalNum() +
               ", shelfUid=" + this.getShelfUid() +
               ", createDate=" + this.getCreateDate() +
               ", transactionDate=" + this.getTransactionDate() +
               ", reserve1=" + this.getReserve1() +
               ", reserve2=" + this.getReserve2() +
               ", reserve3=" + this.getReserve3() + ")";
    }
}
