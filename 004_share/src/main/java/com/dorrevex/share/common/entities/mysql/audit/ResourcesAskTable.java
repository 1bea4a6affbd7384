/*
 * Maps m_resources_ask, which holds the resource change requested under an audit flow and is
 * linked to it by flowNo. Nothing here makes flowNo unique, so one flow may have several rows.
 * Each row records the resource type (1 site, 2 factory, 3 container), the request type (1 add, 2
 * delete, 3 update), the content and optional parent content, and three spare columns. The
 * pre-persist hook stamps createTime as a formatted string when it is null.
 */
package com.dorrevex.share.common.entities.mysql.audit;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;

/**
 * <p>资源申请实体类
 */
@Entity
@Table(name = "m_resources_ask")
public class ResourcesAskTable implements Serializable {

    // 主键
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "sys_seq_num")
    private Long sysSeqNum;

    // 流程编号
    @Column(name = "flow_no", nullable = false, length = 36)
    private String flowNo;

    // 资源类型，1-site-场地，2-factory-工厂，3-container-方舱
    @Column(name = "resources_type", nullable = false)
    private Integer resourcesType;

    // 申请类型，1-add-新增，2-delete-删除，3-update-修改
    @Column(name = "ask_type", nullable = false)
    private Integer askType;

    // 内容
    @Column(name = "content", nullable = false, length = 50)
    private String content;

    // 父级内容
    @Column(name = "parent_content", length = 50)
    private String parentContent;

    // 创建时间
    @Column(name = "create_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createTime;

    // 扩展字段1或者存json
    @Column(name = "reserve1", length = 50)
    private String reserve1;

    // 扩展字段2
    @Column(name = "reserve2", length = 50)
    private String reserve2;

    // 扩展字段3
    @Column(name = "reserve3", length = 50)
    private String reserve3;

    // 设置创建时间
    @PrePersist
    protected void onCreate() {
        // Only a null createTime is stamped, and with no update hook the rows keep no modification
        // time.
        if (this.createTime == null) {
            // Uses the same yyyy-MM-dd HH:mm:ss pattern and JVM default zone as AuditFlowTable's
            // string timestamps.
            this.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // GET and SET
    public Long getSysSeqNum() {
        return sysSeqNum;
    }

    public String getFlowNo() {
        return flowNo;
    }

    /**
     * Returns the Integer code as stored; nothing here checks that it lies within 1 to 3.
     */
    public Integer getResourcesType() {
        return resourcesType;
    }

    public Integer getAskType() {
        return askType;
    }

    /**
     * The column length caps this at 50 characters, and the same cap applies to parentContent and
     * the reserve fields.
     */
    public String getContent() {
        return content;
    }

    /**
     * May be null, because parent_content is not declared non-null, unlike content.
     */
    public String getParentContent() {
        return parentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * The field comment allows JSON here, but it must still fit the 50-character column.
     */
    public String getReserve1() {
        return reserve1;
    }

    public String getReserve2() {
        return reserve2;
    }

    public String getReserve3() {
        return reserve3;
    }

    public void setSysSeqNum(Long sysSeqNum) {
        this.sysSeqNum = sysSeqNum;
    }

    public void setFlowNo(String flowNo) {
        this.flowNo = flowNo;
    }

    public void setResourcesType(Integer resourcesType) {
        this.resourcesType = resourcesType;
    }

    public void setAskType(Integer askType) {
        this.askType = askType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }

    public void setReserve2(String reserve2) {
        this.reserve2 = reserve2;
    }

    public void setReserve3(String reserve3) {
        this.reserve3 = reserve3;
    }
}
