/*
 * Unchecked business-rule exception; the second constructor keeps the underlying exception as its
 * cause.
 */
package com.dorrevex.station.message.common.bean;

/***
 * 业务异常
 */
public class BizException extends RuntimeException {

    public BizException(String message) {
        super(message);
    }

    public BizException(Exception cause, String message) {
        super(message, cause);
    }
}
