/*
 * JPA entity for m_user_card linking a card configuration row, keyed by a string id, to the user
 * it belongs to. user_id is required and indexed so one user's rows can be found without a full
 * scan.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.Table;

import lombok.Data;

/**
 * 用户卡片配置表
 */
@Data
@Entity
@Table(name = "m_user_card", indexes = @Index(name = "index_user_card_user_id", columnList = "user_id"))
public class UserCard implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id has no generation strategy, so it must be assigned before the entity is persisted.
     */
    @Id
    @Column(name = "id", length = 36)
    private String id;

    /**
     * 用户id
     */
    @Column(name = "user_id", nullable = false, length = 36)
    private String userId;
}
