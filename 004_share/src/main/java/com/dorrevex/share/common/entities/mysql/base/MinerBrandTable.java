/*
 * Maps m_miner_brand, a lookup of miner brands keyed by a generated integer id, with brand_code
 * kept unique by the miner_brand_code constraint. Lifecycle callbacks stamp cdate once at insert
 * and refresh mdate on every update, both as local-time text in yyyy-MM-dd HH:mm:ss form.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

@Data
@Entity
@Table(name = "m_miner_brand", uniqueConstraints = {@UniqueConstraint(name = "miner_brand_code", columnNames = "brand_code")})
public class MinerBrandTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "miner_brand_id")
    private Integer minerBrandId;

    // Unlike brand_name, this column is not marked as non-nullable, yet the unique constraint
    // still applies to any value given.
    @Column(name = "brand_code", length = 20)
    private String brandCode;

    @Column(name = "brand_name", nullable = false, length = 50)
    private String brandName;

    @Column(name = "cdate", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @Column(name = "mdate", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    /**
     * 애플리케이션 레벨에서 타임스탬프 설정
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = java.time.LocalDateTime.now().format(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // Both stamps are set only when they are null, so a caller may supply its own times for an
        // insert.
        if (mdate == null) {
            mdate = java.time.LocalDateTime.now().format(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Overwrites mdate unconditionally, so any value the caller set before an update is
        // replaced.
        mdate = java.time.LocalDateTime.now().format(
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
