/*
 * Lays out text cells for a grid of history strings and highlights one chosen cell. setInfoData
 * replaces the list contents with at most nine entries and refreshes the grid. setSeclection
 * records which position is highlighted. getView paints that position with white text on the
 * primary background, and every other cell with grey text on a light grey background.
 */
package com.norlerix.chdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerix.chdc.R;

import java.util.ArrayList;
import java.util.List;

public class DidanHistoryGirdAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mInfo = new ArrayList<>();

    /**
     * Only stores the position, so the highlight appears when the grid next redraws, for example
     * after notifyDataSetChanged. The default of -1 matches no cell.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }
    private int clickTemp = -1;  //标识选择的Item

    public DidanHistoryGirdAdapter(Context mContext, List<String> info){
        this.mContext = mContext;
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


    public void setInfoData(ArrayList<String> info){
        // mInfo is the list passed to the constructor, so clearing it also empties the caller's
        // list. With 12 entries, only indexes 0 to 8 are copied; with 5 entries, all five are
        // copied.
        mInfo.clear();
        if(info.size() > 9){
            for (int i=0;i<9;i++){
                mInfo.add(info.get(i));
            }
        }else{
            mInfo.addAll(info);
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        String proInfo = mInfo.get(position);

        View view;

        DiyHolder holder;
        if(convertView == null){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.didan_item_grid_search, null);
            holder = new DiyHolder();
            holder.tv_title = (TextView)view.findViewById(R.id.text);

            view.setTag(holder);
        }else{
            view = convertView;
            holder = (DiyHolder)view.getTag();
        }

        holder.tv_title.setText(proInfo);

        // Both branches set the color and background, so a recycled cell that was highlighted
        // before returns to the plain style.
        if(clickTemp == position ){
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tv_title.setBackgroundResource(R.drawable.shap_rec_primary);
        } else {
            holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.colorGreyDark));
            holder.tv_title.setBackgroundResource(R.drawable.shap_rec_gray_light);
        }
        return view;
    }


    private class DiyHolder {
        TextView tv_title;

    }
}
