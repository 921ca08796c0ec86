/*
 * Empties the app's databases directory and its internal and external cache directories. Each is
 * cleared by recursively deleting what is inside it, while the directory itself is kept.
 */
package com.galnero.util;

import android.content.Context;

import java.io.File;

/**
 * 清除应用的数据库与缓存
 */
public class DataCleanManager {
    public static void cleanDatabases(Context context) {
        deleteFiles(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    public static void cleanInternalCache(Context context) {
        deleteFiles(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        deleteFiles(context.getExternalCacheDir());
    }

    /**
     * 删除目录下的文件，目录本身保留
     */
    private static void deleteFiles(File dir) {
        // A null directory, such as a missing external cache, or one whose listing fails ends
        // quietly.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are cleared first because File.delete removes a directory only when it is
            // empty.
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
