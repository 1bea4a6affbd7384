/*
 * Hash-rate data reported by a mining pool, keyed by poolMid and tagged with a farm code. It
 * carries a list of per-worker figures, and PoolHashDataMemoryRepository stores it in memory under
 * poolMid.
 */
package com.dorrevex.share.common.entities.redis.minerdata;

import java.io.Serializable;
import java.util.List;

import org.springframework.data.annotation.Id;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 矿池算力数据
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class PoolHashData implements Serializable {


    /**
     * Key under which PoolHashDataMemoryRepository stores the object; save rejects null here.
     */
    @Id
    private String poolMid;

    private String farmCode;

    // 工人属性
    private List<Worker> worker;

    /**
     * Per-worker figures whose primitive fields default to 0 when not set, unlike the outer
     * class's fields, which default to null.
     */
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    @Data
    public static class Worker {
        private String workerName; //矿机逻辑编号 不带后缀
        private double hashRate; //算力
        private double dayHashRate; //平均算力
        private double rejectRatio; //拒绝率
        private  long lastShareTime;//最后一次有效份额时间
    }

    @Override
    public String toString() {
        return "PoolHashData{" +
                "poolMid='" + poolMid + '\'' +
                ", farmCode='" + farmCode + '\'' +
                ", worker=" + worker +
                '}';
    }
}
