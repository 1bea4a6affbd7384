/*
 * Static lookups of messages from the i18n/messages bundles, read as UTF-8. Each lookup uses the
 * locale that LocaleContextHolder holds for the current thread.
 */
package com.dorrevex.share.utils;

import com.dorrevex.share.common.enums.EnumResultCode;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ResourceBundleMessageSource;
import org.springframework.stereotype.Component;

/**
 * 国际化工具
 */

@Component
public class I18nUtil {

    private static final ResourceBundleMessageSource MESSAGE_SOURCE;

    public static String message(String code) {
        // No default message is passed, so an unknown code throws NoSuchMessageException.
        return MESSAGE_SOURCE.getMessage(code, null, LocaleContextHolder.getLocale());
    }

    public static String message(EnumResultCode resultCode) {
        // Looks up by the numeric result code converted to a string.
        return MESSAGE_SOURCE.getMessage(String.valueOf(resultCode.getCode()), null, LocaleContextHolder.getLocale());
    }

    public static String message(String code, Object[] args) {
        return MESSAGE_SOURCE.getMessage(code, args, LocaleContextHolder.getLocale());
    }


    static {
        // Built in a static initializer, so the static methods work without any Spring context.
        MESSAGE_SOURCE = new ResourceBundleMessageSource();
        MESSAGE_SOURCE.setDefaultEncoding("UTF-8");
        MESSAGE_SOURCE.setBasenames("i18n/messages");
    }
}
