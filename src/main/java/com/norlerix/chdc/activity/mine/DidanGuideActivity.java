/*
 * Shows the guide as swipeable pages, with one colored page per string in R.array.screens1_guide.
 * The text below the pager changes to match whichever page the user lands on.
 */
package com.norlerix.chdc.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.adapter.DidanLoopViewAdapter;
import com.norlerix.chdc.base.BaseActivity;

import java.util.ArrayList;

/**
 * 操作指南：左右滑动的指南页
 */
public class DidanGuideActivity extends BaseActivity {
    /**
     * Background colors are reused in order: the page at index i takes PAGE_COLORS[i % 4].
     */
    private static final int[] PAGE_COLORS = {0xFF90CAF9, 0xFFA5D6A7, 0xFFFFCC80, 0xFFCE93D8};

    @Override
    protected int setLayoutResouceId() {
        return R.layout.didan_activity_guide;
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("操作指南");
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final String[] texts = getResources().getStringArray(R.array.screens1_guide);
        final TextView tvContent = findViewById(R.id.tv_content);
        ArrayList<ImageView> pages = new ArrayList<>();
        for (int i = 0; i < texts.length; i++) {
            ImageView page = new ImageView(this);
            // For example, with six strings the pages at indexes 4 and 5 take the first and second
            // colors again.
            page.setBackgroundColor(PAGE_COLORS[i % PAGE_COLORS.length]);
            pages.add(page);
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new DidanLoopViewAdapter(pages));
        // The first text is set by hand because onPageSelected does not fire for the initial page.
        // This needs the string array to be non-empty.
        tvContent.setText(texts[0]);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvContent.setText(texts[position]);
            }
        });
    }
}
