/*
 * Wraps one shared Jackson ObjectMapper in static helpers that parse JSON text into trees or typed
 * objects and write objects back to JSON. The static block runs once at class load, before any
 * helper can run, so every call sees the same settings: empty beans serialize, unknown properties
 * are ignored and null fields are left out. The single-step helpers wrap checked exceptions in
 * RuntimeException, while the two overloads that pick a named child node declare IOException
 * instead.
 */
package com.dorrevex.lib.core;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.IOException;

public class ObjectMapperWrapper {
    /**
     * Shared by all helpers; Jackson's ObjectMapper is thread-safe once configured, and it is only
     * configured in the static block.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    static {
        //忽略空Bean转json错误
        MAPPER.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        //忽略在json字符串中存在,但是在java对象中不存在对应属性的情况。防止错误
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        //设置空字段的忽略
        MAPPER.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    public static JsonNode toJsonNode(String jsonStr) {
        try {
            return MAPPER.readTree(jsonStr);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static <T> T toObject(String jsonStr, Class<T> cls) {
        try {
            return MAPPER.readValue(jsonStr, cls);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The TypeReference is raw, so T comes from the call site and the cast to it is unchecked.
     */
    public static <T> T toObject(String jsonStr, TypeReference typeReference) {
        try {
            return (T) MAPPER.readValue(jsonStr, typeReference);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the whole text as a tree, then binds only the top-level child with the given name; for
     * input {"data":{...}} and name "data", only the inner object is mapped to type.
     */
    public static <T> T toObject(String jsonStr, String jsonNodeName, Class<T> type) throws IOException {
        // 将JSON字符串转换为JsonNode
        JsonNode jsonNode = MAPPER.readTree(jsonStr);

        // 提取指定名称的节点
        JsonNode dataNode = jsonNode.get(jsonNodeName);

        // 创建ObjectReader
        ObjectReader reader = MAPPER.readerFor(type);

        // 将该节点的内容反序列化为目标类型对象
        return reader.readValue(dataNode);

    }
        /**
         * Same two-step extraction, but the TypeReference keeps generic element types, such as
         * binding the child to List<Foo> rather than a raw List.
         */
        public static <T> T toObject(String jsonStr,String  jsonNodeName,TypeReference<T> type) throws IOException {
            // 将JSON字符串转换为JsonNode
            JsonNode jsonNode = MAPPER.readTree(jsonStr);
            // 提取指定名称的节点
            JsonNode dataNode = jsonNode.get(jsonNodeName);
            // 创建ObjectReader
            ObjectReader reader = MAPPER.readerFor(type);
            // 将该节点的内容反序列化为目标类型对象
            return reader.readValue(dataNode);

    }

    /**
     * Null fields of t are dropped from the output because of the NON_NULL inclusion set at class
     * load.
     */
    public static <T> String toJsonString(T t) {
        try {
            return MAPPER.writeValueAsString(t);
        } catch (JsonProcessingException e) {
            throw new RuntimeException(e);
        }
    }
}
