/*
 * Shows one image that Glide loads from the server path in the "url" extra, prefixed with a fixed
 * host. Tapping the image or the back area closes the screen.
 */
package com.norlerix.chdc.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;

/**
 * 查看图片："url" 为服务器相对路径
 */
public class DidanPicActivity extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_pic;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("查看图片");
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        findViewById(R.id.lay_back).setOnClickListener(back);
        ImageView img = (ImageView) findViewById(R.id.img);
        img.setOnClickListener(back);
        // A failed load shows the mipmap wu instead. A missing extra also ends there, because
        // concatenation turns null into a path ending in "null".
        Glide.with(this).load("http://files.example:20001" + getIntent().getStringExtra("url"))
                .error(R.mipmap.wu)
                .into(img);
    }
}
