/*
 * Persists a factory in m_factory_info, unique by factory_uid and indexed on farm_code and
 * factory_code for lookups by either. Nothing in this class fills the uid automatically, so
 * callers invoke setFactoryRandomUUID before saving. cdate and mdate start null; onCreate fills
 * them on insert and onUpdate refreshes mdate.
 */
package com.dorrevex.share.common.entities.mysql.base;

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
import javax.persistence.Index;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@Getter
@Setter
@Entity
@Table(name = "m_factory_info", uniqueConstraints = {
        @UniqueConstraint(name = "factory_uid", columnNames = "factory_uid")
}, indexes = {
        @Index(name = "index_factory_farm_code", columnList = "farm_code"),
        @Index(name = "index_factory_code", columnList = "factory_code")
})
@DynamicInsert//执行insert语句时，生成动态语句，对于null的字段，不插入
@DynamicUpdate //执行update语句时，生成动态语句，对于null的字段，不更新
public class FactoryInfoTable implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "factory_id")
    private Long factoryId;

    // Defaults to an empty string. Because factory_uid is unique, a second row saved without
    // setFactoryRandomUUID would collide on that same empty value.
    @Column(name = "factory_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUid = "";

    @Column(name = "factory_code", nullable = false, length = 50)
    private String factoryCode;

    @Column(name = "factory_name", nullable = false, length = 50)
    private String factoryName;

    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "factory_ip_range", length = 36)
    private String factoryIpRange;

    @Column(name = "factory_miner_count", length = 36)
    private String factoryMinerCount;

    // Left null so onCreate can stamp it in yyyy-MM-dd HH:mm:ss form. The database-side datetime
    // default applies only when the column is omitted from the insert.
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;


    public void setFactoryRandomUUID() {
        setFactoryUid(UUID.randomUUID().toString());
    }

    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // Also set on insert, so a freshly saved factory has a non-null mdate. It normally equals
        // cdate, unless the two now() calls fall on either side of a second boundary.
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // Leaves out factoryIpRange and factoryMinerCount, so those two values never appear in this
    // string.
    @Override
    public String toString() {
        return "FactoryInfoTable{" +
                "factoryId=" + factoryId +
                ", factoryUid='" + factoryUid + '\'' +
                ", factoryCode='" + factoryCode + '\'' +
                ", factoryName='" + factoryName + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", cdate=" + cdate +
                ", mdate=" + mdate +
                '}';
    }
}
