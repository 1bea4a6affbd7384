/*
 * JPA entity for m_role_permission linking a role uid to a permission uid, with role_uid indexed
 * so all permissions of one role can be read together. Creation and modification times are text:
 * onCreate fills whichever is missing before the first insert, and onUpdate refreshes mdate before
 * each update.
 */
package com.dorrevex.share.common.entities.mysql.user;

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

import lombok.Data;

/**
 * 角色权限关系表
 */
@Data
@Entity
@Table(name = "m_role_permission", indexes = @Index(name = "index_role_permission_role_uid", columnList = "role_uid"))
public class RolePermission implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identity-generated on insert, null before persisting.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "role_permission_id")
    private Long rolePermissionId;

    /**
     * 角色uid
     */
    @Column(name = "role_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String roleUid = "";

    /**
     * 权限uid
     */
    @Column(name = "permission_uid", nullable = false)
    private Long permissionUid;

    /**
     * Set once at insert by onCreate unless given; onUpdate never touches it.
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * Only nulls are filled, so timestamps the caller copied in survive the insert.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Unconditional, so any mdate the caller sets before an update is replaced by the current
        // time.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
