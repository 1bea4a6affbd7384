/*
 * Converts a hash rate between the units h/s through ph/s. It looks up each unit's factor relative
 * to h/s in a static table and scales the value by their ratio.
 */
package com.dorrevex.share.utils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class HashRateUtil {

    /**
     * Blocks instantiation, including reflective calls.
     */
    private HashRateUtil() {
        throw new IllegalStateException("Utility class");
    }

    private static final BigDecimal KILO = new BigDecimal(1000);
    private static final BigDecimal MEGA = new BigDecimal(1000 * 1000);
    private static final BigDecimal GIGA = new BigDecimal(1000 * 1000 * 1000);

    /**
     * The keys are lower case, so lookups lower-case the unit first; th/s is 10^12 and ph/s is
     * 10^15.
     */
    private static final Map<String, BigDecimal> unitMap;

    static {
        unitMap = new HashMap<>();
        unitMap.put("h/s", BigDecimal.ONE);
        unitMap.put("kh/s", KILO);
        unitMap.put("mh/s", MEGA);
        unitMap.put("gh/s", GIGA);
        unitMap.put("th/s", MEGA.multiply(MEGA));
        unitMap.put("ph/s", MEGA.multiply(MEGA).multiply(KILO));
    }

    /**
     * 将hashrate转换为指定单位
     *
     * @param hashrate   要转换的hashrate
     * @param inputUnit  hashrate原始单位
     * @param outputUnit hashrate转换的单位
     * @return 转换后的hashrate
     */
    public static BigDecimal convertHashRate(BigDecimal hashrate, String inputUnit, String outputUnit) {
        // Equal units are returned unchanged before the table is consulted, even if the unit is
        // not in the table.
        if (inputUnit.equalsIgnoreCase(outputUnit)) {
            return hashrate;
        }

        BigDecimal inputFactor = unitMap.get(inputUnit.toLowerCase());
        if (inputFactor == null) {
            throw new IllegalArgumentException("Invalid input unit: " + inputUnit);
        }

        BigDecimal outputFactor = unitMap.get(outputUnit.toLowerCase());
        if (outputFactor == null) {
            throw new IllegalArgumentException("Invalid output unit: " + outputUnit);
        }

        // 2 th/s to gh/s is 10^12/10^9 = 1000, times 2 = 2000. 2500 gh/s to th/s is 0.001 times
        // 2500 = 2.500. Every ratio is a power of ten, so divide always terminates.
        return inputFactor.divide(outputFactor).multiply(hashrate);
    }
}
