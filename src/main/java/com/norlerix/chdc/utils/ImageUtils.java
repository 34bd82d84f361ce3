/*
 * Shows an image from a URL or a file path in an ImageView through Glide, using the wu mipmap both
 * while loading and when loading fails.
 */
package com.norlerix.chdc.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;

public class ImageUtils {
    /**
     * 用 Glide 显示网络地址或本地文件路径的图片
     */
    public static void setImage(String path, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(path)
                .placeholder(R.mipmap.wu)
                .error(R.mipmap.wu)
                .into(imageView);
    }
}
