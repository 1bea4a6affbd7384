/*
 * Maps one row of the m_pool table as a JPA entity with Hibernate dynamic insert and update, so
 * SQL includes only non-null columns on insert and only changed columns on update. Objects are
 * created through a builder that starts from a default-constructed instance, so the field
 * initializers carry into built objects. Lifecycle callbacks fill the creation and modification
 * timestamps as formatted text before each insert and refresh the modification time before each
 * update.
 */
package com.dorrevex.share.common.entities.mysql.base;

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

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * 模型类: 矿池表
 * 
 * 使用Builder模式构建对象
 */
@Entity
@Table(name = "m_pool", uniqueConstraints = { 
    @UniqueConstraint(name = "pool_mid", columnNames = { "pool_mid" }), 
    @UniqueConstraint(name = "pool_farm_user_mid", columnNames = { "pool_mid", "client_user_mid", "farm_code" }),
    @UniqueConstraint(name = "m_pool_farm_code", columnNames = { "farm_code" }) 
})
@DynamicInsert
@DynamicUpdate
@Getter
@Setter
@Builder(toBuilder = true)
public class PoolTable implements Serializable {

    /*----------------------------------------------- 属性 -----------------------------------------------*/

    private static final long serialVersionUID = 1L;

    // The database assigns this key on insert (identity column), so it is null on a new object
    // until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "pool_id")
    private Long poolId;

    // Must be unique on its own and also within the (pool_mid, client_user_mid, farm_code)
    // combination; the empty-string default means two rows both left at the default would collide.
    @Column(name = "pool_mid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String poolMid = "";

    @Column(name = "client_user_mid", length = 36)
    private String clientUserMid;

    @Column(name = "client_user_name", length = 36)
    private String clientUserName;

    // Cannot be null and carries its own unique constraint, so each farm code can appear on only
    // one pool row.
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "pool_comment", length = 100)
    private String poolComment;

    @Column(name = "pool_worker", length = 50)
    private String poolWorker;

    @Column(name = "wallet_address", length = 50)
    private String walletAddress;

    @Column(name = "assign_ratio", length = 50)
    private String assignRatio;

    @Column(name = "pool_type")
    private Integer poolType;

    @Column(name = "pool_url", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolUrl = "";

    @Column(name = "pool_url2", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolUrl2 = "";

    @Column(name = "pool_url3", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolUrl3 = "";

    // The Java default of 0 matches the column default, so a new object and a row inserted without
    // this column agree.
    @Column(name = "pool_miners", columnDefinition = "INTEGER DEFAULT 0")
    private Integer poolMiners = 0;

    @Column(name = "pool_public_url", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolPublicUrl = "";

    @Column(name = "pool_puid", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolPuid = "";

    @Column(name = "pool_access_key", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolAccessKey = "";

    @Column(name = "pool_secret_key", length = 256, columnDefinition = "TEXT DEFAULT ''")
    private String poolSecretKey = "";

    // Like auditStatus and erpStatus, this defaults to 1 both in Java and in the column
    // definition.
    @Column(name = "status", columnDefinition = "INTEGER DEFAULT 1")
    private Integer status = 1;

    @Column(name = "audit_status", columnDefinition = "INTEGER DEFAULT 1")
    private Integer auditStatus = 1;

    @Column(name = "pool_worker_code", length = 50, columnDefinition = "TEXT DEFAULT ''")
    private String poolWorkerCode = "";

    @Column(name = "erp_status", columnDefinition = "INTEGER DEFAULT 1")
    private Integer erpStatus = 1;

    // Stored as text rather than a date type; onCreate fills it as "yyyy-MM-dd HH:mm:ss" when it
    // is null, so the column default only matters for rows inserted outside this entity.
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /*----------------------------------------------- 构造器 -----------------------------------------------*/

    /**
     * 默认构造函数
     */
    @SuppressWarnings("unused")
    public PoolTable() {
    }

    /**
     * 全参数构造函数
     */
    @SuppressWarnings("unused")
    public PoolTable(Long poolId, String poolMid, String clientUserMid, String clientUserName, String farmCode, String poolComment, String poolWorker, String walletAddress, String assignRatio, Integer poolType, String poolUrl, String poolUrl2, String poolUrl3, Integer poolMiners, String poolPublicUrl, String poolPuid, String poolAccessKey, String poolSecretKey, Integer status, Integer auditStatus, String poolWorkerCode, Integer erpStatus, String cdate, String mdate) {
        // Every argument is assigned as given, so a null passed here replaces the non-null field
        // defaults; the builder's build step passes its values into this constructor.
        this.poolId = poolId;
        this.poolMid = poolMid;
        this.clientUserMid = clientUserMid;
        this.clientUserName = clientUserName;
        this.farmCode = farmCode;
        this.poolComment = poolComment;
        this.poolWorker = poolWorker;
        this.walletAddress = walletAddress;
        this.assignRatio = assignRatio;
        this.poolType = poolType;
        this.poolUrl = poolUrl;
        this.poolUrl2 = poolUrl2;
        this.poolUrl3 = poolUrl3;
        this.poolMiners = poolMiners;
        this.poolPublicUrl = poolPublicUrl;
        this.poolPuid = poolPuid;
        this.poolAccessKey = poolAccessKey;
        this.poolSecretKey = poolSecretKey;
        this.status = status;
        this.auditStatus = auditStatus;
        this.poolWorkerCode = poolWorkerCode;
        this.erpStatus = erpStatus;
        this.cdate = cdate;
        this.mdate = mdate;
    }

    /**
     * 构建器从默认构造的对象开始, 未设置的属性保留默认值
     */
    public static PoolTableBuilder builder() {
        // Starting from toBuilder on a fresh instance seeds the builder with the field
        // initializers, such as poolUrl "" and status 1; a plain builder would leave them null and
        // dynamic insert would then omit them.
        return new PoolTable().toBuilder();
    }

    /*----------------------------------------------- 内部方法 -----------------------------------------------*/

    /**
     * 在持久化之前设置创建时间和修改时间
     */
    @PrePersist
    protected void onCreate() {
        // A value already set by the caller, such as one copied through toBuilder, is kept rather
        // than overwritten.
        if (this.cdate == null) {
            this.cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // Both fields call now separately, so on a second boundary they can differ by one second.
        if (this.mdate == null) {
            this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /**
     * 在更新之前设置修改时间
     */
    @PreUpdate
    protected void onUpdate() {
        // Overwrites mdate on every update without checking for an existing value, so a manually
        // set modification time does not survive an update.
        this.mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
