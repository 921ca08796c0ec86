/*
 * Supports photo capture. One method names a fresh JPEG file, in an app subfolder of the shared
 * Pictures directory, for the camera to write into. The other turns a file or content Uri back
 * into a file system path.
 */
package com.galnero.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拍照文件与图片路径
 */
public class CameraPhotoUtil {
    /**
     * 新建一个保存拍照结果的文件
     */
    public static Uri getOutputMediaFileUri() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "jianyuefu");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The timestamp runs down to milliseconds, which keeps shots taken within the same second
        // from sharing a name.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date()) + ".jpg";
        return Uri.fromFile(new File(dir, name));
    }

    /**
     * content:// 或 file:// 转为文件路径
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri carries its path directly. Any other Uri is queried through the content
        // resolver for its DATA column, which gives null when the query fails or finds no rows.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
