/*
 * JPA entity recording, for each sub-account and farm, a miner type's stock count and its count
 * already put up. Lombok @Data supplies the accessors, equals, hashCode and toString. Two
 * lifecycle callbacks fill the text timestamps: onCreate runs before the first insert and onUpdate
 * before each update flush, so callers need not set either date. The indexes serve lookups by
 * farm_code, by client_user_mid, and by farm_code together with create_date.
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
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;

import lombok.Data;

/**
 * <p>Title: MFarmMinerHistoryTable</p>
 * <p>Description: 农场矿机历史table</p>
 */
@Entity
@Table(name = "m_farm_miner_history", indexes = {@Index(name = "farm_code", columnList = "farm_code")
                                           ,@Index(name = "farm_miner_client_user_mid", columnList = "client_user_mid")
                                           ,@Index(name = "create_date", columnList = "farm_code,create_date")})
@Data
public class MFarmMinerHistoryTable implements Serializable {

	// Fixed serialization version; change it only when serialized instances of the older form
	// should no longer be read.
	private static final long serialVersionUID = 1L;

    /**
     * id
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "primary_id")
    private Long primaryId;

    /**
     * 子账户id
     */
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * 农场id
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * miner_type表id
     */
    @Column(name = "miner_type_uid", nullable = false, length = 36)
    private String minerTypeUid;

    /**
     * 库存数量
     */
    @Column(name = "stock_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer stockCount = 0;

    /**
     * 已上架数
     */
    @Column(name = "miner_up_count", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerUpCount = 0;

    /**
     * 创建时间
     */
    @Column(name = "create_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createDate;

    /**
     * 更新时间
     */
    @Column(name = "update_date", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String updateDate;

    /**
     * 预备字段1
     */
    @Column(name = "reserve1", length = 50)
    private String reserve1;

    /**
     * 预备字段2
     */
    @Column(name = "reserve2", length = 50)
    private String reserve2;

    /**
     * 预备字段3
     */
    @Column(name = "reserve3", length = 50)
    private String reserve3;

    /**
     * 预备字段4
     */
    @Column(name = "reserve4", length = 50)
    private String reserve4;

    /**
     * 预备字段5
     */
    @Column(name = "reserve5", length = 50)
    private String reserve5;

    // Runs before the entity is first persisted. The SQL column defaults take effect only if an
    // insert leaves the column out, while this callback sets the values on the entity itself.
    @PrePersist
    protected void onCreate() {
        // One timestamp is shared by both fields, so a new row's create and update dates are
        // identical. ISO_LOCAL_DATE_TIME gives text shaped like yyyy-MM-ddTHH:mm:ss, with
        // fractional seconds only when they are nonzero.
        final String now = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        // A create date set by the caller before persisting is kept rather than overwritten.
        if (createDate == null) {
            createDate = now;
        }
        if (updateDate == null) {
            updateDate = now;
        }
    }

    // Unlike onCreate, this overwrites the date unconditionally on every update, so an updateDate
    // set by hand is replaced at flush time.
    @PreUpdate
    protected void onUpdate() {
        updateDate = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
