/*
 * Feeds a grid of member entries, at most nine, each shown as a name, a colon and a phone number.
 * The constructor keeps the caller's list itself, and setInfoData clears and refills it before
 * asking the grid to redraw. getView reuses row views through a DiyHolder kept in each view's tag,
 * and every entry gets the same grey style.
 */
package com.norlerix.chdc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.model.DidanBuildingDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DidanMemberGirdAdapter extends BaseAdapter {

    private Context mContext;
    private List<DidanBuildingDetailBean.Result.Member> mInfo = new ArrayList<>();

    /**
     * 上下文
     */
    public DidanMemberGirdAdapter(Context mContext, List<DidanBuildingDetailBean.Result.Member> mInfo) {
        this.mContext = mContext;
        // Stores the caller's list rather than a copy, so setInfoData also changes the list the
        // caller holds.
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
        return -1;
    }

    /**
     * 设置数据
     */
    public void setInfoData(ArrayList<DidanBuildingDetailBean.Result.Member> list) {
        mInfo.clear();
        // Keeps at most the first nine members: 15 members give indices 0 to 8, while 4 members
        // are copied whole.
        if (list.size() > 9) {
            for (int i = 0; i < 9; i++) {
                mInfo.add(list.get(i));
            }
        } else {
            mInfo.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取每个条目对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Deletes every occurrence of the text "null" from the phone, so a phone that reads null
        // shows as the name and a colon only. A null name still prints as "null", because
        // concatenation turns it into that text.
        String title = mInfo.get(position).getMemberName()+":"+mInfo.get(position).getPhone().replace("null","");

        DiyHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.didan_item_grid_member, null);
            holder = new DiyHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (DiyHolder) convertView.getTag();
        }
        holder.tv_title.setText(title);

        // The style does not depend on the item, and it is set on every call, so a recycled view
        // always ends up grey.
        holder.tv_title.setTextColor(mContext.getResources().getColor(R.color.colorGreyDark));
        holder.tv_title.setBackgroundResource(R.drawable.shap_rec_gray_light);


        return convertView;
    }

    private class DiyHolder {
        TextView tv_title;
    }

}
