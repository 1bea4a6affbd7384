/*
 * Serializable response envelope holding a code, a message, arbitrary data and, for paged results,
 * a total count; Lombok @Data supplies accessors, equals and hashCode.
 */
package com.dorrevex.share.model.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class RetResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 返回码
     */
    private Integer code;

    /**
     * 返回消息
     */
    private String msg;

    /**
     * 返回数据
     */
    private Object data;

    /**
     * 分页总数
     */
    private Long pageTotal;
}
