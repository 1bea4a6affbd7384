/*
 * Maps one electricity meter reading to a persistence entity whose timestamps are kept as text
 * rather than date types. JPA lifecycle callbacks stamp those text fields with the current local
 * time in the pattern yyyy-MM-dd HH:mm:ss. The three getters ending in AsDate parse that same
 * pattern back into java.util.Date, so stored text and parsed value agree only while both sides
 * use it. Lombok's @Data supplies accessors, equals, hashCode and toString, and setUidRandomUUID
 * fills recordUid, which otherwise starts empty.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import lombok.Data;

/**
 * 电表抄表记录表
 **/
@Data
@Entity
@Table(name = "m_ammeter_read_record")
public class AmmeterReadRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 抄表信息ID
     **/
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id", unique = true, nullable = false)
    private Long recordId;

    /**
     * 抄表信息UID
     **/
    @Column(name = "record_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String recordUid = "";

    /**
     * 农场ID
     **/
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";

    /**
     * 电表UID
     **/
    @Column(name = "ammeter_uid", nullable = false, length = 36)
    private String ammeterUid;

    /**
     * 电表名称
     **/
    @Column(name = "ammeter_name", nullable = false, length = 36)
    private String ammeterName;

    /**
     * 客户UID
     **/
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * 客户姓名
     **/
    @Column(name = "client_user_name", nullable = false, length = 36)
    private String clientUserName;

    /**
     * 开始抄表度数
     **/
    @Column(name = "start_read_num")
    private Float startReadNum;

    /**
     * 结束抄表度数
     **/
    @Column(name = "end_read_num")
    private Float endReadNum;

    /**
     * 抄表基数
     **/
    @Column(name = "read_out_of")
    private Float readOutOf;

    /**
     * 倍率
     **/
    @Column(name = "multiplying", nullable = false, columnDefinition = "REAL DEFAULT 1.000")
    private Float multiplying = 1.0f;

    /**
     * 线损
     **/
    @Column(name = "line_loss", nullable = false, columnDefinition = "REAL DEFAULT 1.000")
    private Float lineLoss = 1.0f;

    /**
     * 计价电量
     **/
    @Column(name = "pricing_power", columnDefinition = "REAL")
    private Float pricingPower;

    /**
     * 图片凭证
     **/
    @Column(name = "picture_file", length = 250)
    private String pictureFile;

    /**
     * 抄表人
     **/
    @Column(name = "read_person", length = 36)
    private String readPerson;

    /**
     * 状态
     **/
    @Column(name = "status", nullable = false)
    private Integer status;

    /**
     * 统计时间
     **/
    @Column(name = "statistic_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String statisticDate;

    /**
     * 创建时间
     **/
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 修改时间
     **/
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * Runs once before the first insert and fills only fields that are still null, so a statistic,
     * creation or modification time set by the caller beforehand is kept as given. All three
     * receive the same instant, which is computed once.
     */
    @PrePersist
    protected void onCreate() {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (statisticDate == null) {
            statisticDate = now;
        }
        if (cdate == null) {
            cdate = now;
        }
        if (mdate == null) {
            mdate = now;
        }
    }

    /**
     * Runs before each update of a managed entity and always overwrites mdate, so a modification
     * time set by the caller does not survive an update. cdate and statisticDate are left as they
     * are.
     */
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Assigns a fresh random UUID as recordUid, replacing the empty-string default; its
     * 36-character text form fits the column length of 36. Calling it again replaces the earlier
     * value.
     */
    public void setUidRandomUUID() {
        setRecordUid(UUID.randomUUID().toString());
    }

    /**
     * Parses statisticDate with the pattern onCreate writes, using a new SimpleDateFormat per call
     * because that class is not thread-safe to share. Null or empty text gives null, while
     * unparsable text is rethrown unchecked with the ParseException as its cause.
     */
    public Date getStatisticDateAsDate() {
        if (statisticDate != null && !statisticDate.isEmpty()) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(statisticDate);
            } catch (Exception e) {
                throw new RuntimeException("Failed to parse scanTime: " + statisticDate, e);
            }
        }
        return null;
    }

    /**
     * Applies the same parsing as for statisticDate to the creation time cdate.
     */
    public Date getScanTimeAsDate() {
        if (cdate != null && !cdate.isEmpty()) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(cdate);
            } catch (Exception e) {
                throw new RuntimeException("Failed to parse scanTime: " + cdate, e);
            }
        }
        return null;
    }

    /**
     * Applies the same parsing to mdate; after an update this reflects the time onUpdate wrote.
     */
    public Date getMDateAsDate() {
        if (mdate != null && !mdate.isEmpty()) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(mdate);
            } catch (Exception e) {
                throw new RuntimeException("Failed to parse scanTime: " + mdate, e);
            }
        }
        return null;
    }
}
