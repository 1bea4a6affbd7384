/*
 * JPA entity for one row of the m_client_user table, with Lombok generating accessors,
 * equals/hashCode, constructors and a builder. Builder defaults and field initialisers supply the
 * company name, fee and status defaults. Persistence lifecycle callbacks stamp creation and
 * modification times as formatted text.
 */
package com.dorrevex.share.common.entities.mysql.client;

import java.io.Serializable;
import java.math.BigDecimal;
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

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The named unique constraint makes the database reject a second row with the same
 * client_user_mid.
 */
@Entity
@Table(name = "m_client_user", uniqueConstraints = {
        @UniqueConstraint(name = "client_user_client_user_mid", columnNames = "client_user_mid")
})
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MClientUser implements Serializable {
    private static final long serialVersionUID = 1L;
    
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "client_user_id")
    private Integer clientUserId;
    
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;
    
    @Column(name = "client_user_name", nullable = false, length = 36)
    private String clientUserName;
    
    @Column(name = "mobile", nullable = false, length = 11)
    private String mobile;
    
    // @Builder.Default keeps "-" when the builder omits this field; without it the builder would
    // leave null, while the no-arg constructor would still apply the initialiser.
    @Column(name = "company_name", length = 48, columnDefinition = "TEXT DEFAULT '-'")
    @Builder.Default
    private String companyName = "-";
    
    @Column(name = "electricity_fees", nullable = false, columnDefinition = "REAL DEFAULT 0.000000")
    @Builder.Default
    private BigDecimal electricityFees = BigDecimal.ZERO;
    
    // Unlike status, type has no default, so callers must set it before persisting because the
    // column is non-null.
    @Column(name = "type", nullable = false)
    private Integer type;
    
    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    @Builder.Default
    private Integer status = 1;
    
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;
    
    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;
    
    // Fills only null timestamps, so values a caller set explicitly survive insertion; both use
    // local time in yyyy-MM-dd HH:mm:ss form.
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
    
    // Overwrites mdate on every update regardless of its current value, and leaves cdate
    // untouched.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
