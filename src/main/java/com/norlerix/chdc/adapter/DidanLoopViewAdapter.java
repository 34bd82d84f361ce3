/*
 * Pages through a fixed list of ImageViews in a ViewPager, one image per page. Each ImageView
 * doubles as its own page key: instantiateItem adds and returns it, isViewFromObject compares by
 * identity, and destroyItem removes it.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class DidanLoopViewAdapter extends PagerAdapter {

    private ArrayList<ImageView> imageViewList;

    public DidanLoopViewAdapter(ArrayList<ImageView> imageViewList){
        this.imageViewList = imageViewList;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewPager.LayoutParams.MATCH_PARENT,ViewPager.LayoutParams.MATCH_PARENT);
        ((ViewPager) container).addView(imageViewList.get(position),0,params);

        // Returning the view itself makes it the key that isViewFromObject compares and
        // destroyItem later removes.
        return imageViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException.
        if(imageViewList!=null){
            return imageViewList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


}
