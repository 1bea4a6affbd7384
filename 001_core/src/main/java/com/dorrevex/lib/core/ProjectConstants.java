/*
 * Keeps process-wide static values: the platform line separator, plus an app name and environment
 * that callers set and read from anywhere.
 */
package com.dorrevex.lib.core;

public class ProjectConstants {
    /**
     * 系统换行符
     */
    public static final String NEW_LINE = System.getProperty("line.separator");

    private static String APP_NAME = "";

    private static String ENV = "";


    /**
     * Null and empty both fall back to a fixed placeholder string, so callers never get null or an
     * empty value.
     */
    public static String getAppName() {
        if (APP_NAME == null || "".equals(APP_NAME)) {
            return "未设置";
        } else {
            return APP_NAME;
        }
    }

    public static void setAppName(String appName) {
        ProjectConstants.APP_NAME = appName;
    }

    public static String getEnv() {
        if (ENV == null || "".equals(ENV)) {
            return "未设置";
        } else {
            return ENV;
        }
    }

    public static void setEnv(String env) {
        ProjectConstants.ENV = env;
    }
}
