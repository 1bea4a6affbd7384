/*
 * Wraps a payload for a delay queue. The expiry is fixed in nanoseconds when the message is built,
 * and getDelay reports the time left, which turns negative once the message is due. compareTo
 * orders messages so the one due soonest sorts first.
 */
package com.dorrevex.lib.retry.polling;

import lombok.Getter;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * 延时队列中的消息，到期时间在创建时确定
 */
public class DelayMessage<T> implements Delayed {

    /**
     * 到期时间（纳秒）
     */
    private final long expireTime;

    @Getter
    private final T data;

    public DelayMessage(long delay, TimeUnit unit, T data) {
        // Uses the monotonic System.nanoTime, so wall-clock changes don't move the expiry; a delay
        // of 2 SECONDS adds 2,000,000,000 ns to the current reading.
        this.expireTime = System.nanoTime() + unit.toNanos(delay);
        this.data = data;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return unit.convert(expireTime - System.nanoTime(), TimeUnit.NANOSECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        return Long.compare(getDelay(TimeUnit.NANOSECONDS), other.getDelay(TimeUnit.NANOSECONDS));
    }
}
