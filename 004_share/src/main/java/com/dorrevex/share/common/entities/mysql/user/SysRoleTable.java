/*
 * Maps m_sys_role, a role that belongs to a client organisation and is identified outside the
 * database by a unique role_uid string. createSysRole builds a new role with a random UUID as that
 * uid. Lifecycle callbacks write cdate and mdate as local-time text, and explicit getters and
 * setters expose every field.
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

@Entity
@Table(name = "m_sys_role",
        uniqueConstraints = {@UniqueConstraint(name = "role_uid", columnNames = {"role_uid"})}
)
public class SysRoleTable implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "role_id")
    private Long roleId;

    // This value is unique across the table. Two roles left at the empty default would share it,
    // and the second insert would fail, so assign a UUID before saving.
    @Column(name = "role_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String roleUid = "";

    @Column(name = "role_name", length = 32)
    private String roleName;

    /**
     * 角色描述
     */
    @Column(name = "role_description", length = 32)
    private String roleDescription;

    /**
     * 客户组织uid
     */
    @Column(name = "client_org_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String clientOrgUid = "";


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

    // Fills only the timestamps that are missing before the INSERT, so dates copied from elsewhere
    // are kept. Both use the yyyy-MM-dd HH:mm:ss pattern and the JVM's local clock.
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
        // Every update flush replaces mdate, including a value the caller set.
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // Returns an unsaved role whose only set field is a random 36-character UUID, which fits the
    // role_uid length of 36. The name, description and organisation are still null or empty.
    public static SysRoleTable createSysRole(){
        SysRoleTable sysRoleTable = new SysRoleTable();
        sysRoleTable.setRoleRandomUUID();
        return sysRoleTable;
    }

    // Replaces any existing uid. On a stored role this changes the value that SysUserRoleTable
    // rows hold in role_uid, so links made with the old value no longer match.
    public void setRoleRandomUUID(){
        setRoleUid(UUID.randomUUID().toString());
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public void setRoleUid(String roleUid) {
        this.roleUid = roleUid;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleDescription(String roleDescription) {
        this.roleDescription = roleDescription;
    }

    public void setClientOrgUid(String clientOrgUid) {
        this.clientOrgUid = clientOrgUid;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(String mdate) {
        this.mdate = mdate;
    }

    public Long getRoleId() {
        return roleId;
    }

    public String getRoleUid() {
        return roleUid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleDescription() {
        return roleDescription;
    }

    public String getClientOrgUid() {
        return clientOrgUid;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }
}
