/*
 * Unchecked exception carrying an integer code and a message passed through I18nUtil.message
 * before storage, built either from a raw code and message key or from an EnumResultCode.
 * getMessage returns the stored text, the same text given to the superclass.
 */
package com.dorrevex.share.exceptions;

import com.dorrevex.share.common.enums.EnumResultCode;
import com.dorrevex.share.utils.I18nUtil;

public class ParamException extends RuntimeException {
    private  int    code;
    private  String message;

    public ParamException(final int code, final String message) {
        super(I18nUtil.message(message));
        this.code = code;
        this.message = I18nUtil.message(message);
    }

    public ParamException(final EnumResultCode resultCode) {
        super(I18nUtil.message(resultCode));
        this.code = resultCode.getCode();
        this.message = I18nUtil.message(resultCode);
    }

    public int getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
