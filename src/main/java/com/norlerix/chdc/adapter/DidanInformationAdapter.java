/*
 * Renders one message per row: the title, content and creation time from the base adapter's data
 * item, plus a read-state icon chosen by the item's status code. Status "1" selects the
 * dd_ms_unread image, and every other status selects dd_msg_read.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanInformationBean;

public class DidanInformationAdapter extends MyBaseAdapter<DidanInformationBean.Result,DidanInformationAdapter.MyHolder> {
    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder,position);
    }

    private void initItem(MyHolder holder, int position) {
        DidanInformationBean.Result info = data.get(position);
        holder.tvTitle.setText(info.getTitle());
        holder.tvContent.setText(info.getContent());
        holder.tvTime.setText(info.getCreateTime());
        // getStatus() must not be null, because equals is called on it. The icon is set on both
        // paths, so a reused row never keeps the previous row's icon.
        if(info.getStatus().equals("1")){
            holder.imgRead.setImageResource(R.mipmap.dd_ms_unread);

        }else{
            holder.imgRead.setImageResource(R.mipmap.dd_msg_read);
        }
    }



    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_read)
        ImageView imgRead;

        public MyHolder(View view) {
            super(view);
        }
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_information;
    }




}
