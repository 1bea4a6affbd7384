/*
 * A JPA entity for m_miner_log_record, which stores the raw log text of one miner. Each row is
 * keyed by farm code, NUC code and miner IP, and the index on miner_ip serves lookups by address.
 * The no-argument constructor is there for JPA. Callers use the four-argument constructor, which
 * leaves recordId null so the identity column assigns it at insert. The entity has no timestamp or
 * callbacks.
 */
package com.dorrevex.share.common.entities.mysql.record;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 矿机日志信息
 */
@Entity
@Table(name = "m_miner_log_record", indexes = {
        @Index(name = "m_miner_log_record_miner_ip_IDX", columnList = "miner_ip")
})
@Data
@NoArgsConstructor
public class MinerLogRecordTable implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键ID,自动递增
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "record_id")
    private Long recordId;

    /**
     * 矿场编码
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * NUC编码
     */
    @Column(name = "nuc_code", nullable = false, length = 36)
    private String nucCode;

    /**
     * 矿机IP地址
     */
    @Column(name = "miner_ip", nullable = false, length = 50)
    private String minerIp;

    /**
     * 矿机日志
     */
    @Column(name = "miner_log", columnDefinition = "TEXT")
    private String minerLog;

    /**
     * 构造函数
     */
    public MinerLogRecordTable(String farmCode, String nucCode, String minerIp, String minerLog) {
        // These assignments are made without checks. farmCode, nucCode and minerIp map to
        // non-nullable columns, so nulls passed here cause the insert to be refused.
        this.farmCode = farmCode;
        this.nucCode = nucCode;
        this.minerIp = minerIp;
        this.minerLog = minerLog;
    }

    // The output includes the whole minerLog value, so printing a row can produce very long text.
    @Override
    public String toString() {
        return "MinerLogRecord{" +
                "recordId=" + recordId +
                ", farmCode='" + farmCode + '\'' +
                ", nucCode='" + nucCode + '\'' +
                ", minerIp='" + minerIp + '\'' +
                ", minerLog='" + minerLog + '\'' +
                '}';
    }
}
