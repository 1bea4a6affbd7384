/*
 * Maps one row of m_overclock_strategy through JPA: a named overclocking strategy with a unique
 * strategyNo, the same column name that the config and record entities carry. It holds the
 * selected machine type, a category integer and a size string, terminal text of up to 256
 * characters, and voltage, frequency, power and back-end computing-power settings as Doubles. Of
 * these settings only maxWatt and maxBackGhsspd are required. Timestamps follow the same onCreate
 * and onUpdate callbacks as the other entities and are stored as ISO local date-time strings.
 */
package com.dorrevex.share.common.entities.mysql.overclock;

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

/**
 * Uniqueness here is on strategy_no rather than global_code, so two strategies can never share a
 * number, while the generated sysSeqNum remains the JPA identity used by find and merge.
 */
@Entity
@Table(name = "m_overclock_strategy", uniqueConstraints = {
        @UniqueConstraint(name = "strategy_no", columnNames = {"strategy_no"})
})
public class OverclockStrategyTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 系统序列号
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "sys_seq_num")
    private Long sysSeqNum;

    /**
     * 配置策略编号(不能重复)
     */
    @Column(name = "strategy_no", nullable = false, length = 36)
    private String strategyNo;

    /**
     * 策略名称
     */
    @Column(name = "strategy_name", nullable = false, length = 36)
    private String strategyName;

    /**
     * 选择超频挖矿机型
     */
    @Column(name = "swtype", length = 36)
    private String swtype;

    /**
     * 超频挖矿机分类标签
     */
    @Column(name = "overclock_type", nullable = false)
    private Integer overclockType;

    /**
     * 超频对象分类
     */
    @Column(name = "overclock_size", nullable = false, length = 36)
    private String overclockSize;

    /**
     * 需要超频的终端
     */
    @Column(name = "terminal", length = 256)
    private String terminal;

    /**
     * 设置电压
     */
    @Column(name = "max_voltage", length = 10)
    private Double maxVoltage;

    /**
     * 最大功率
     */
    @Column(name = "max_watt", nullable = false, length = 10)
    private Double maxWatt;

    /**
     * 设置频率
     */
    @Column(name = "max_hz", length = 10)
    private Double maxHz;

    /**
     * 最大后台算力
     */
    @Column(name = "max_back_ghsspd", nullable = false, length = 10)
    private Double maxBackGhsspd;

    /**
     * 备注
     */
    @Column(name = "remark", length = 10)
    private String remark;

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
     * 自动设置创建时间
     */
    @PrePersist
    protected void onCreate() {
        // Keeps a createTime supplied before the insert and stamps the current local time only
        // when the field is null.
        if (this.createTime == null) {
            this.createTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    /**
     * 自动设置更新时间
     */
    @PreUpdate
    protected void onUpdate() {
        // Replaces updateTime on each update the provider flushes, so a value passed to
        // setUpdateTime on a managed instance does not survive that flush.
        this.updateTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }


    // getters
    public Long getSysSeqNum() {
        return sysSeqNum;
    }

    public String getStrategyNo() {
        return strategyNo;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getSwtype() {
        return swtype;
    }

    public Integer getOverclockType() {
        return overclockType;
    }

    public String getOverclockSize() {
        return overclockSize;
    }

    public String getTerminal() {
        return terminal;
    }

    // maxVoltage and maxHz may be null, unlike maxWatt and maxBackGhsspd, so callers reading them
    // must handle a missing setting.
    public Double getMaxVoltage() {
        return maxVoltage;
    }

    public Double getMaxWatt() {
        return maxWatt;
    }

    public Double getMaxHz() {
        return maxHz;
    }

    public Double getMaxBackGhsspd() {
        return maxBackGhsspd;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    // setters
    public void setSysSeqNum(final Long sysSeqNum) {
        this.sysSeqNum = sysSeqNum;
    }

    // strategyNo must stay unique. Changing it on a stored strategy leaves the strategyNo held by
    // config and record rows unchanged, because those are plain string fields with no mapped
    // relation.
    public void setStrategyNo(final String strategyNo) {
        this.strategyNo = strategyNo;
    }

    public void setStrategyName(final String strategyName) {
        this.strategyName = strategyName;
    }

    public void setSwtype(final String swtype) {
        this.swtype = swtype;
    }

    // overclockType and overclockSize have no defaults and are declared not null. A new strategy
    // therefore needs both set, along with strategyNo, strategyName, maxWatt and maxBackGhsspd.
    public void setOverclockType(final Integer overclockType) {
        this.overclockType = overclockType;
    }

    public void setOverclockSize(final String overclockSize) {
        this.overclockSize = overclockSize;
    }

    public void setTerminal(final String terminal) {
        this.terminal = terminal;
    }

    public void setMaxVoltage(final Double maxVoltage) {
        this.maxVoltage = maxVoltage;
    }

    public void setMaxWatt(final Double maxWatt) {
        this.maxWatt = maxWatt;
    }

    public void setMaxHz(final Double maxHz) {
        this.maxHz = maxHz;
    }

    public void setMaxBackGhsspd(final Double maxBackGhsspd) {
        this.maxBackGhsspd = maxBackGhsspd;
    }

    public void setRemark(final String remark) {
        this.remark = remark;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }
}
