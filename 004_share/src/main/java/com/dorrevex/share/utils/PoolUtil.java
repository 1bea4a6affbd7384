/*
 * Reads pool records and each farm's pool statistics through two repositories, and turns empty
 * results into zero defaults. getPool looks up a pool by id among rows whose status is 1.
 * getPoolHashRate and getOnlineMiner each query the farm's newest statistics row by cdate on their
 * own. The per-day sums catch every exception, log it at info level and return zero. dealWorker
 * cuts a worker name at its first dot.
 */
package com.dorrevex.share.utils;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.dorrevex.share.common.entities.mysql.base.PoolTable;
import com.dorrevex.share.common.entities.mysql.statistic.PoolTotalTable;
import com.dorrevex.share.repositories.jpa.base.PoolTableRepository;
import com.dorrevex.share.repositories.jpa.statistic.PoolTotalTableResp;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PoolUtil {
    private static final Logger logger = LoggerFactory.getLogger(PoolUtil.class);

    @Autowired
    private PoolTableRepository poolTableRepository;

    @Autowired
    private PoolTotalTableResp poolTotalTableResp;

    public PoolTable getPool(String poolMid) {
        // Status 1 is fixed here, so this lookup never returns pools in any other status.
        return poolTableRepository.findByPoolMidAndStatus(poolMid, 1);
    }

    public Double getPoolHashRate(String farmCode) {
        PoolTotalTable poolTotalTable = poolTotalTableResp.findFirst1ByFarmCodeOrderByCdateDesc(farmCode);
        // ObjectUtil.isEmpty treats null as empty, so a farm with no statistics rows yields
        // BigDecimal.ZERO and therefore 0.0.
        BigDecimal poolHash = ObjectUtil.isEmpty(poolTotalTable) ? BigDecimal.ZERO : poolTotalTable.getPoolHash();
        return poolHash.doubleValue();
    }

    public int getOnlineMiner(String farmCode) {
        PoolTotalTable poolTotalTable = poolTotalTableResp.findFirst1ByFarmCodeOrderByCdateDesc(farmCode);
        // This runs the same newest-row query as getPoolHashRate again, and a farm with no row
        // gives 0.
        return ObjectUtil.isEmpty(poolTotalTable) ? 0 : poolTotalTable.getOnlineMiner();
    }

    /**
     * 获取在线矿工数
     *
     * @param farmCode
     * @param date
     * @return
     */
    public int getPoolOnlineMineSum(String farmCode, String date) {
        int onlineMiner = 0;
        try {
            Integer onlineMinerToDay = poolTotalTableResp.findOnlineMinerToDay(farmCode, date);
            // The query returns an Integer that can be null, and null becomes 0 here.
            onlineMiner = ObjectUtil.isEmpty(onlineMinerToDay) ? 0 : onlineMinerToDay;
        } catch (Exception e) {
            // Any failure, including a query error, is logged and the method returns 0, so callers
            // cannot tell an error from a day with no miners.
            logger.info("getPoolOnlineMineSum is error", e);
        }

        return onlineMiner;
    }

    /**
     * 获取矿场总算力
     *
     * @param farmCode
     * @param date
     * @return
     */
    public BigDecimal getPoolOnlineMineHashSum(String farmCode, String date) {
        BigDecimal poolHashTotal = BigDecimal.ZERO;
        try {
            BigDecimal onlineMinerHashToDay = poolTotalTableResp.findOnlineMinerHashToDay(farmCode, date);
            // A null sum from the query becomes BigDecimal.ZERO.
            poolHashTotal = ObjectUtil.isEmpty(onlineMinerHashToDay) ? BigDecimal.ZERO : onlineMinerHashToDay;
        } catch (Exception e) {
            // As in getPoolOnlineMineSum, an exception leaves the result at ZERO after logging.
            logger.info("getPoolOnlineMineHashSum is error", e);
        }
        return poolHashTotal;
    }

    /**
     * 处理矿工id
     *
     * @param oldWorker
     * @return
     */
    public String dealWorker(String oldWorker) {
        try {
            // Null or empty input returns "" at once.
            if (!StrUtil.isNotEmpty(oldWorker)) {
                return "";
            }
            // split takes a regex, so the dot is escaped. "rig01.gpu3" gives "rig01", and a name
            // with no dot comes back unchanged. Input "." splits to an empty array, so index 0
            // throws, the exception is caught, and the method returns "".
            String[] workerSplit = oldWorker.split("\\.");
            return workerSplit[0];
        } catch (Exception e) {
            logger.error("扫描处理矿工后缀错误", e);
        }
        return "";
    }
}
