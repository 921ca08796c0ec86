/*
 * Measures a file or a whole directory tree in bytes, and formats a byte count as a short
 * human-readable size.
 */
package com.galnero.util;

import java.io.File;
import java.text.DecimalFormat;

public class FileUtil {
    /**
     * 目录（或文件）大小，null 为 0
     */
    public static long getDirSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Recurses so that nested folders count. A directory whose listing fails adds 0.
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * 如 "12.3MB"
     */
    public static String formatFileSize(long size) {
        // Shows at most one decimal and drops a trailing zero, so 1536 gives 1.5KB and 2048 gives
        // 2KB. Each unit step is a factor of 1024.
        DecimalFormat df = new DecimalFormat("#.#");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
