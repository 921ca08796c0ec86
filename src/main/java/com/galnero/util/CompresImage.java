/*
 * Loads an image file scaled down for display. The placeholder is shown at once, and the file is
 * decoded on an AsyncTask with a power-of-two sample size chosen against the screen width. The
 * bitmap, or a failure, then reaches LoadResult on the main thread; the ImageView itself only ever
 * gets the placeholder.
 */
package com.galnero.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * 后台按屏幕宽度缩小加载图片，加载期间显示占位图
 */
public class CompresImage {
    private String filePath;
    private Context context;
    private LoadResult loadResult;

    public interface LoadResult {
        void onSuccess(Bitmap bitmap);

        void onError();
    }

    public CompresImage(String filePath, Context context, LoadResult loadResult) {
        this.filePath = filePath;
        this.context = context;
        this.loadResult = loadResult;
    }

    public void compress(ImageView target, @DrawableRes int placeholder) {
        target.setImageResource(placeholder);
        final int maxSide = HelperUtils.getWidth(context);
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                if (filePath == null) {
                    return null;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                int sample = 1;
                // Doubles the sample while the halved longest side still reaches the screen width.
                // For a 4000x3000 photo on a 1080-wide screen, 4000/2=2000 ≥ 1080 gives sample 2,
                // then 4000/4=1000 stops, so the bitmap decodes at about 2000x1500.
                while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
                    sample *= 2;
                }
                options.inJustDecodeBounds = false;
                options.inSampleSize = sample;
                // A file that cannot be decoded yields null here, which onPostExecute turns into
                // onError.
                return BitmapFactory.decodeFile(filePath, options);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    loadResult.onSuccess(bitmap);
                } else {
                    loadResult.onError();
                }
            }
        }.execute();
    }
}
