/*
 * Maps rows of m_pool_total, each holding a pool's online and invalid miner counts and its hash
 * rate for one farm, keyed by a generated id and indexed on farm_code for per-farm lookups. The
 * class has no lifecycle callbacks, so cdate and mdate come only from the column defaults or from
 * values the caller sets.
 */
package com.dorrevex.share.common.entities.mysql.statistic;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import lombok.Data;
import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * DynamicInsert leaves null fields out of the INSERT, so an unset poolMid, cdate or mdate takes
 * its column default. DynamicUpdate writes only the columns that changed. Nothing here refreshes
 * mdate on update, so a caller that wants it current must set it, and cdate is never written by an
 * UPDATE because it is marked not updatable.
 */
@Entity
@DynamicInsert
@DynamicUpdate
@Table(name = "m_pool_total", indexes = {
        @Index(name = "index_farm_code_pool_total", columnList = "farm_code")
})
@Data
public class PoolTotalTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * 矿池org mid
     */
    @Column(name = "pool_mid", columnDefinition = "TEXT DEFAULT ''", length = 36)
    private String poolMid;

    /**
     * 场区标识
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    /**
     * 在线矿机
     */
    @Column(name = "online_miner", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer onlineMiner;

    @Column(name = "invalid_miner", nullable = false, columnDefinition = "INTEGER DEFAULT 0")
    private Integer invalidMiner;

    @Column(name = "pool_hash", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal poolHash;

    /**
     * 创建时间
     */
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (strftime('%Y-%m-%d %H:%M:%S', 'now'))", updatable = false)
    private String cdate;

    /**
     * 修改时间
     */
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (strftime('%Y-%m-%d %H:%M:%S', 'now'))")
    private String mdate;

    // Overrides the toString that Lombok's @Data would generate, since Lombok skips its own when
    // one is written. Any new field must be added here by hand or it will not appear in the
    // output.
    @Override
    public String toString() {
        return "PoolTotalTable{" +
                "id=" + id +
                ", poolMid='" + poolMid + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", onlineMiner=" + onlineMiner +
                ", invalidMiner=" + invalidMiner +
                ", poolHash=" + poolHash +
                ", cdate='" + cdate + '\'' +
                ", mdate='" + mdate + '\'' +
                '}';
    }
}
