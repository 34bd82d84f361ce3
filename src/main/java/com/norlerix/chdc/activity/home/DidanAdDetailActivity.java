/*
 * Shows one banner ad passed in as the serializable "Bean" extra: its title as text and its
 * headImg loaded with Glide after a fixed host prefix. If the image fails to load, the wu
 * placeholder is shown. Without the extra, only the title bar and back button are set.
 */
package com.norlerix.chdc.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseActivity;
import com.norlerix.chdc.model.DidanTopImgBean;

/**
 * 轮播广告详情：标题和图片
 */
public class DidanAdDetailActivity extends BaseActivity {

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_addetail;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("详情");
        DidanTopImgBean.Result bean = (DidanTopImgBean.Result) getIntent().getSerializableExtra("Bean");
        // A missing extra leaves the content views at their layout defaults.
        if (bean != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(bean.getTitle());
            // headImg is a path appended to the host prefix; for example, "/img/a.png" is loaded
            // from prefix + "/img/a.png".
            Glide.with(this).load("http://app.example:20001" + bean.getHeadImg()).error(R.mipmap.wu).into((ImageView) findViewById(R.id.img));
        }
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
