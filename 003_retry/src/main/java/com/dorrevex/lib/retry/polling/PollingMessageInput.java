package com.dorrevex.lib.retry.polling;

import lombok.Data;

import java.util.Map;

/**
 * 轮询重试的请求消息体
 */
@Data
public class PollingMessageInput {

    /**
     * 请求地址
     */
    private String url;

    /**
     * 请求头
     */
    private Map<String, String> headers;

    /**
     * 请求体
     */
    private String body;

    /**
     * 客户端上送 流水号
     */
    private String keyId;
}
