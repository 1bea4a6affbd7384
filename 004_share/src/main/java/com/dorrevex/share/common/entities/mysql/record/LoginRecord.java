/*
 * JPA entity for m_login_record storing who logged in, how, and when they logged in and out, with
 * times kept as text. onCreate stamps the login time on first insert if it is missing, and the
 * explicit setter stamps the logout time when given null.
 */
package com.dorrevex.share.common.entities.mysql.record;

import com.fasterxml.jackson.annotation.JsonFormat;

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

/**
 * 登录记录表
 */
@Data
@Entity
@Table(name = "m_login_record")
public class LoginRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated by the database on insert; null on a new object.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "login_id")
    private Long loginId;

    /**
     * 登录账号
     */
    @Column(name = "login_user", length = 50)
    private String loginUser;

    /**
     * 登录方式
     */
    @Column(name = "login_type", length = 20)
    private String loginType;

    /**
     * 登录时间
     */
    @JsonFormat
    @Column(name = "login_time", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String loginTime;

    /**
     * 登出时间
     */
    @JsonFormat
    @Column(name = "logout_time")
    private String logoutTime;

    @PrePersist
    protected void onCreate() {
        // Only a missing login time is filled, so a time recorded by the caller is kept.
        if (loginTime == null) {
            loginTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    /** 登出时间为空时记为当前时间 */
    public void setLogoutTime(String logoutTime) {
        // This setter takes the place of the one @Data would generate. Calling it with null marks
        // the logout as happening now, so the field cannot be cleared to null through this setter.
        this.logoutTime = logoutTime != null ? logoutTime : LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
