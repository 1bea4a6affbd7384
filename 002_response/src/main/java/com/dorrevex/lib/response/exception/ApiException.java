/*
 * Represents a failed API call as a checked exception that carries a numeric code, a user-facing
 * message and an optional developer message (selfMsg). Constructors that take no code fall back to
 * DEFAULT_ERROR's code (999999). Lombok generates getters and setters, and the setters return this
 * so calls can be chained.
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
 * ApiException<接口请求异常>
 */
@Getter
@Setter
@Accessors(chain = true)
@ToString
@NoArgsConstructor
public class ApiException extends Exception {

    private Integer code;

    /**
     * The Lombok getMessage() returns this field and overrides Throwable's, so setMessage changes
     * what getMessage reports, while the text passed to super stays as it was.
     */
    private String message;

    /**
     * This stays null unless it is set by the two-String constructor, ofSelfMsg or setSelfMsg.
     */
    private String selfMsg;

    public ApiException(Integer code, String message, Throwable e) {
        super(message, e);
        this.code = code;
        this.message = message;
    }

    /**
     * 简易构造器，异常code默认使用错误代码
     */
    public ApiException(String message) {
        super(message);
        this.code = ApiCodeConstants.DEFAULT_ERROR.getCode();
        this.message = message;
    }

    /**
     * 简易构造器，异常code使用自定义
     */
    public ApiException(ApiCodeMessageItem codeMessageItem, Throwable e) {
        // A null item throws NullPointerException here, before any field is set.
        this(codeMessageItem.getCode(), codeMessageItem.getMessage(), e);
    }

    /**
     * 简易构造器，异常code默认使用错误代码
     */
    public ApiException(String message, Throwable e) {
        super(message, e);
        this.code = ApiCodeConstants.DEFAULT_ERROR.getCode();
        this.message = message;
    }

    /**
     * 初始化一个具有自定义msg 用于开发者调用
     *
     * @param message 展示给用级别的描述
     * @param selfMsg 开发者定义的透传msg
     */
    public ApiException(String message, String selfMsg) {
        super(message);
        this.code = ApiCodeConstants.DEFAULT_ERROR.getCode();
        this.message = message;
        this.selfMsg = selfMsg;
    }

    /**
     * 创建一个仅携带selfMsg的 ApiException
     *
     * @param selfMsg 自定义描述
     * @return 创建的新的ApiException
     */
    public static ApiException ofSelfMsg(String selfMsg) {
        // The same text fills both message and selfMsg, and the code defaults; for example,
        // ofSelfMsg("x") gives code 999999, message "x" and selfMsg "x".
        return new ApiException(selfMsg, selfMsg);
    }

}
