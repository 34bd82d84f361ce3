/*
 * Create the carousel, call init with the pages and titles, optionally call startAutoPlay, then
 * call start. init must come first because start reads views. Page changes, whether from a swipe
 * or from auto-advance, go through showPage, which updates the title and the dots. Auto-advance
 * runs on a Handler bound to the thread that built the carousel.
 */
package com.norlerix.chdc.imagecarousel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 图片轮播：ViewPager 翻页，标题和小圆点跟随当前页，可自动播放
 */
public class ImageCarousel {
    private Context context;
    private ViewPager viewPager;
    private TextView tvTitle;
    private List<View> dots;
    private int interval;
    private List<? extends View> views;
    private String[] titles;
    private boolean autoPlay;
    private final Handler handler = new Handler();

    /**
     * Re-posts itself after every run, so advancing continues until the activity is finishing. In
     * this class only start removes it.
     */
    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            // Wraps around: with 3 pages, index 2 becomes (2+1)%3 = 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            handler.postDelayed(this, interval);
        }
    };

    /**
     * @param interval 自动翻页间隔（毫秒）
     */
    public ImageCarousel(Context context, ViewPager viewPager, TextView tvTitle, List<View> dots, int interval) {
        this.context = context;
        this.viewPager = viewPager;
        this.tvTitle = tvTitle;
        this.dots = dots;
        this.interval = interval;
    }

    public ImageCarousel init(final List<? extends View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
        // Each page view is added to the container when created and removed when destroyed, so a
        // page view must not already have a parent.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object is the view itself, so identity is the only check needed.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        return this;
    }

    public ImageCarousel startAutoPlay() {
        autoPlay = true;
        return this;
    }

    /**
     * Refreshes the title and dots for the current page, then cancels any pending advance before
     * posting a new one, so calling start twice does not double the speed.
     */
    public void start() {
        showPage(viewPager.getCurrentItem());
        handler.removeCallbacks(nextPage);
        // With a single page, or without startAutoPlay, the carousel stays still.
        if (autoPlay && views.size() > 1) {
            handler.postDelayed(nextPage, interval);
        }
    }

    private void showPage(int position) {
        // If titles is shorter than the page list, pages past its end leave the previous title on
        // screen.
        if (tvTitle != null && titles != null && position < titles.length) {
            tvTitle.setText(titles[position]);
        }
        for (int i = 0; i < dots.size(); i++) {
            if (dots.get(i) != null) {
                // The selected dot is fully opaque and the others are at 40% alpha. Null entries
                // are skipped.
                dots.get(i).setAlpha(i == position ? 1f : 0.4f);
            }
        }
    }
}
