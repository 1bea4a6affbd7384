/*
 * Holds what is returned to the client: the key id it sent, and the response body, which is empty
 * when polling failed.
 */
package com.dorrevex.lib.retry.polling;

import lombok.Data;

/**
 * 轮询重试的响应消息体
 */
@Data
public class PollingMessageOutput {

    /**
     * 客户端上送 流水号
     */
    private String keyId;

    /**
     * 响应数据
     */
    private String responseBody;

    public PollingMessageOutput(String keyId, String responseBody) {
        this.keyId = keyId;
        this.responseBody = responseBody;
    }
}
