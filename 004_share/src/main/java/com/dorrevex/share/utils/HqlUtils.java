/*
 * Holder that pairs a generated HQL string with its primary table and named-parameter map. Lombok
 * generates the all-args constructor, getters, equals and toString, and no setters, since every
 * field is final.
 */
package com.dorrevex.share.utils;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HqlUtils {
    /**
     * 生成的hql语句
     */
    private final String hql;
    /**
     * 主表
     */
    private final String primaryTable;
    /**
     * 参数映射map
     */
    private final Map<String, Object> paramMap;
}
