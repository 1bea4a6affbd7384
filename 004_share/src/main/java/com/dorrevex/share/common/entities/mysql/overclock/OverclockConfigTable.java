/*
 * Maps one row of the m_overclock_config table through JPA, keyed by a database-generated
 * sysSeqNum and unique on global_code, so each global code has at most one config row. Each row
 * links a strategyNo to one machine, identified by farm code, nuc code and miner IP, and holds a
 * configStatus integer. The provider calls onCreate before the first insert and onUpdate before
 * each update, so createTime and updateTime are kept as ISO local date-time strings.
 * getScanTimeAsDate turns the stored updateTime string back into a java.util.Date.
 */
package com.dorrevex.share.common.entities.mysql.overclock;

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
 * 超频配置表
 *
 */

@Entity
@Table(name = "m_overclock_config", uniqueConstraints = {
        @UniqueConstraint(name = "global_code", columnNames = {"global_code"})
})
public class OverclockConfigTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 系统序列号
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "sys_seq_num")
    private Long sysSeqNum;

    /**
     * 配置策略编号
     */
    @Column(name = "strategy_no", nullable = false, length = 36)
    private String strategyNo;

    /**
     * 工厂UID
     */
    @Column(name = "factory_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String factoryUid = "";

    /**
     * 货架UID
     */
    @Column(name = "shelf_uid", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String shelfUid = "";

    /**
     * 全局代码
     */
    @Column(name = "global_code", nullable = false, length = 36)
    private String globalCode;

    /**
     * 矿场代码
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 机房代码
     */
    @Column(name = "nuc_code", nullable = false, length = 36)
    private String nucCode;

    /**
     * ip
     */
    @Column(name = "miner_ip", nullable = false, length = 36)
    private String minerIp;

    /**
     * 配置状态
     */
    @Column(name = "config_status", nullable = false)
    private Integer configStatus;

    /**
     * 创建时间
     */
    @Column(name = "create_time", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createTime;

    /**
     * 更新时间
     */
    @Column(name = "update_time", columnDefinition = "TEXT")
    private String updateTime;

    /**
     * 备注1
     */
    @Column(name = "remark1", length = 10)
    private String remark1;

    /**
     * 备注2
     */
    @Column(name = "remark2", length = 10)
    private String remark2;

    /**
     * 备注3
     */
    @Column(name = "remark3", length = 10)
    private String remark3;

    /**
     * 自动设置创建时间
     */
    @PrePersist
    protected void onCreate() {
        // createTime is filled only when the caller left it null, so a value given to
        // setCreateTime before persisting is kept. The text is the date, a 'T', then the time,
        // with a fractional-seconds part only when the nanoseconds are nonzero.
        if (this.createTime == null) {
            this.createTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    /**
     * 自动设置更新时间
     */
    @PreUpdate
    protected void onUpdate() {
        // Runs before every update the provider flushes and overwrites updateTime unconditionally,
        // so a value passed to setUpdateTime on a managed entity is replaced when the change is
        // written. A row that was inserted and never updated keeps updateTime null.
        this.updateTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    // Reads updateTime, not createTime, so it returns null for a row that has never been updated.
    // The text is read in the JVM default time zone, and a new SimpleDateFormat is built on each
    // call, so that non-thread-safe class is never shared between callers.
    public Date getScanTimeAsDate() {
        if (this.updateTime == null || this.updateTime.isEmpty()) {
            return null;
        }
        // Replacing 'T' with a space lets the pattern match the output of onCreate and onUpdate.
        // For text shaped like yyyy-MM-ddTHH:mm:ss.SSS, parsing stops after the seconds and the
        // fractional part is left unread, because DateFormat.parse(String) fails only when the
        // start of the text does not match.
        try {
            // 使用 SimpleDateFormat 解析字符串
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // 解析字符串为 Date（兼容 ISO 格式中的 'T' 分隔符）
            return sdf.parse(this.updateTime.replace('T', ' '));
        } catch (Exception e) {
            // Any parse failure is rethrown unchecked with the raw updateTime in the message, so
            // callers get an exception rather than null for malformed text.
            throw new RuntimeException("Failed to parse scanTime: " + this.updateTime, e);
        }
    }

    // getters
    public Long getSysSeqNum() {
        return sysSeqNum;
    }

    public String getStrategyNo() {
        return strategyNo;
    }

    public String getFactoryUid() {
        return factoryUid;
    }

    public String getShelfUid() {
        return shelfUid;
    }

    public String getGlobalCode() {
        return globalCode;
    }

    public String getFarmCode() {
        return farmCode;
    }

    public String getNucCode() {
        return nucCode;
    }

    public String getMinerIp() {
        return minerIp;
    }

    public Integer getConfigStatus() {
        return configStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getRemark3() {
        return remark3;
    }

    // setters
    public void setSysSeqNum(final Long sysSeqNum) {
        this.sysSeqNum = sysSeqNum;
    }

    public void setStrategyNo(final String strategyNo) {
        this.strategyNo = strategyNo;
    }

    public void setFactoryUid(final String factoryUid) {
        // The column is declared not null. The empty-string initial value lets a new config be
        // persisted without a factory, but passing null here removes that guarantee.
        this.factoryUid = factoryUid;
    }

    public void setShelfUid(final String shelfUid) {
        this.shelfUid = shelfUid;
    }

    public void setGlobalCode(final String globalCode) {
        // globalCode is unique across config rows, so assigning a code that another row already
        // holds makes the insert or update fail on the global_code constraint.
        this.globalCode = globalCode;
    }

    public void setFarmCode(final String farmCode) {
        this.farmCode = farmCode;
    }

    public void setNucCode(final String nucCode) {
        this.nucCode = nucCode;
    }

    public void setMinerIp(final String minerIp) {
        this.minerIp = minerIp;
    }

    public void setConfigStatus(final Integer configStatus) {
        this.configStatus = configStatus;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }

    public void setRemark1(final String remark1) {
        this.remark1 = remark1;
    }

    public void setRemark2(final String remark2) {
        this.remark2 = remark2;
    }

    public void setRemark3(final String remark3) {
        this.remark3 = remark3;
    }
}
