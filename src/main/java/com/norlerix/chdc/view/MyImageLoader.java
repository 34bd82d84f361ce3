/*
 * Banner image loader that passes whatever path object it gets to Glide and shows the wu mipmap
 * only on failure, with no placeholder while loading.
 */
package com.norlerix.chdc.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图（banner）用 Glide 加载图片地址
 */
public class MyImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).error(R.mipmap.wu).into(imageView);
    }
}
