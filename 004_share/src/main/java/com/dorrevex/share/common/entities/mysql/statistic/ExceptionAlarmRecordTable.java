/*
 * Maps one row of the m_exception_alarm_record table through JPA. Every data value is held as
 * text, alongside a database-generated id and a unique uid. Six column families (hashbord, noHash,
 * temp, offLine, power, fan) each have four columns: a base value plus Last, Long and Record
 * variants. These are followed by maxLong, num and sum. The callbacks onCreate and onUpdate keep
 * the cdate and mdate text timestamps filled, so callers only set the data fields, give the row a
 * uid with setExceRandomUUID, and hand it to the persistence layer.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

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
 * The unique constraint on exce_uid makes the database reject a second row with the same uid, and
 * that includes a second row left at the empty default.
 */
@Entity
@Table(name = "m_exception_alarm_record", uniqueConstraints = @UniqueConstraint(name = "exce_uid", columnNames = {"exce_uid"} ))
public class ExceptionAlarmRecordTable implements Serializable{

    private static final long serialVersionUID = 1L;

    // Under IDENTITY generation the database assigns this value on insert, so it stays null on a
    // new object until the object has been persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "exce_id")
    private Long exceId;

    // Starts as an empty string so the non-null column is satisfied even when no uid is set.
    // Length 36 fits the text of a random UUID: 32 hex digits plus 4 hyphens.
    @Column(name = "exce_uid", columnDefinition = "TEXT DEFAULT ''", nullable = false, length = 36)
    private String exceUid = "";

    // In each family the base, Last and Long columns are declared with length 20 and the Record
    // column with 36. Lengths only shape a schema generated from this class, and since every value
    // is a string, numbers arrive as text the caller has already formatted.
    @Column(name = "hashbord", length = 20)
    private String hashbord;

    @Column(name = "hashbord_last", length = 20)
    private String hashbordLast;

    @Column(name = "hashbord_long", length = 20)
    private String hashbordLong;

    @Column(name = "hashbord_record", length = 36)
    private String hashbordRecord;

    @Column(name = "no_hash", length = 20)
    private String noHash;

    @Column(name = "no_hash_last", length = 20)
    private String noHashLast;

    @Column(name = "no_hash_long", length = 20)
    private String noHashLong;

    @Column(name = "no_hash_record", length = 36)
    private String noHashRecord;

    @Column(name = "temp", length = 20)
    private String temp;

    @Column(name = "temp_last", length = 20)
    private String tempLast;

    @Column(name = "temp_long", length = 20)
    private String tempLong;

    @Column(name = "temp_record", length = 36)
    private String tempRecord;

    @Column(name = "off_line", length = 20)
    private String offLine;

    // This column name keeps a capital L, unlike the other Last columns, so a query written
    // against a case-sensitive schema has to use this exact spelling.
    @Column(name = "off_line_Last", length = 20)
    private String offLineLast;

    @Column(name = "off_line_long", length = 20)
    private String offLineLong;

    @Column(name = "off_line_record", length = 36)
    private String offLineRecord;

    @Column(name = "power", length = 20)
    private String power;

    @Column(name = "power_last", length = 20)
    private String powerLast;

    @Column(name = "power_long", length = 20)
    private String powerLong;

    @Column(name = "power_record", length = 36)
    private String powerRecord;

    @Column(name = "fan", length = 20)
    private String fan;

    @Column(name = "fan_last", length = 20)
    private String fanLast;

    @Column(name = "fan_long", length = 20)
    private String fanLong;

    @Column(name = "fan_record", length = 36)
    private String fanRecord;

    // maxLong, num and sum are also stored as text, so any arithmetic on them happens in the
    // caller after parsing.
    @Column(name = "maxLong", length = 20)
    private String maxLong;

    @Column(name = "num", length = 20)
    private String num;

    @Column(name = "sum", length = 20)
    private String sum;

    // The SQL default is evaluated only by an insert that omits the column. Inserts made through
    // JPA carry the value that onCreate has already set.
    @JsonFormat
    @Column(name = "cdate", columnDefinition ="TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition ="TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Runs before the first insert and fills only missing timestamps, so a cdate or mdate set by
    // the caller beforehand is kept. Each field reads the local clock separately, in ISO date-time
    // form with a T between date and time. When both are missing they can therefore differ by a
    // fraction of a second.
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    // Runs before every update is flushed and always overwrites mdate, so a value passed through
    // setMdate on a managed entity is replaced. cdate is left untouched.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    // Replaces any current uid with a fresh random UUID string. Calling it on an entity that is
    // already stored changes that row's uid at the next update.
    public void setExceRandomUUID() {
        this.setExceUid(UUID.randomUUID().toString());
    }

    // Null for an entity that has not been persisted yet.
    public Long getExceId() {
        return exceId;
    }

    public String getExceUid() {
        return exceUid;
    }

    public String getHashbord() {
        return hashbord;
    }

    public String getHashbordLast() {
        return hashbordLast;
    }

    public String getHashbordLong() {
        return hashbordLong;
    }

    public String getHashbordRecord() {
        return hashbordRecord;
    }

    public String getNoHash() {
        return noHash;
    }

    public String getNoHashLast() {
        return noHashLast;
    }

    public String getNoHashLong() {
        return noHashLong;
    }

    public String getNoHashRecord() {
        return noHashRecord;
    }

    public String getTemp() {
        return temp;
    }

    public String getTempLast() {
        return tempLast;
    }

    public String getTempLong() {
        return tempLong;
    }

    public String getTempRecord() {
        return tempRecord;
    }

    public String getOffLine() {
        return offLine;
    }

    public String getOffLineLast() {
        return offLineLast;
    }

    public String getOffLineLong() {
        return offLineLong;
    }

    public String getOffLineRecord() {
        return offLineRecord;
    }

    public String getPower() {
        return power;
    }

    public String getPowerLast() {
        return powerLast;
    }

    public String getPowerLong() {
        return powerLong;
    }

    public String getPowerRecord() {
        return powerRecord;
    }

    public String getFan() {
        return fan;
    }

    public String getFanLast() {
        return fanLast;
    }

    public String getFanLong() {
        return fanLong;
    }

    public String getFanRecord() {
        return fanRecord;
    }

    public String getMaxLong() {
        return maxLong;
    }

    public String getNum() {
        return num;
    }

    public String getSum() {
        return sum;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }

    public void setExceId(final Long exceId) {
        this.exceId = exceId;
    }

    public void setExceUid(final String exceUid) {
        this.exceUid = exceUid;
    }

    public void setHashbord(final String hashbord) {
        this.hashbord = hashbord;
    }

    public void setHashbordLast(final String hashbordLast) {
        this.hashbordLast = hashbordLast;
    }

    public void setHashbordLong(final String hashbordLong) {
        this.hashbordLong = hashbordLong;
    }

    public void setHashbordRecord(final String hashbordRecord) {
        this.hashbordRecord = hashbordRecord;
    }

    public void setNoHash(final String noHash) {
        this.noHash = noHash;
    }

    public void setNoHashLast(final String noHashLast) {
        this.noHashLast = noHashLast;
    }

    public void setNoHashLong(final String noHashLong) {
        this.noHashLong = noHashLong;
    }

    public void setNoHashRecord(final String noHashRecord) {
        this.noHashRecord = noHashRecord;
    }

    public void setTemp(final String temp) {
        this.temp = temp;
    }

    public void setTempLast(final String tempLast) {
        this.tempLast = tempLast;
    }

    public void setTempLong(final String tempLong) {
        this.tempLong = tempLong;
    }

    public void setTempRecord(final String tempRecord) {
        this.tempRecord = tempRecord;
    }

    public void setOffLine(final String offLine) {
        this.offLine = offLine;
    }

    public void setOffLineLast(final String offLineLast) {
        this.offLineLast = offLineLast;
    }

    public void setOffLineLong(final String offLineLong) {
        this.offLineLong = offLineLong;
    }

    public void setOffLineRecord(final String offLineRecord) {
        this.offLineRecord = offLineRecord;
    }

    public void setPower(final String power) {
        this.power = power;
    }

    public void setPowerLast(final String powerLast) {
        this.powerLast = powerLast;
    }

    public void setPowerLong(final String powerLong) {
        this.powerLong = powerLong;
    }

    public void setPowerRecord(final String powerRecord) {
        this.powerRecord = powerRecord;
    }

    public void setFan(final String fan) {
        this.fan = fan;
    }

    public void setFanLast(final String fanLast) {
        this.fanLast = fanLast;
    }

    public void setFanLong(final String fanLong) {
        this.fanLong = fanLong;
    }

    public void setFanRecord(final String fanRecord) {
        this.fanRecord = fanRecord;
    }

    public void setMaxLong(final String maxLong) {
        this.maxLong = maxLong;
    }

    public void setNum(final String num) {
        this.num = num;
    }

    public void setSum(final String sum) {
        this.sum = sum;
    }

    // A cdate set here before the first persist survives onCreate, and after that nothing in this
    // class changes it.
    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    // Only takes effect before the first persist, since onUpdate overwrites mdate on every update.
    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }

}
