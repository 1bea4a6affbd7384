/*
 * Maps one user account to the m_sys_user table, with database-enforced uniqueness on the user uid
 * and the user name. Columns that are declared not-null are given matching Java initial values, so
 * a freshly built object already satisfies them, except realName, which has none. Lifecycle
 * callbacks stamp the creation and modification times as "yyyy-MM-dd HH:mm:ss" strings. The
 * transient role and farm-list fields travel with the object but are never written to or read back
 * from the table.
 */
package com.dorrevex.share.common.entities.mysql.user;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

/**
 * Saving a second row with the same user_uid or user_name fails at the database. userUid starts as
 * an empty string, so a second row saved without being given a uid collides with the first one
 * here; setUserRandomUUID gives each row a distinct value.
 */
@Entity
@Table(
        name = "m_sys_user",
        uniqueConstraints = {
                @UniqueConstraint(
                        name = "user_uid",
                        columnNames = {"user_uid"}
                )
                , @UniqueConstraint(
                name = "user_name",
                columnNames = {"user_name"}
        )
        }
)
public class SysUserTable implements Serializable {


    private static final long serialVersionUID = 1L;

    // With IDENTITY the database assigns the id during the insert, so userId stays null on a new
    // object until it is persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "user_id")
    private Long userId;

    // The Java initial value "" matches the column default, so the not-null rule holds even if no
    // uid is ever set.
    @Column(name = "user_uid" , nullable = false , length = 36 , columnDefinition = "TEXT DEFAULT ''")
    private String userUid = "";

    // Starts at 0 both in Java and in the column default; the code here gives no meaning to the
    // other values.
    @Column(name = "u_status" , nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer userStatus = 0;

    @Column(name = "user_name" , length = 32)
    private String userName;

    // Not-null, but it has no Java initial value, so a caller must set it before persisting or the
    // insert is rejected.
    @Column(name = "real_name" , nullable = false , length = 50)
    private String realName;

    @Column(name = "dept" , length = 50)
    private String dept;

    // Whatever string is set here is stored exactly as given; toString leaves this field out.
    @Column(name = "user_password" , length = 128)
    private String userPassword;

    @Column(name = "phone" , length = 128)
    private String phone;

    @Column(name = "email" , length = 128)
    private String email;

    @Column(name = "create_user_uid" , nullable = false, length = 36 , columnDefinition = "TEXT DEFAULT ''")
    private String createUserUid = "";

    @Column(name = "client_org_uid" , nullable = false, length = 36 , columnDefinition = "TEXT DEFAULT ''")
    private String clientOrgUid = "";

    // Defaults to 0 on both the Java and the database side, like userStatus.
    @Column(name = "two_factor_status" , nullable = false,columnDefinition = "INTEGER DEFAULT 0")
    private Integer twoFactorStatus = 0;

    // Starts as an empty string, not null; toString leaves this field out as well.
    @Column(name = "factor_key" , nullable = false,length = 128,columnDefinition = "TEXT DEFAULT ''")
    private String factorKey = "";

    // Only this single farm code is persisted; the farmCodes list below is not stored with it.
    @Column(name = "farm_code")
    private String farmCode;

    // Transient, so it is lost when the entity is reloaded, and it is null unless a caller fills
    // it.
    @Transient
    private List<String> farmCodes;

    // The three role fields are transient, so they hold values only for the life of this object.
    @Transient
    private String roleUid;

    @Transient
    private String roleName;

    @Transient
    private String roleDesc;

    // @JsonFormat is given no pattern, and the value is already a preformatted string, so JSON
    // output carries it as stored.
    @JsonFormat
    @Column(name = "cdate",columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @JsonFormat
    @Column(name = "mdate",columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Fills each timestamp only when it is null, so a cdate or mdate set by the caller before the
    // first save is kept. The pattern always yields 19 characters.
    @PrePersist
    protected void onCreate() {
        if(cdate == null){
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if(mdate == null){
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // Runs before every update and always overwrites mdate, so any value passed to setMdate before
    // an update is replaced with the current time.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // UUID.randomUUID().toString() is always 36 characters, which exactly fits the length-36
    // user_uid column.
    public void setUserRandomUUID(){
        this.setUserUid(UUID.randomUUID().toString());
    }

    public void setUserId(final Long userId) {
        this.userId = userId;
    }

    public void setUserUid(final String userUid) {
        this.userUid = userUid;
    }

    public void setUserStatus(final Integer userStatus) {
        this.userStatus = userStatus;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setRealName(final String realName) {
        this.realName = realName;
    }

    public void setDept(final String dept) {
        this.dept = dept;
    }

    public void setUserPassword(final String userPassword) {
        this.userPassword = userPassword;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public void setCreateUserUid(final String createUserUid) {
        this.createUserUid = createUserUid;
    }

    public void setClientOrgUid(final String clientOrgUid) {
        this.clientOrgUid = clientOrgUid;
    }

    public void setTwoFactorStatus(final Integer twoFactorStatus) {
        this.twoFactorStatus = twoFactorStatus;
    }

    public void setFactorKey(final String factorKey) {
        this.factorKey = factorKey;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setFarmCodes(final List<String> farmCodes) {
        this.farmCodes = farmCodes;
    }

    public void setRoleUid(final String roleUid) {
        this.roleUid = roleUid;
    }

    public void setRoleName(final String roleName) {
        this.roleName = roleName;
    }

    public void setRoleDesc(final String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setCdate(final String cdate) {
        this.cdate = cdate;
    }

    public void setMdate(final String mdate) {
        this.mdate = mdate;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserUid() {
        return userUid;
    }

    public Integer getUserStatus() {
        return userStatus;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public String getDept() {
        return dept;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCreateUserUid() {
        return createUserUid;
    }

    public String getClientOrgUid() {
        return clientOrgUid;
    }

    public Integer getTwoFactorStatus() {
        return twoFactorStatus;
    }

    public String getFactorKey() {
        return factorKey;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public List<String> getFarmCodes() {
        return farmCodes;
    }

    public String getRoleUid() {
        return roleUid;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public String getCdate() {
        return cdate;
    }

    public String getMdate() {
        return mdate;
    }

    @Override
    public String toString() {
        // Builds its text through the getters; userPassword and factorKey are left out, so neither
        // appears in logged output.
        return "SysUserTable(userId=" + this.getUserId() + ", userUid=" + this.getUserUid() + ", userStatus=" + this.getUserStatus() + ", userName=" + this.getUserName() + ", realName=" + this.getRealName() + ", dept=" + this.getDept() + ", phone=" + this.getPhone() + ", email=" + this.getEmail() + ", createUserUid=" + this.getCreateUserUid() + ", clientOrgUid=" + this.getClientOrgUid() + ", twoFactorStatus=" + this.getTwoFactorStatus() + ", farmCode=" + this.getFarmCode() + ", farmCodes=" + this.getFarmCodes() + ", roleUid=" + this.getRoleUid() + ", roleName=" + this.getRoleName() + ", roleDesc=" + this.getRoleDesc() + ", cdate=" + this.getCdate() + ", mdate=" + this.getMdate() + ")";
    }
}
