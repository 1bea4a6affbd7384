/*
 * Maps one row of m_client_elect_price_recond to a JPA entity that records an electricity price,
 * as text, against a farm code with a creation timestamp.
 */
package com.dorrevex.share.common.entities.mysql.client;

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

import lombok.Data;

@Data
@Entity
@Table(name = "m_client_elect_price_recond")
public class MClientElectPriceRecond implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Integer id;

    /**
     * 电价
     */
    @Column(name = "elect_price", nullable = false, length = 36)
    private String electPrice;

    /**
     * 场所Code
     */
    @Column(name = "farm_code", nullable = false, length = 36)
    private String farmCode;

    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    /**
     * Sets cdate to the current local time as yyyy-MM-dd HH:mm:ss, only when it is still null
     * before insert. The class has no update callback, so it never changes cdate afterwards.
     */
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
