/*
 * Logging front end whose Android Log output is gated by one static debug flag, which stays off
 * until setDebug(true) is called. Class-based overloads turn the class name into its last dot
 * segment and use that as the tag. The e(Class, ...) overloads first send the error or message to
 * MobclickAgent.reportError, and this report happens whether or not debug is on. printStackTrack
 * only logs locally and never reports.
 */
package com.galnero.util;

import android.util.Log;

import com.galnero.jianyuefumer.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Log 工具类
 */
public class YSLog {

    /**
     * Shared by every caller; each output method reads it through isDebug().
     */
    private static boolean isDebug = false;

    public static void d(Class<?> cls, String message) {
        d(cls.getName() , message);
    }

    public static void d(String tag, String message) {
        if (isDebug() && message != null) Log.d(spliteString(tag), message);
    }

    public static void e(Class<?> cls, Error exception) {
        if (exception != null) {
            // The try makes a failure during reporting or logging get printed instead of thrown.
            // The Exception overload below calls the same steps without it.
            try{
                MobclickAgent.reportError(BaseApplication.sharedApp() , exception);
                // The log line has the form exception, then "--->", then getMessage(), then
                // "------->", then getCause().
                e(cls.getName() , exception + "--->" + exception.getMessage() + "------->" + exception.getCause());
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public static void e(Class<?> cls, Exception exception) {
        if (exception != null){
            MobclickAgent.reportError(BaseApplication.sharedApp() , exception);
            e(cls.getName() , exception + "--->" + exception.getMessage() + "------->" + exception.getCause());
        }

    }

    public static void e(Class<?> cls, String message) {
        if (message != null){
            MobclickAgent.reportError(BaseApplication.sharedApp() , message);
            e(cls.getName() , message);
        }
    }

    public static void e(String tag, String message) {
        tag = spliteString(tag);
        if (isDebug() && message != null) Log.e(tag, message);
    }

    public static void i(Class<?> cls, Object message) {
        // message.toString() is called before any check, so a null message throws
        // NullPointerException.
        i(cls, message.toString());
    }

    public static void i(Class<?> cls, String message) {
        i(cls.getName(), message);
    }

    public static void i(String tag, String message) {
        if (isDebug() && message != null) Log.i(spliteString(tag), message);
    }

    public static boolean isDebug() {
        return isDebug;
    }

    public static void printStackTrace(Error e) {
        if (isDebug()) {
            e.printStackTrace();
        }
    }

    public static void printStackTrace(Exception e) {
        if (isDebug()) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through e(String, String), so it logs only in debug mode and never reports. The try
     * keeps a failing log call from reaching the caller.
     */
    public static void printStackTrack(Class<?> cls, String message) {
        try {
            e(spliteString(cls.getName()), message);
        } catch (Exception e) {
            if (isDebug()) {
                e.printStackTrace();
            }
        }
    }

    public static void println(Object message) {
        if (isDebug() && message != null) System.out.println(message);
    }

    public static void setDebug(boolean isDebug) {
        YSLog.isDebug = isDebug;
    }

    /**
     * 截取字符串 用于分割点
     */
    private static String spliteString(String str) {
        // "com.galnero.util.StringUtils" becomes "StringUtils"; a tag with no dot stays as it is.
        String[] spliter = str.split("\\.");
        if (spliter != null && spliter.length > 0) {
            return spliter[spliter.length - 1];
        }
        return str;
    }

    public static void w(Class<?> cls, String message) {
        w(cls.getName() , message);
    }

    public static void w(String tag, String message) {
        if (isDebug() && message != null) Log.w(spliteString(tag), message);
    }


}
