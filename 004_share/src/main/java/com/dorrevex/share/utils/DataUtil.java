/*
 * Static helpers that round numbers to two decimals, build hyphen-joined cache keys, and format
 * hash rates with a P or E suffix.
 */
package com.dorrevex.share.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DataUtil {

    /**
     * Rounds half up on the decimal form, so 2.345 becomes 2.35, because BigDecimal.valueOf uses
     * the double's shortest string and not its exact binary value.
     */
    public static double convertTwo(double value) {
        //保留两位数
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Throws NumberFormatException for non-numeric text. DecimalFormat rounds HALF_EVEN by
     * default, so 1.005 gives 1.00 and 1.015 gives 1.02.
     */
    public static String convertTwo(String value) {

        // 保留两位小数
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // 格式化数字
        BigDecimal bigDecimal = new BigDecimal(value);
        return decimalFormat.format(bigDecimal);
    }

    /**
     * 获取缓存的唯一key
     *
     * @param farmCode
     * @param nucCode
     * @param ip
     * @return
     */
    public static String getUniqueKey(String farmCode, String nucCode, String ip) {
        // Joins farmCode, nucCode and ip with hyphens, so F1, N2 and an ip give F1-N2-ip.
        return farmCode + "-" + nucCode + "-" + ip;
    }

    /**
     * Values below 1000 keep P, so 12.345 gives 12.35P. Values from 1000 up to below 1000000 are
     * divided by 1000, so 2500 gives 2.50E. Larger values return an empty string.
     */
    public static String convertHashPower(BigDecimal hashRate) {
        //根据算力大小显示单位;
        String msg = "";
        if (hashRate.compareTo(BigDecimal.valueOf(1000L)) < 0) {
            //单位为P
            msg = hashRate.setScale(2, RoundingMode.HALF_UP) + "P";
        } else if (hashRate.compareTo(BigDecimal.valueOf(1000 * 1000L)) < 0) {
            //单位为E
            msg = hashRate.divide(BigDecimal.valueOf(1000L)).setScale(2, RoundingMode.HALF_UP) + "E";
        }
        //其余情况不做处理
        return msg;
    }
}
