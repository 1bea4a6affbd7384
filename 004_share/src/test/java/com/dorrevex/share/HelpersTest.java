/*
 * Exercises the static helpers in the utils package, one test per helper, each comparing concrete
 * inputs with expected outputs. The helpers cover run-time text, hash-rate unit conversion,
 * rounding and unit suffixes, in-memory paging, IP ordering, salted MD5, image watermarking and
 * the request id kept in MDC. The watermark test writes its own white JPEG into a JUnit temp
 * directory, so it needs no fixture file.
 */
package com.dorrevex.share;

import com.dorrevex.share.utils.DataUtil;
import com.dorrevex.share.utils.HashRateUtil;
import com.dorrevex.share.utils.IpComparator;
import com.dorrevex.share.utils.MDCUtil;
import com.dorrevex.share.utils.Md5Util;
import com.dorrevex.share.utils.PageUtil;
import com.dorrevex.share.utils.StatisticUtil;
import com.dorrevex.share.utils.WaterMarkUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.MDC;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * 工具类
 */
class HelpersTest {

    @Test
    void runTimeIsTranslatedByRange() {
        StatisticUtil util = new StatisticUtil();
        // Two days, three hours and 59 seconds is shown as days and hours only; the leftover
        // seconds are dropped.
        assertEquals("2天3小时", util.getRunTime(2 * 86400 + 3 * 3600 + 59));
        assertEquals("1小时1分钟", util.getRunTime(3661));
        assertEquals("1小时0分钟", util.getRunTime(3600));
        // Below an hour the text switches to minutes and seconds, so 5 seconds reads as zero
        // minutes and five seconds.
        assertEquals("0分钟5秒", util.getRunTime(5));
    }

    @Test
    void hashRateConvertsBetweenUnits() {
        // 1.5 TH/s equals 1500 GH/s, so one step down multiplies by 1000. The lowercase units in
        // the next case match as well, and an unknown unit throws.
        assertEquals(0, new BigDecimal("1500").compareTo(
                HashRateUtil.convertHashRate(new BigDecimal("1.5"), "TH/s", "GH/s")));
        assertEquals(0, new BigDecimal("2").compareTo(
                HashRateUtil.convertHashRate(new BigDecimal("2000"), "mh/s", "gh/s")));
        assertThrows(IllegalArgumentException.class,
                () -> HashRateUtil.convertHashRate(BigDecimal.ONE, "xh/s", "th/s"));
    }

    @Test
    void dataUtilRoundsAndPicksUnit() {
        assertEquals(1.24, DataUtil.convertTwo(1.235));
        assertEquals("3.10", DataUtil.convertTwo("3.1"));
        assertEquals("F-N-1.2.3.4", DataUtil.getUniqueKey("F", "N", "1.2.3.4"));
        assertEquals("999.50P", DataUtil.convertHashPower(new BigDecimal("999.5")));
        // At 1000 and above the P suffix becomes E after dividing by 1000, so 1500 gives 1.50E. A
        // value of a million gives an empty string.
        assertEquals("1.50E", DataUtil.convertHashPower(new BigDecimal("1500")));
        assertEquals("", DataUtil.convertHashPower(new BigDecimal("1000000")));
    }

    @Test
    void pageUtilCutsPages() {
        List<Integer> list = Arrays.asList(1, 2, 3, 4, 5);
        // Pages are 1-based: page 2 of size 2 over five items is the third and fourth items, and
        // page 3 holds only the last one.
        assertEquals(List.of(3, 4), PageUtil.dealPage(list, 2, 2));
        assertEquals(List.of(5), PageUtil.dealPage(list, 3, 2));
        // An empty source list gives null, while page 0 or a page past the end gives an empty
        // list.
        assertNull(PageUtil.dealPage(new ArrayList<>(), 1, 2));
        assertEquals(List.of(), PageUtil.dealPage(list, 4, 2));
        assertEquals(List.of(), PageUtil.dealPage(list, 0, 2));
    }

    @Test
    void ipComparatorSortsBySegmentNumber() {
        List<String> ips = new ArrayList<>(List.of("10.0.0.10", "9.255.0.1", "10.0.0.2", "10.0.1.1"));
        ips.sort(new IpComparator());
        // Segments compare as numbers, so 9 sorts before 10 and a last segment of 2 sorts before
        // 10, unlike plain string order.
        assertEquals(List.of("9.255.0.1", "10.0.0.2", "10.0.0.10", "10.0.1.1"), ips);
    }

    @Test
    void md5IsSaltedAndVerifies() throws Exception {
        String hash = Md5Util.md5("admin");
        // The hash differs from plain MD5 of the same text, and verify still accepts the
        // upper-case hex form.
        assertNotEquals(DigestUtils.md5Hex("admin"), hash);
        assertTrue(Md5Util.verify("admin", hash.toUpperCase()));
        assertFalse(Md5Util.verify("admin2", hash));
    }

    @Test
    void waterMarkIsDrawnOntoTheImage(@TempDir Path dir) throws Exception {
        BufferedImage white = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                white.setRGB(x, y, 0xFFFFFF);
            }
        }
        File file = dir.resolve("photo.jpg").toFile();
        ImageIO.write(white, "jpg", file);

        File marked = WaterMarkUtil.addWatermark(file, "MARK", Color.RED, new Font(Font.SANS_SERIF, Font.BOLD, 30));

        BufferedImage result = ImageIO.read(marked);
        assertEquals(200, result.getWidth());
        int red = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                Color c = new Color(result.getRGB(x, y));
                // Counts reddish pixels with a loose threshold, because JPEG compression shifts
                // the exact drawn colour.
                if (c.getRed() > 150 && c.getGreen() < 100) {
                    red++;
                }
            }
        }
        assertTrue(red > 50, "watermark pixels: " + red);
        // A missing source file surfaces as an UncheckedIOException rather than a checked one.
        assertThrows(UncheckedIOException.class, () -> WaterMarkUtil.addWatermark(dir.resolve("missing.jpg").toFile(),
                "MARK", Color.RED, new Font(Font.SANS_SERIF, Font.BOLD, 30)));
    }

    @Test
    void mdcHoldsRequestIdUntilCleared() {
        MDCUtil.pushMDC();
        String first = MDC.get("REQUEST_ID");
        // The id is 32 lowercase hex characters. pushMDC(null) replaces it with a new one, and
        // clearMDC removes it.
        assertTrue(first.matches("[0-9a-f]{32}"));
        MDCUtil.pushMDC(null);
        assertNotEquals(first, MDC.get("REQUEST_ID"));
        MDCUtil.clearMDC();
        assertNull(MDC.get("REQUEST_ID"));
    }
}
