/*
 * Formats the current local date and time as digit-only strings.
 */
package com.dorrevex.station.message.common.utils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/***
 * 流水号用的日期时间(纯数字)
 */
public class DateUtil {

    private DateUtil() {
    }

    /**
     * 当前日期 yyyyMMdd
     */
    public static String getCurrentDate() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"));
    }

    /**
     * 当前时间 HHmmss
     */
    public static String getCurrentTime() {
        // Each call reads the clock again, so calling getCurrentDate then getCurrentTime around
        // midnight can pair one day's date with the next day's time.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("HHmmss"));
    }
}
