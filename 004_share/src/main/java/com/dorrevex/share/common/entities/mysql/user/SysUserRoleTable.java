/*
 * Maps m_user_role, which links a user to a role by storing both uid strings, with its own
 * user_role_uid as the unique key. A row matches a SysRoleTable row through roleUid by value.
 * Lifecycle callbacks write cdate and mdate as local-time text, as in the other entities.
 */
package com.dorrevex.share.common.entities.mysql.user;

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
 * 用户角色关系表
 */
@Entity
@Table(name = "m_user_role", uniqueConstraints = {
        @UniqueConstraint(name = "user_role_uid", columnNames = {"user_role_uid"})
})
public class SysUserRoleTable implements Serializable {
    private static final long serialVersionUID = 1L;

    // Only user_role_uid is unique, so the same userUid and roleUid pair can be stored more than
    // once; the table itself does not prevent duplicate links.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "user_role_id")
    private Long userRoleId;

    /**
     * 用户角色关联uid
     */
    @Column(name = "user_role_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String userRoleUid = "";

    /**
     * 用户uid
     */
    @Column(name = "user_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String userUid = "";

    /**
     * 角色uid
     */
    @Column(name = "role_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String roleUid = "";

    /**
     * 创建时间
     */
    @JsonFormat
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * 修改时间
     */
    @JsonFormat
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Before the INSERT, sets any null cdate or mdate to the local time as yyyy-MM-dd HH:mm:ss and
    // leaves preset values unchanged.
    @PrePersist
    protected void onCreate() {
        // 如果手动设置了cdate，则不覆盖，否则设置为当前时间
        if (cdate == null) {
            cdate =
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate =
                    LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Runs on each update flush and overwrites mdate, so a value set by hand does not survive
        // an update.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // A new link keeps the empty userRoleUid unless this method is called before persisting. A
    // second row holding the empty value breaks the unique constraint.
    public void setUserRoleRandomUUID(){
        setUserRoleUid(UUID.randomUUID().toString());
    }

    public void setUserRoleId(Long userRoleId) {
        this.userRoleId = userRoleId;
    }

    public void setUserRoleUid(String userRoleUid) {
        this.userRoleUid = userRoleUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public void setRoleUid(String roleUid) {
        this.roleUid = roleUid;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public Long getUserRoleId() {
        return userRoleId;
    }

    public String getUserRoleUid() {
        return userRoleUid;
    }

    public String getUserUid() {
        return userUid;
    }

    public String getRoleUid() {
        return roleUid;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }
}
