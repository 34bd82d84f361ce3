/*
 * Supplies grid cells that each show one image, loaded by Glide from a string in the list given to
 * the constructor. getView reuses a recycled cell together with the ImageView cached in its tag,
 * so inflation and findViewById happen only for new cells. Glide swaps in a fallback image when a
 * load fails.
 */
package com.norlerix.chdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;

import java.util.ArrayList;
import java.util.List;

public class DidanGirdItemBuildImgsAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mInfo = new ArrayList<>();


    public DidanGirdItemBuildImgsAdapter(Context mContext, List<String> info){
        this.mContext = mContext;
        // The list is kept by reference, so later changes to the caller's list change what the
        // grid shows once it redraws.
        mInfo = info;
    }

    @Override
    public int getCount() {
        return mInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return mInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View view;
        DiyHolder holder;
        // A new cell stores its holder as the view tag; a recycled cell recovers that holder, so
        // the cast below relies on every cell having been built here.
        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.didan_item_grid_buildimgs, null);
            holder = new DiyHolder();
            holder.img = (ImageView)view.findViewById(R.id.img_pic);

            view.setTag(holder);
        }else{
            view = convertView;
            holder = (DiyHolder)view.getTag();
        }
        Glide.with(mContext).load(mInfo.get(position))
                .error(R.mipmap.jzsb)
                .into(holder.img);

        return view;
    }


    private class DiyHolder {
        ImageView img;

    }
}
