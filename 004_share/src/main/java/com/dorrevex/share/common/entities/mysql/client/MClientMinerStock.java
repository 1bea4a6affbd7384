/*
 * JPA entity for one row of m_client_miner_stock, which holds a stock count and a miner up count
 * for each combination of client user, farm code and miner type. Lombok @Data generates the
 * accessors, equals, hashCode and toString. The lifecycle callbacks write cdate and mdate as
 * "yyyy-MM-dd HH:mm:ss" text before insert and refresh mdate before each update, so callers do not
 * need to set them.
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

import lombok.Data;

/**
 * 客户-矿机库存
 */
@Entity
@Table(name = "m_client_miner_stock",uniqueConstraints = {
        @UniqueConstraint(name="stock_mid", columnNames = {"stock_mid"}),
        @UniqueConstraint(name="user_farm_type", columnNames = {"client_user_mid", "farm_code", "miner_type_uid"})
})
@Data
public class MClientMinerStock implements Serializable {

    private static final long serialVersionUID = 1L;

    // With IDENTITY generation the database assigns the key on insert, so stockId stays null on a
    // new entity until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "stock_id")
    private Integer stockId;

    @Column(name = "stock_mid", nullable = false, length = 36)
    private String stockMid; 

    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    @Column(name = "miner_type_uid", nullable = false, length = 36)
    private String minerTypeUid;

    // The Java default of 0 matches the column default, so a new entity inserts 0 rather than
    // null, which nullable = false would reject.
    @Column(name = "stock_count" , nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer stockCount = 0;

    @Column(name = "miner_up_count" , nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer minerUpCount = 0;

    // Together with clientUserMid and minerTypeUid this column forms the user_farm_type unique
    // key, so there is at most one row per user, farm and miner type.
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    @PrePersist
    protected void onCreate() {
        // The time is filled only when it is null, so a creation time set by the caller is kept.
        if (cdate == null)
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (mdate == null)
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @PreUpdate
    protected void onUpdate() {
        // mdate is overwritten on every update, whatever value the caller set.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }


}
