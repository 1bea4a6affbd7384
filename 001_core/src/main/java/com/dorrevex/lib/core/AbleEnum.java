/*
 * Pairs each of two states with an Integer code, DISABLE 0 and ABLE 1.
 */
package com.dorrevex.lib.core;

public enum AbleEnum {
    DISABLE(0),
    ABLE(1);
    private Integer code;

    AbleEnum(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return this.code;
    }
}
