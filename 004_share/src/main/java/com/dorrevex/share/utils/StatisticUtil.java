/*
 * Formats an elapsed time in seconds as a localized string with two units, and computes a cutoff
 * time a given number of minutes before now.
 */
package com.dorrevex.share.utils;

import java.time.LocalDateTime;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class StatisticUtil {
    private static final Logger logger = LoggerFactory.getLogger(StatisticUtil.class);

    /**
     * 获取运行时间
     *
     * @param elapsed 秒
     * @return
     */
    public String getRunTime(int elapsed) {
        String runTime;

        // Picks the two largest units and drops the rest. 90061 seconds gives 1 day and
        // (90061-86400)/3600 = 1 hour. 3725 gives 1 hour and 125/60 = 2 minutes.
        if (elapsed >= 86400) {
            int day = elapsed / 86400;
            int hour = (elapsed - day * 60 * 60 * 24) / 3600;
            runTime = I18nUtil.message("天小时", new Object[]{day, hour});
        } else if (elapsed >= 3600) {
            int hour = elapsed / 3600;
            int minute = (elapsed - hour * 60 * 60) / 60;
            runTime = I18nUtil.message("小时分钟", new Object[]{hour, minute});
        } else {
            int minute = elapsed / 60;
            int sencond = (elapsed - minute * 60);
            runTime = I18nUtil.message("分钟秒", new Object[]{minute, sencond});
        }
        return runTime;
    }

    /**
     * 获取掉线时间
     *
     * @param time
     * @return
     */
    public LocalDateTime getOffLineTime(int time) {
        // Subtracts time minutes from the current local date-time in the system default zone.
        return LocalDateTime.now().minusMinutes(time);
    }
}
