/*
 * Feeds a grid of item-type labels, at most nine, and styles each label by its selected flag. The
 * constructor keeps the caller's list itself, and setInfoData clears and refills that same list
 * before asking the grid to redraw. getView reuses row views through a DiyHolder stored in each
 * view's tag.
 */
package com.norlerix.chdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.model.DidanItemTypeBean;

import java.util.ArrayList;
import java.util.List;

public class DidanItemTypeGirdAdapter extends BaseAdapter {

    private Context mContext;
    private List<DidanItemTypeBean.Result> mInfo = new ArrayList<>();

    /**
     * 上下文
     */
    public DidanItemTypeGirdAdapter(Context mContext, List<DidanItemTypeBean.Result> mInfo) {
        // Stores the caller's list rather than a copy, so later changes made by setInfoData are
        // visible to the caller as well.
        this.mContext = mContext;
        this.mInfo = mInfo;
    }

    /**
     * 获取条目数量
     */
    @Override
    public int getCount() {
        return mInfo.size();
    }

    /**
     * 获取item 对象
     */
    @Override
    public Object getItem(int position) {
        return mInfo.get(position);
    }

    /**
     * 获取item id
     */
    @Override
    public long getItemId(int position) {
        // Every position returns the same id, -1, so ids cannot tell items apart.
        return -1;
    }

    /**
     * 设置数据
     */
    public void setInfoData(ArrayList<DidanItemTypeBean.Result> list) {
        mInfo.clear();
        // Caps the grid at nine entries: a list of 12 keeps indices 0 to 8, while a list of 5 is
        // copied whole.
        if (list.size() > 9) {
            for (int i = 0; i < 9; i++) {
                mInfo.add(list.get(i));
            }
        } else {
            mInfo.addAll(list);
        }
        // Makes the attached grid call getCount and getView again with the new contents.
        notifyDataSetChanged();
    }

    /**
     * 获取每个条目对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String title = mInfo.get(position).getName();

        DiyHolder holder;
        // A fresh row is inflated only when no recycled view is offered, and the holder in its tag
        // avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.didan_item_grid_itemtype, null);
            holder = new DiyHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (DiyHolder) convertView.getTag();
        }

        holder.tv_title.setText(title);
        // Both branches set the text color and the background, so a recycled view never keeps the
        // look of the item it showed before.
        if(mInfo.get(position).isSelect()){
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_title.setBackgroundResource(R.drawable.shap_rec_primary);
        }else{
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.colorGreyDark));
            holder.tv_title.setBackgroundResource(R.drawable.shap_rec_gray_light);
        }

        return convertView;
    }

    private class DiyHolder {
        TextView tv_title;
    }

}
