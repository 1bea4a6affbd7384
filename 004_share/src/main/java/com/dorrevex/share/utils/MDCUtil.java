/*
 * Puts a fresh request id into the SLF4J MDC of the current thread so log lines can be correlated,
 * and clears it again.
 */
package com.dorrevex.share.utils;

import com.dorrevex.share.common.constant.CommonConstant;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.MDC;

/**
 * MDC 工具类，用于链路追踪
 */
public class MDCUtil {

    /**
     * 入栈
     *
     * @param request HTTP 请求
     */
    public static void pushMDC(HttpServletRequest request) {
        // Clearing first drops every key left on a reused thread, not only the request id; the
        // request argument is never read.
        MDC.clear();
        // The id is a random UUID with its hyphens removed, which leaves 32 hex characters.
        MDC.put(CommonConstant.REQUEST_ID, UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * 入栈
     */
    public static void pushMDC() {
        MDC.clear();
        MDC.put(CommonConstant.REQUEST_ID, UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * 清除MDC
     */
    public static void clearMDC() {
        MDC.clear();
    }
}
