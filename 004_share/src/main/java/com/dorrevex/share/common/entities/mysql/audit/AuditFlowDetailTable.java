/*
 * Maps one row of m_audit_flow_detail, which is a single reviewer step in an audit flow. The row
 * links to its flow through flowNo and carries its own detail number in flowDetailNo. The database
 * assigns sysSeqNum on insert, and the pre-persist hook fills createTime when the caller left it
 * null. Unlike the other audit entities here, times are LocalDateTime values rather than formatted
 * strings, and there is no update hook.
 */
package com.dorrevex.share.common.entities.mysql.audit;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The unique constraint on flow_detail_no makes a second row with the same detail number fail at
 * insert, even though its generated sysSeqNum would differ.
 */
@Entity
@Table(name = "m_audit_flow_detail", uniqueConstraints = {
        @UniqueConstraint(name = "flow_detail_no", columnNames = "flow_detail_no")
})
public class AuditFlowDetailTable implements Serializable {
    // 审核流程详情唯一ID， 主键
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "sys_seq_num", columnDefinition = "INTEGER")
    private Long sysSeqNum;

    // 审核流程详情ID， 唯一
    @Column(name = "flow_detail_no", nullable = false, length = 36)
    private String flowDetailNo;

    // 审核流程ID， uid
    @Column(name = "flow_no", nullable = false, length = 36)
    private String flowNo;

    // 审核组ID
    @Column(name = "audit_group_id", nullable = false, length = 36)
    private String auditGroupId;

    // 审员ID, uid
    @Column(name = "audit_user_uid", length = 36)
    private String auditUserUid;

    // 申请备注
    @Column(name = "audit_remark", length = 500)
    private String auditRemark;

    // 审核模式， 1-依次审核，2-随机审核
    @Column(name = "audit_mode", nullable = false)
    private Integer auditMode;

    // 审核层级， 1-一级，2-二级，3-三级
    @Column(name = "audit_rank", length = 2)
    private String auditRank;

    // 审核状态， 1-待审核，2-已通过, 3-已驳回
    @Column(name = "audit_status", nullable = false)
    private Integer auditStatus;

    // 审批意见
    @Column(name = "audit_opinion", length = 500)
    private String auditOpinion;

    // 审批时间
    @Column(name = "audit_time")
    private LocalDateTime auditTime;


    // 创建时间
    @Column(name = "create_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private LocalDateTime createTime;


    // 设置创建时间
    @PrePersist
    protected void onCreate() {
        // Runs before the first insert and keeps a createTime that the caller already set.
        if (this.createTime == null) {
            // Takes the time from the JVM default zone. Because the value is included in the
            // insert, the datetime('now') default in the column definition does not apply.
            this.createTime = LocalDateTime.now();
        }
    }

    // Getters and Setters
    public Long getSysSeqNum() {
        // Stays null until the entity is persisted and flushed, because the IDENTITY strategy lets
        // the database assign it.
        return sysSeqNum;
    }

    public String getFlowDetailNo() {
        return flowDetailNo;
    }

    public String getFlowNo() {
        return flowNo;
    }

    public String getAuditGroupId() {
        return auditGroupId;
    }

    // May return null, because the audit_user_uid column is not declared non-null, unlike flowNo
    // and auditGroupId.
    public String getAuditUserUid() {
        return auditUserUid;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public Integer getAuditMode() {
        return auditMode;
    }

    // The rank is a string of at most 2 characters, such as "1" for first level, not an Integer
    // like mode and status.
    public String getAuditRank() {
        return auditRank;
    }

    // Per the field comment, 1 means pending, 2 passed and 3 rejected; in AuditFlowTable, 3 means
    // passed instead.
    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    // No hook in this class sets this, so it stays null unless a caller sets it.
    public LocalDateTime getAuditTime() {
        return auditTime;
    }

    public LocalDateTime getCreateTime() {
        return createTime;
    }

    public void setSysSeqNum(Long sysSeqNum) {
        this.sysSeqNum = sysSeqNum;
    }

    public void setFlowDetailNo(String flowDetailNo) {
        this.flowDetailNo = flowDetailNo;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setAuditGroupId(String auditGroupId) {
        this.auditGroupId = auditGroupId;
    }

    public void setAuditUserUid(String auditUserUid) {
        this.auditUserUid = auditUserUid;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public void setAuditMode(Integer auditMode) {
        this.auditMode = auditMode;
    }

    public void setAuditRank(String auditRank) {
        this.auditRank = auditRank;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public void setAuditTime(LocalDateTime auditTime) {
        this.auditTime = auditTime;
    }

    // A value set before persist stops onCreate from replacing it.
    public void setCreateTime(LocalDateTime createTime) {
        this.createTime = createTime;
    }
}
