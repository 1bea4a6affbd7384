/*
 * Maps one row of m_overclock_record through JPA, unique on global_code, the same column that is
 * unique in m_overclock_config. A record carries a machine's identity (farm code, nuc code, miner
 * IP, dna, sn), the strategyNo it belongs to, three failure and restart counters, and two status
 * integers. It also keeps three groups of readings, first_*, fail_* and now_*, each holding
 * elapsed time, temperature, power and computing power. The same onCreate and onUpdate callbacks
 * stamp createTime on insert and updateTime on each update as ISO local date-time strings.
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
 * 超频记录表
 *
 */

@Entity
@Table(name = "m_overclock_record", uniqueConstraints = {
        @UniqueConstraint(name = "goverclock_record_lobal_code", columnNames = {"global_code"})
})
public class OverclockRecordTable implements Serializable {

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
     * dna
     */
    @Column(name = "dna", length = 36)
    private String dna;

    /**
     * sn
     */
    @Column(name = "sn", length = 36)
    private String sn;

    /**
     * 功率异常次数
     */
    @Column(name = "watt_fail_num", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer wattFailNum = 0;

    /**
     * 算力异常次数
     */
    @Column(name = "ghsspd_fail_num", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer ghsspdFailNum = 0;

    /**
     * 重启次数
     */
    @Column(name = "restart_num", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer restartNum = 0;

    /**
     * 当前超频状态
     */
    @Column(name = "overclock_status", nullable = false)
    private Integer overclockStatus;

    /**
     * 是否符合标卡标准
     */
    @Column(name = "standard_status", nullable = false)
    private Integer standardStatus;

    /**
     * 起始开机时长
     */
    @Column(name = "first_elapsed", nullable = false)
    private Integer firstElapsed;

    /**
     * 起始温度
     */
    @Column(name = "first_temp", nullable = false, length = 36)
    private Float firstTemp;

    /**
     * 起始功率
     */
    @Column(name = "first_ps", nullable = false, length = 36)
    private String firstPs;

    /**
     * 起始算力
     */
    @Column(name = "first_ghsspd", nullable = false, columnDefinition = "REAL")
    private Float firstGhsspd;

    /**
     * 失败开机时长
     */
    @Column(name = "fail_elapsed")
    private Integer failElapsed;

    /**
     * 失败时温度
     */
    @Column(name = "fail_temp", length = 36)
    private Float failTemp;

    /**
     * 失败时功率
     */
    @Column(name = "fail_ps", length = 36)
    private String failPs;

    /**
     * 失败时算力
     */
    @Column(name = "fail_ghsspd", columnDefinition = "REAL")
    private Float failGhsspd;

    /**
     * 当前开机时长
     */
    @Column(name = "now_elapsed", nullable = false)
    private Integer nowElapsed;

    /**
     * 当前温度
     */
    @Column(name = "now_temp", nullable = false, length = 36)
    private Float nowTemp;

    /**
     * 当前功率
     */
    @Column(name = "now_ps", nullable = false, length = 36)
    private String nowPs;

    /**
     * 当前算力
     */
    @Column(name = "now_ghsspd", nullable = false, columnDefinition = "REAL")
    private Float nowGhsspd;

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
        // createTime is stamped only when it is null, so a creation time set explicitly before the
        // insert survives it.
        if (this.createTime == null) {
            this.createTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
        }
    }

    /**
     * 自动设置更新时间
     */
    @PreUpdate
    protected void onUpdate() {
        // Overwrites updateTime on every flushed update, whichever field changed, including a
        // single counter.
        this.updateTime = LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }


    // getters
    public Long getSysSeqNum() {
        return sysSeqNum;
    }

    public String getStrategyNo() {
        return strategyNo;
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

    public String getDna() {
        return dna;
    }

    public String getSn() {
        return sn;
    }

    // Starts at 0 both in Java and in the column default, so a freshly built record can be
    // persisted without setting it. It returns null only if null was passed to setWattFailNum.
    public Integer getWattFailNum() {
        return wattFailNum;
    }

    public Integer getGhsspdFailNum() {
        return ghsspdFailNum;
    }

    public Integer getRestartNum() {
        return restartNum;
    }

    // overclockStatus and standardStatus have no Java default and their columns are declared not
    // null, so both must be set before the first persist.
    public Integer getOverclockStatus() {
        return overclockStatus;
    }

    public Integer getStandardStatus() {
        return standardStatus;
    }

    // Every first_* field and every now_* field is declared not null, so a record needs both
    // groups filled before it is persisted. Only the fail_* group may stay null.
    public Integer getFirstElapsed() {
        return firstElapsed;
    }

    public Float getFirstTemp() {
        return firstTemp;
    }

    // Power is stored as a String in all three groups, while temperature and computing power are
    // Float, so callers that compare power values must parse them first.
    public String getFirstPs() {
        return firstPs;
    }

    public Float getFirstGhsspd() {
        return firstGhsspd;
    }

    // Stays null until a value is set. The fail_* columns are the only reading columns declared
    // nullable.
    public Integer getFailElapsed() {
        return failElapsed;
    }

    public Float getFailTemp() {
        return failTemp;
    }

    public String getFailPs() {
        return failPs;
    }

    public Float getFailGhsspd() {
        return failGhsspd;
    }

    // Setting a now_* field replaces the stored value. The first_* and fail_* fields are separate
    // columns and these setters do not touch them.
    public Integer getNowElapsed() {
        return nowElapsed;
    }

    public Float getNowTemp() {
        return nowTemp;
    }

    public String getNowPs() {
        return nowPs;
    }

    public Float getNowGhsspd() {
        return nowGhsspd;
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

    public void setStrategyNo(final String strategyNo) {
        this.strategyNo = strategyNo;
    }

    // globalCode is unique in this table, so setting a code that another record already holds
    // makes the write fail on the goverclock_record_lobal_code constraint.
    public void setGlobalCode(final String globalCode) {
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

    // dna and sn are the only identity columns that may be null. Neither is unique, so apart from
    // sysSeqNum only globalCode identifies one record.
    public void setDna(final String dna) {
        this.dna = dna;
    }

    public void setSn(final String sn) {
        this.sn = sn;
    }

    // Replaces the counter outright; this class does no incrementing, so callers must read the
    // current value, add to it and set the result.
    public void setWattFailNum(final Integer wattFailNum) {
        this.wattFailNum = wattFailNum;
    }

    public void setGhsspdFailNum(final Integer ghsspdFailNum) {
        this.ghsspdFailNum = ghsspdFailNum;
    }

    public void setRestartNum(final Integer restartNum) {
        this.restartNum = restartNum;
    }

    public void setOverclockStatus(final Integer overclockStatus) {
        this.overclockStatus = overclockStatus;
    }

    public void setStandardStatus(final Integer standardStatus) {
        this.standardStatus = standardStatus;
    }

    public void setFirstElapsed(final Integer firstElapsed) {
        this.firstElapsed = firstElapsed;
    }

    public void setFirstTemp(final Float firstTemp) {
        this.firstTemp = firstTemp;
    }

    public void setFirstPs(final String firstPs) {
        this.firstPs = firstPs;
    }

    public void setFirstGhsspd(final Float firstGhsspd) {
        this.firstGhsspd = firstGhsspd;
    }

    public void setFailElapsed(final Integer failElapsed) {
        this.failElapsed = failElapsed;
    }

    public void setFailTemp(final Float failTemp) {
        this.failTemp = failTemp;
    }

    public void setFailPs(final String failPs) {
        this.failPs = failPs;
    }

    public void setFailGhsspd(final Float failGhsspd) {
        this.failGhsspd = failGhsspd;
    }

    public void setNowElapsed(final Integer nowElapsed) {
        this.nowElapsed = nowElapsed;
    }

    public void setNowTemp(final Float nowTemp) {
        this.nowTemp = nowTemp;
    }

    public void setNowPs(final String nowPs) {
        this.nowPs = nowPs;
    }

    public void setNowGhsspd(final Float nowGhsspd) {
        this.nowGhsspd = nowGhsspd;
    }

    public void setCreateTime(final String createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final String updateTime) {
        this.updateTime = updateTime;
    }
}
