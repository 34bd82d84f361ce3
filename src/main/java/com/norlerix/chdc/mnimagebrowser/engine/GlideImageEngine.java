/*
 * Hands each URL to Glide and uses R.mipmap.wu as the error drawable. Both listener callbacks only
 * hide the progress view and return false, so Glide still puts the loaded or error image into the
 * ImageView itself.
 */
package com.norlerix.chdc.mnimagebrowser.engine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.ImageEngine;
import com.norlerix.chdc.R;

/**
 * 图片浏览器（MNImageBrowser）用 Glide 加载大图，加载完成或失败后隐藏进度视图
 */
public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView) {
        Glide.with(context)
                .load(url)
                .error(R.mipmap.wu)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        // Without this the progress view would stay visible over the error image.
                        progressView.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        progressView.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageView);
    }
}
