/*
 * Maps m_audit_flow, with one row per audit flow identified by the unique flowNo, holding a title,
 * business type, submitter and approval status that starts at 1. Creation and update times are
 * stored as "yyyy-MM-dd HH:mm:ss" strings. The pre-persist hook fills createTime when it is null,
 * the pre-update hook rewrites updateTime on every update, and getCreateDateAsDate parses
 * createTime back into a Date.
 */
package com.dorrevex.share.common.entities.mysql.audit;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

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
 * 审核流程表实体类
 */
@Entity
@Table(name = "m_audit_flow" , uniqueConstraints = {
        @UniqueConstraint(name = "flow_no", columnNames = "flow_no")
})
public class AuditFlowTable implements Serializable {

    /**
     * 主键，无业务主键
     */
    // 主键ID
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "sys_seq_num")
    private Long sysSeqNum;


    // 流程编号,业务主键唯一
    @Column(name = "flow_no", nullable = false, length = 36)
    private String flowNo;

    // 标题
    @Column(name = "title", nullable = false, length = 50)
    private String title;

    // 业务类型
    @Column(name = "bus_type", nullable = false, length = 20)
    private String busType;

    // 添加人id
    @Column(name = "add_user_uid", nullable = false, length = 36)
    private String addUserUid;

    // 审核状态：1-待审核，2-审核中，3-已通过，4-已拒绝
    @Column(name = "appro_status", nullable = false)
    private Integer approStatus = 1;

    // 创建时间
    @Column(name = "create_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createTime;

    // 更新时间
    @Column(name = "update_time")
    private String updateTime;

    // 将创建时间解析为Date，为空时返回null
    public Date getCreateDateAsDate() {
        // Null or empty text returns null instead of raising a parse error.
        if (createTime == null || createTime.isEmpty()) {
            return null;
        }
        try {
            // A new SimpleDateFormat is built on each call, so no instance of that non-thread-safe
            // class is shared. parse(String) is lenient by default, ignores trailing text after a
            // match and uses the default time zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(createTime);
        } catch (Exception e) {
            // Wraps the checked ParseException, or any other failure, in an unchecked exception
            // that carries the raw text, so callers need no throws clause.
            throw new RuntimeException("Failed to parse scanTime: " + createTime, e);
        }
    }

    // 设置创建时间
    @PrePersist
    protected void onCreate() {
        if (this.createTime == null) {
            // Uses the same pattern that getCreateDateAsDate parses, so stored values round-trip;
            // the time comes from the JVM default zone.
            this.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // 设置更新时间
    @PreUpdate
    protected void onUpdate() {
        // Overwrites without checking, so a value set through setUpdateTime before an update is
        // replaced.
        this.updateTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }


    /**
     * GET and SET
     */
    public Long getSysSeqNum() {
        return sysSeqNum;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public String getTitle() {
        return title;
    }

    public String getBusType() {
        return busType;
    }

    public String getAddUserUid() {
        return addUserUid;
    }

    // A new instance starts at 1; per the field comment, 1 is pending, 2 in review, 3 passed and 4
    // rejected.
    public Integer getApproStatus() {
        return approStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setSysSeqNum(Long sysSeqNum) {
        this.sysSeqNum = sysSeqNum;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setAddUserUid(String addUserUid) {
        this.addUserUid = addUserUid;
    }

    public void setApproStatus(Integer approStatus) {
        this.approStatus = approStatus;
    }

    // The value must follow yyyy-MM-dd HH:mm:ss for getCreateDateAsDate to parse it, and a value
    // set before persist is kept.
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
