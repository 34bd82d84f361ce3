/*
 * Lists dynamic entries in didan_item_builddymaic rows: getHolder wraps each inflated row, and
 * bindEvent sends the position to initItem. initItem copies the entry's title, content and
 * creation time straight into three text views with no formatting or null handling.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanBuildDynamicBean;

public class DidanBuildDymaicAdapter extends MyBaseAdapter<DidanBuildDynamicBean.Result,DidanBuildDymaicAdapter.MyHolder> {

    @Override
    protected int getView() {
        return R.layout.didan_item_builddymaic;
    }
    @Override
    protected DidanBuildDymaicAdapter.MyHolder getHolder(View view) {
        return new DidanBuildDymaicAdapter.MyHolder(view);
    }

    @Override
    protected void bindEvent(DidanBuildDymaicAdapter.MyHolder holder, int position) {
        initItem(holder, position);
    }

    /**
     * Values are passed to setText exactly as the model returns them, so any formatting of the
     * time has to happen before the data reaches this adapter.
     */
    private void initItem(DidanBuildDymaicAdapter.MyHolder holder, int position) {
        DidanBuildDynamicBean.Result model=data.get(position);
        holder.tvTitle.setText(model.getDynamicTitle());
        holder.tvContent.setText(model.getDynamicContent());
        holder.tvTime.setText(model.getCreateTime());
    }
    protected  class MyHolder extends BaseHolder{
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
