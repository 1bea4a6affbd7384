/*
 * JPA entity for m_card: each card is keyed by a string id of up to 36 characters and carries a
 * default sort position and a default visibility flag. The field initialisers (0 and true) mirror
 * the column defaults, so a new object holds the same values as a row inserted without them.
 */
package com.dorrevex.share.common.entities.mysql.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

/**
 * 首页卡片表
 */
@Data
@Entity
@Table(name = "m_card")
public class Card implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 卡片id
     */
    @Id
    @Column(name = "id", length = 36)
    private String id;

    /**
     * 默认排序
     */
    @Column(name = "default_order", columnDefinition = "INTEGER DEFAULT 0")
    private Integer defaultOrder = 0;

    /**
     * 默认是否显示
     */
    @Column(name = "default_show", columnDefinition = "INTEGER DEFAULT 1")
    private Boolean defaultShow = true;
}
