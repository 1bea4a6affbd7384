/*
 * Maps one alert-notification setting in m_notify_user_table, holding the email recipients, CC
 * list and robot group URLs for a notification type on one farm; the unique constraint allows one
 * row per notify_type and farm_code pair. With @DynamicInsert and @DynamicUpdate, Hibernate writes
 * only non-null columns on insert and only changed columns on update. onCreate stamps createTime
 * before the first insert; there is no update hook.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

import lombok.Data;

/**
 * 告警设置，用于告警通知发送，分配通知对象
 */
@Data
@Entity
@Table(name = "m_notify_user_table",
        uniqueConstraints = {@UniqueConstraint(name = "notify_uid", columnNames = {"notify_type", "farm_code"})})
@DynamicInsert
@DynamicUpdate
public class NotifyUserTable implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "id")
    private Long id;

    /**
     * 通知类型
     */
    @Column(name = "notify_type", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer notifyType = 1;

    /**
     * 矿场代码
     */
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";

    /**
     * 邮件收件人
     */
    @Column(name = "emails", length = 3000)
    private String emails;

    /**
     * 邮件抄送人
     */
    @Column(name = "emails_cc", length = 3000)
    private String emailsCc;

    /**
     * 机器人群组地址
     */
    @Column(name = "robot_urls", length = 3000)
    private String robotUrls;

    /**
     * 状态
     */
    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 1")
    private Integer status = 1;

    /**
     * 创建时间
     */
    @Column(name = "create_time", nullable = false, columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String createTime;

    @Transient
    private String farmName;

    // Not persisted: Hibernate leaves it null on loaded rows and ignores it on save, like the
    // other transient fields.
    @Transient
    private List<String> emailList;

    @Transient
    private List<String> robotList;

    @Transient
    private List<String> farmCodes;

    // Filling createTime here gives the row this JVM's local time in yyyy-MM-dd HH:mm:ss form, not
    // the column default, which dynamic insert would otherwise apply for a null value; a preset
    // value is kept.
    @PrePersist
    protected void onCreate() {
        if (createTime == null) {
            this.createTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }
}
