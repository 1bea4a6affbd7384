/*
 * Defines the Redis cache key prefixes for farm, factory, shelf, pool and seat base data, plus the
 * names of the matching sync operations. The farm, factory, shelf and pool prefixes end in the
 * colon separator, so an ID can follow directly.
 */
package com.dorrevex.share.common.constant;

/**
 * 基础数据缓存常量
 */
public class BaseRedisConstant {
    public final static String BASE_SYMBOL_COLON = ":";
    /**
     * Evaluates to "BASE_FARM_INFO_CACHE:", so appending the ID 42 gives the key
     * "BASE_FARM_INFO_CACHE:42".
     */
    public final static String BASE_FARM_INFO_CACHE = "BASE_FARM_INFO_CACHE" + BASE_SYMBOL_COLON;
    public final static String BASE_FACTORY_INFO_CACHE = "BASE_FACTORY_INFO_CACHE" + BASE_SYMBOL_COLON;
    public final static String BASE_SHELF_INFO_CACHE = "BASE_SHELF_INFO_CACHE" + BASE_SYMBOL_COLON;
    public final static String BASE_POOL_INFO_CACHE = "BASE_POOL_INFO_CACHE" + BASE_SYMBOL_COLON;
    /**
     * No colon is appended here, so the value is just BASE_SEAT_INFO_CACHE.
     */
    public final static String BASE_SEAT_INFO_CACHE = "BASE_SEAT_INFO_CACHE";

    public final static String SYNC_FARM = "syncFarm";
    public final static String SYNC_FACTORY = "syncFactory";
    public final static String SYNC_SHELF = "syncShelf";
    public final static String SYNC_SEAT = "syncSeat";
    public final static String SYNC_POOL = "syncPool";


}
