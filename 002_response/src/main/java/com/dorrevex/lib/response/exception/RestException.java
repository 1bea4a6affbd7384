/*
 * Extends ApiException with an HTTP status that a REST layer can report next to the API code. Each
 * constructor ends in one that calls super(code, message, cause) and then stores the status.
 */
package com.dorrevex.lib.response.exception;

import com.dorrevex.lib.response.constants.ApiCodeConstants;
import com.dorrevex.lib.response.entity.ApiCodeMessageItem;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * RestException<Rest接口请求异常>(常用于Rest 接口基于 http status 的请求状态的反馈)
 */
@Getter
@Setter
@Accessors(chain = true)
@ToString
@NoArgsConstructor
public class RestException extends ApiException {
    /**
     * This is 0 after the no-args constructor.
     */
    private int httpStatus;

    public RestException(int httpStatus, ApiCodeMessageItem errorCode, Throwable e) {
        this(httpStatus, errorCode.getCode(), errorCode.getMessage(), e);
    }

    public RestException(ApiCodeMessageItem errorCode, Throwable e) {
        // The status defaults to 200, so the failure is shown by the code, not by the HTTP status.
        this(200, errorCode, e);
    }

    public RestException(int httpStatus, Integer code, String message, Throwable e) {
        super(code, message, e);
        this.httpStatus = httpStatus;
    }

    public RestException(int httpStatus, String message, Throwable e) {
        // No code is given here, so the default error code 999999 is used.
        super(ApiCodeConstants.DEFAULT_ERROR.getCode(), message, e);
        this.httpStatus = httpStatus;
    }
}
