/*
 * Maps m_miner_sn, which links a miner serial number to its dna and stock product id, all of them
 * required; the class is marked deprecated. cdate and mdate are filled at insert if they are null,
 * and mdate is refreshed on every update.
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

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

import lombok.Data;

@Deprecated
@Data
@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "m_miner_sn")
public class MinerSnTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    @Column(name = "sn", nullable = false, length = 50)
    private String sn;

    @Column(name = "dna", nullable = false, length = 50)
    private String dna;

    @Column(name = "stock_product_id", nullable = false, length = 50)
    private String stockProductId;

    /**
     * The database default only takes effect when the insert leaves this column out, and onCreate
     * normally fills it first.
     */
    @Column(name = "cdate", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @Column(name = "mdate", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = java.time.LocalDateTime.now().format(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = java.time.LocalDateTime.now().format(
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @PreUpdate
    protected void onUpdate() {
        mdate = java.time.LocalDateTime.now().format(
                java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public String toString() {
        return "MinerSnTable{" +
                "id=" + id +
                ", sn='" + sn + '\'' +
                ", dna='" + dna + '\'' +
                ", stockProductId='" + stockProductId + '\'' +
                ", cdate=" + cdate +
                ", mdate=" + mdate +
                '}';
    }
}
