/*
 * Immutable pair of an integer response code and its message, read through Lombok getters and
 * printed by toString.
 */
package com.dorrevex.lib.response.entity;

import lombok.Getter;
import lombok.ToString;

/**
 * 接口响应码及其描述
 */
@Getter
@ToString
public class ApiCodeMessageItem {

    private final Integer code;

    private final String message;

    public ApiCodeMessageItem(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
