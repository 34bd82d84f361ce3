// Stand-in for MNImageBrowser's com.maning.imagebrowserlibrary.MNImageBrowserActivity: a full-screen ViewPager
// over the image list, each page loaded by the given ImageEngine, with a number indicator, the custom shade view,
// and the click (then close), long-click and page listeners.
package com.maning.imagebrowserlibrary;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

public class MNImageBrowserActivity extends FragmentActivity {
    private MNImageBrowser config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = MNImageBrowser.shown;
        if (config.fullScreenMode) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (config.screenOrientationType == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setPadding(0, 40, 0, 0);
        indicator.setVisibility(config.indicatorHide ? View.GONE : View.VISIBLE);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (config.customShadeView != null) {
            if (config.customShadeView.getParent() != null) {
                ((ViewGroup) config.customShadeView.getParent()).removeView(config.customShadeView);
            }
            root.addView(config.customShadeView);
        }
        setContentView(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                FrameLayout page = new FrameLayout(MNImageBrowserActivity.this);
                final ImageView imageView = new ImageView(MNImageBrowserActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(imageView);
                View progress = config.customProgressViewLayoutID != 0
                        ? LayoutInflater.from(MNImageBrowserActivity.this).inflate(config.customProgressViewLayoutID, page, false)
                        : new ProgressBar(MNImageBrowserActivity.this);
                page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                final String url = config.imageList.get(position);
                config.imageEngine.loadImage(MNImageBrowserActivity.this, url, imageView, progress);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (config.onClickListener != null) {
                            config.onClickListener.onClick(MNImageBrowserActivity.this, imageView, position, url);
                        }
                        finish();
                    }
                });
                imageView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (config.onLongClickListener != null) {
                            config.onLongClickListener.onLongClick(MNImageBrowserActivity.this, imageView, position, url);
                        }
                        return true;
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + config.imageList.size());
                if (config.onPageChangeListener != null) {
                    config.onPageChangeListener.onPageSelected(position);
                }
            }
        });
        pager.setCurrentItem(config.currentPosition);
        indicator.setText((config.currentPosition + 1) + "/" + config.imageList.size());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, config.exitAnime);
    }
}
