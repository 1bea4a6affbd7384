/*
 * Wraps a Spring RedisTemplate in two helpers. One is an atomic counter increment that turns
 * failures into BizException and releases the thread-bound connection afterwards. The other sets a
 * key's expiry and reports failure as false instead of throwing.
 */
package com.dorrevex.station.message.common.utils;

import com.dorrevex.station.message.common.bean.BizException;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.data.redis.core.RedisConnectionUtils;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Component;

/***
 * redis通用工具
 */
@Component
public class RedisUtil {

    @Resource
    private RedisTemplate<String,Object> redisTemplate;

    /**
     * 递增
     * @param key 键
     * @param delta 递增因子
     * @return 自增后的结果
     */
    public Long incr(String key, Integer delta) {
        try {
            // A negative delta is rejected before Redis is called. A null delta fails on unboxing
            // and is wrapped as an increment failure. The catch rethrows this BizException as it
            // is rather than wrapping it again.
            if (delta < 0) {
                throw new BizException("递增因子必须大于0");
            }else {
                return redisTemplate.opsForValue().increment(key, delta);
            }
        } catch (Exception e) {
            throw e instanceof BizException ? (BizException) e : new BizException(e, "递增失败: " + key);
        }finally {
            //必须关闭链接
            RedisConnectionUtils.unbindConnection(Objects.requireNonNull(redisTemplate.getConnectionFactory()));
        }
    }

    /**
     * redis设置超时时间
     * @param key 键
     * @param time 时间(秒)
     */
    public boolean expire(String key,long time){
        try {
            // A time of zero or less skips the call but still returns true, so true does not prove
            // that an expiry was set; only an exception from the template gives false.
            if(time>0){
                redisTemplate.expire(key, time, TimeUnit.SECONDS);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
