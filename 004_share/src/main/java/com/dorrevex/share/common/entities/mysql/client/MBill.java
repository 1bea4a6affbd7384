/*
 * Maps one row of m_bill to a JPA entity, with bill_mid unique across rows. Timestamps and the
 * billing period are kept as text in the pattern yyyy-MM-dd HH:mm:ss. The lifecycle callbacks fill
 * them on insert and refresh mdate on update. getPeriod later parses the period strings back and
 * renders them for the current request's language. For English it looks up month abbreviations in
 * a static list, which is built once from a JSON constant when the class loads.
 */
package com.dorrevex.share.common.entities.mysql.client;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Data;

import org.springframework.context.i18n.LocaleContextHolder;

@Data
@Entity
@Table(name = "m_bill", uniqueConstraints = {@UniqueConstraint(name = "bill_mid", columnNames = {"bill_mid"})})
public class MBill implements Serializable {
    private static final long serialVersionUID = 1L;
    // Maps month numbers 1 to 12, as string keys, to English abbreviations. The static initializer
    // at the end of the class parses it into monthList.
    private static final String monthJson = "[{\"key\": \"1\", \"month\":\"Jan.\"}, {\"key\": \"2\", \"month\":\"Feb.\"}, {\"key\": \"3\", \"month\":\"Mar.\"}, {\"key\": \"4\", \"month\":\"Apr.\"}, {\"key\": \"5\", \"month\":\"May.\"}, {\"key\": \"6\", \"month\":\"Jun.\"}, {\"key\": \"7\", \"month\":\"Jul.\"}, {\"key\": \"8\", \"month\":\"Aug.\"}, {\"key\": \"9\", \"month\":\"Sep.\"}, {\"key\": \"10\", \"month\":\"Oct.\"}, {\"key\": \"11\", \"month\":\"Nov.\"}, {\"key\": \"12\", \"month\":\"Dec.\"}]";
    // Filled once at class initialization and only read afterwards, by the English branch of
    // getPeriod.
    private static final List<Map> monthList = new ArrayList<>();

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "bill_id")
    private Integer billId;

    /**
     * 账单ID
     */
    @Column(name = "bill_mid", nullable = false, length = 36)
    private String billMid;

    /**
     * 所属用户ID
     */
    @Column(name = "client_user_mid", nullable = false, length = 36)
    private String clientUserMid;

    /**
     * 所属设备
     */
    @Column(name = "farm_code", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String farmCode = "";

    /**
     * 账单金额
     */
    @Column(name = "amount", nullable = false, columnDefinition = "REAL DEFAULT 0")
    private BigDecimal amount = BigDecimal.ZERO;

    /**
     * 收益开始日期
     */
    @Column(name = "period_start", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String periodStart;

    /**
     * 收益结束日期
     */
    @Column(name = "period_end", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String periodEnd;

    /**
     * 状态
     */
    @Column(name = "status", nullable = false, columnDefinition = "INTEGER DEFAULT 2")
    private Integer status = 2;

    /**
     * 账单确认时间
     */
    @Column(name = "confirm_time", nullable = false, length = 20, columnDefinition = "TEXT DEFAULT ''")
    private String confirmTime = "";

    /**
     * 收款方
     */
    @Column(name = "payee", nullable = false, length = 36, columnDefinition = "TEXT DEFAULT ''")
    private String payee = "";

    // Creation time as text. onCreate fills it only if it is still null at insert.
    @Column(name = "cdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String cdate;

    @Column(name = "mdate", columnDefinition = "TEXT DEFAULT (datetime('now'))")
    private String mdate;

    // Runs before the first insert. It fills only those of the four timestamp strings that are
    // still null, so caller-supplied values are kept. Each one uses the same pattern getPeriod
    // parses.
    @PrePersist
    protected void onCreate() {
        if (cdate == null) {
            cdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (mdate == null) {
            mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (periodStart == null) {
            periodStart = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        if (periodEnd == null) {
            periodEnd = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
    }

    // Runs before each update is flushed, so mdate is overwritten with the current time even if
    // the caller set it.
    @PreUpdate
    protected void onUpdate() {
        mdate = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // Returns an empty string when either period field is null or the locale language is neither
    // zh nor en. A period string not in yyyy-MM-dd HH:mm:ss makes parse throw
    // DateTimeParseException.
    public String getPeriod() {
        if (periodStart != null && periodEnd != null) {
            LocalDateTime startDate = LocalDateTime.parse(periodStart, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            LocalDateTime endDate = LocalDateTime.parse(periodEnd, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            // LocaleContextHolder returns the locale bound to the current thread, so the same bill
            // can render differently per request.
            String language = LocaleContextHolder.getLocale().getLanguage();
            if (Objects.equals(language, "zh")) {
                // Start month 3 day 5 and end month 4 day 4 give 3月5日-4月4日.
                return startDate.getMonthValue() + "月" + startDate.getDayOfMonth() + "日" + "-" +
                        endDate.getMonthValue() + "月" + endDate.getDayOfMonth() + "日";
            } else if (Objects.equals(language, "en")) {
                String startMonth = "", endMonth = "";
                // Compares the month number as a string key: month 3 matches key "3" and yields
                // "Mar.". With no match, the abbreviation stays empty.
                Optional<Map> start = monthList.stream().filter(map -> Objects.nonNull(map.get("key")) && map.get("key").equals(String.valueOf(startDate.getMonthValue()))).findFirst();
                if (start.isPresent()) startMonth = String.valueOf(start.get().get("month"));
                Optional<Map> end = monthList.stream().filter(map -> Objects.nonNull(map.get("key")) && map.get("key").equals(String.valueOf(endDate.getMonthValue()))).findFirst();
                if (end.isPresent()) endMonth = String.valueOf(end.get().get("month"));
                // No separator is placed between abbreviation and day, so month 3 day 5 to month 4
                // day 4 gives Mar.5-Apr.4.
                return startMonth + startDate.getDayOfMonth() + "-" +
                        endMonth + endDate.getDayOfMonth();
            }
        }
        return "";
    }

    // Converts the BigDecimal to double, which can lose precision, and returns 0 when amount is
    // null.
    public double getDoubleAmount() {
        return amount != null ? amount.doubleValue() : 0;
    }

    static {
        // fastjson turns each JSON object into a map with the string entries key and month. The
        // maps are then copied into monthList.
        List<Map> maps = JSON.parseArray(monthJson, Map.class);
        for (Map map : maps) {
            monthList.add(map);
        }
    }

}
