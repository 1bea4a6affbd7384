/*
 * Runs a fixed schedule of HTTP POST attempts for one request and hands the first successful
 * response, or a failure notice, to a subclass through asyncRetryResponse. pollingOrder submits
 * one task per request to a shared pool, and that task queues a copy of the request for each delay
 * in POLLING_TIMES. It then takes the copies in due order and posts them until one returns status
 * 200. checkThreadPool runs before each submission and at the end of each task, logging pool
 * counts and moving the core size up or down by 10.
 */
package com.dorrevex.lib.retry.base;

import cn.hutool.http.HttpResponse;
import cn.hutool.http.HttpStatus;
import cn.hutool.http.HttpUtil;

import com.dorrevex.lib.retry.polling.DelayMessage;
import com.dorrevex.lib.retry.polling.PollingMessageInput;
import com.dorrevex.lib.retry.polling.PollingMessageOutput;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 轮询重试抽象基类
 */
public abstract class BasePollingRetry {

    private static final Logger log = LoggerFactory.getLogger(BasePollingRetry.class);

    /**
     * The pool starts with 20 core threads and has no practical maximum, and extra threads idle
     * for 10 seconds are released. The SynchronousQueue holds no tasks, so each submitted task is
     * handed straight to a thread.
     */
    private final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            20,
            Integer.MAX_VALUE,
            10,
            TimeUnit.SECONDS,
            new SynchronousQueue<>(),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Delays in seconds, from 3 seconds up to 43200 (12 hours); each entry gives one attempt, nine
     * in all.
     */
    private static final int[] POLLING_TIMES = {3, 30, 60, 120, 240, 600, 3600, 7200, 43200};

    /**
     * 轮询
     */
    protected void pollingOrder(PollingMessageInput pollingMessageInput) {
        checkThreadPool();
        threadPoolExecutor.execute(() -> {
            // 创建延时队列
            DelayQueue<DelayMessage<PollingMessageInput>> delayQueue = new DelayQueue<>();
            for (int time : POLLING_TIMES) {
                // Each delay gets its own copy of the input.
                PollingMessageInput pollingRequestMessage = new PollingMessageInput();
                pollingRequestMessage.setUrl(pollingMessageInput.getUrl());
                pollingRequestMessage.setHeaders(pollingMessageInput.getHeaders());
                pollingRequestMessage.setBody(pollingMessageInput.getBody());
                pollingRequestMessage.setKeyId(pollingMessageInput.getKeyId());
                // 添加延时消息,time 秒后到期
                delayQueue.put(new DelayMessage<>(time, TimeUnit.SECONDS, pollingRequestMessage));
            }
            // Equals the number of delays, 9, because no message has been taken yet.
            int length = delayQueue.size();

         
            int failNum = 0;
            for (int i = 0; i < length; i++) {
                DelayMessage<PollingMessageInput> delayMessage = null;
                try { 
                    // Blocks until the message with the nearest due time expires, so attempts run
                    // in ascending delay order.
                    delayMessage = delayQueue.take();
                    log.info("接受数据【{}】，第{}次轮询", delayMessage.getData(), i + 1);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so the thread keeps its interrupted status.
                    Thread.currentThread().interrupt();
                    log.error("延时队列在等等时被中断", e);
                }
                try {
                    assert delayMessage != null;
                    // Posts the body with the caller's headers, and the second argument asks that
                    // existing headers are not overridden; each attempt waits at most 10000 ms.
                    HttpResponse response = HttpUtil.createPost(delayMessage.getData().getUrl()).headerMap(delayMessage.getData().getHeaders(), false).body(delayMessage.getData().getBody()).timeout(10000).execute();  //检查状态码
                    if (HttpStatus.HTTP_OK == response.getStatus()) {
                        //获得响应的消息文本
                        String body = response.body();
                        log.info("发送keyId为[{}]的数据,在第{}次中请求成功,其中响应的数据是:[{}]", pollingMessageInput.getKeyId(), (i + 1), body);
                        // 异步处理响应数据
                        asyncRetryResponse(new PollingMessageOutput(
                                pollingMessageInput.getKeyId(),
                                body));
                        // 如果请求成功，则清空队列，跳出循环
                        delayQueue.clear();
                        // Stops polling after the first success, so failNum stays below length and
                        // the failure notice is not sent.
                        break;
                    } else {
                        // Any status other than 200 counts as a failed attempt, including other
                        // 2xx codes.
                        failNum++;
                        log.error("keyId为[{}]的数据,在重试第[{}]次中,响应报文头状态码异常：[HttpStatus={}],继续该keyId重试请求", pollingMessageInput.getKeyId(), (i + 1), response.getStatus());
                    }
                } catch (Exception e) {
                    failNum++;
                    log.info("发送keyId为[{}]的数据,重试第[{}]次,请求失败:{}", pollingMessageInput.getKeyId(), (i + 1), e.getMessage());
                }
            }
            // 如果所有轮询请求都失败，则返回客户端空消息，通知客户端失败
            if (failNum == length) {
                // Reached only when every one of the 9 attempts failed; the empty response body
                // tells the client the request failed.
                asyncRetryResponse(new PollingMessageOutput(
                        pollingMessageInput.getKeyId(),
                        ""));
                log.error("重试[{}]次后仍请求失败,通知客户端请求失败", failNum);
            }
            checkThreadPool();
        });
    }

    private void checkThreadPool() {
        int activeCount = threadPoolExecutor.getActiveCount();
        int corePoolSize = threadPoolExecutor.getCorePoolSize();
        int maximumPoolSize = threadPoolExecutor.getMaximumPoolSize();
        int queueSize = threadPoolExecutor.getQueue().size();
        log.info("负责轮询的线程池活动线程数{}，核心线程数{}，最大线程数{}，队列任务数{}",activeCount, corePoolSize, maximumPoolSize, queueSize);
        // Example: with core 20 and 11 active threads, 11 > 10 and 30 is below the maximum, so
        // core becomes 30.
        if (activeCount > corePoolSize - 10 && corePoolSize + 10 < maximumPoolSize) {
            threadPoolExecutor.setCorePoolSize(corePoolSize + 10);
            log.info("负责轮询的线程池核心线程数扩容10");
        }
        // Example: with core 40, fewer than 15 active threads shrinks core to 30; with core 20 the
        // limit is -5, so it never shrinks.
        if (activeCount < corePoolSize - 25) {
            threadPoolExecutor.setCorePoolSize(corePoolSize - 10);
            log.info("负责轮询的线程池核心线程数缩容10");
        }
    }

    /**
     * 重试请求
     */
    protected abstract void retryRequest(PollingMessageInput pollingMessageInput);

    /**
     * 异步重试响应客户端
     */
    protected abstract void asyncRetryResponse(PollingMessageOutput pollingMessageOutput);

}
