package com.galnero.views;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.e_2;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        //Glide 加载图片简单用法
        e_2.b(context.getApplicationContext()).a(path).a(imageView);
    }

}
