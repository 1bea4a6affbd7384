/*
 * JPA entity for miner_ip_record, one row per stored record, with an identity-generated serial
 * number, a required farm code, a required numeric time key and a required insertion time as text.
 * Indexes on farm_code and time_key serve lookups by farm and by time. No callback fills cdate
 * here, so callers set it before saving, or the not-null column rejects the row.
 */
package com.dorrevex.share.common.entities.redis.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import lombok.Data;

/**
 * 矿机IP记录
 */
@Entity
@Table(name = "miner_ip_record",
        indexes = {
                @Index(name = "idx_miner_ip_record_farm_code", columnList = "farm_code"),
                @Index(name = "idx_miner_ip_record_time_key", columnList = "time_key")
        })
@Data
public class MinerIpRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 序列号
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "serialno")
    private Long serialno;

    /**
     * 场码
     */
    @Column(name = "farm_code", length = 20, nullable = false)
    private String farmCode;

    /**
     * 时间戳
     */
    @Column(name = "time_key", length = 50, nullable = false)
    private Long timeKey;

    /**
     * 入库时间
     */
    @Column(name = "cdate", length = 200, nullable = false)
    private String cdate;

}
