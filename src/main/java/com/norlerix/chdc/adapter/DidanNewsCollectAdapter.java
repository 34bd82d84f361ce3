/*
 * Fills rows for collected news items with the same layout and rules as the news list, but uses
 * DidanNewsBeanCollect.Result items. bindEvent passes each holder to initItem. initItem loads the
 * image, writes title, summary and time, chooses button backgrounds from the item's marks, and
 * wires three buttons to the listener field. That field is read when a row binds and again on each
 * tap, so rows bound while no listener is set get no button handlers.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanNewsBeanCollect;

public class DidanNewsCollectAdapter extends MyBaseAdapter<DidanNewsBeanCollect.Result, DidanNewsCollectAdapter.MyHolder> {

    private MyClickInterface myClickInterface;

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder viewHolder, int position) {
        DidanNewsBeanCollect.Result model = data.get(position);
        // The image path is joined to a fixed server base. If the load fails, Glide shows the wu
        // mipmap.
        Glide.with(mContext)
                .load("http://www.host.example:20001" + model.getImg())
                .error(R.mipmap.wu)
                .into(viewHolder.imgHead);
        viewHolder.tvTitle.setText(model.getTheme());
        if (model.getIntroduction() != null) {
            viewHolder.tvContent.setText(model.getIntroduction());
        } else {
            viewHolder.tvContent.setText("内容");
        }

        // The update time is used when present; otherwise the creation time is shown.
        if (model.getUpdateTime() != null) {
            viewHolder.tvTime.setText(model.getUpdateTime());
        } else {
            viewHolder.tvTime.setText(model.getCreateTime());
        }

        // Marks count as set only when they are non-null and non-empty. The like mark chooses csdz
        // over hsdz, and the collect mark below chooses xinc over xinh.
        if (model.getHeadlineIdDz() != null
                && model.getHeadlineIdDz().length() != 0) {
            viewHolder.btnZan.setBackgroundResource(R.mipmap.csdz);
        } else {
            viewHolder.btnZan.setBackgroundResource(R.mipmap.hsdz);
        }
        // The count view is hidden with GONE when the count text is null or empty, so an item with
        // no count leaves no gap.
        if (model.getThumbsUp() != null
                && model.getThumbsUp().length() != 0) {
            viewHolder.tvNums.setVisibility(View.VISIBLE);
            viewHolder.tvNums.setText(model.getThumbsUp());
        } else {
            viewHolder.tvNums.setVisibility(View.GONE);
        }
        if (model.getHeadlineIdSc() != null
                && model.getHeadlineIdSc().length() != 0) {
            viewHolder.btnShou.setBackgroundResource(R.mipmap.xinc);
        } else {
            viewHolder.btnShou.setBackgroundResource(R.mipmap.xinh);
        }

        viewHolder.layBlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Each handler captures this row's model, so a tap reports the item last bound to this
        // holder. The like callback also receives the count view, and the collect callback
        // receives the tapped button.
        if (myClickInterface != null) {
            viewHolder.btnZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickInterface.onClickZan(model, viewHolder.btnZan, viewHolder.tvNums);
                }
            });
            viewHolder.btnShou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickInterface.onClickShou(model, viewHolder.btnShou);
                }
            });
            viewHolder.btnZhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickInterface.onClickZhuan(model);
                }
            });
        }
    }

    /**
     * Replacing the listener affects rows already wired, since their handlers read the field on
     * each tap. Rows bound while it was null stay without handlers until they are bound again.
     */
    public void setMyClickInterface(MyClickInterface myClickInterface) {
        this.myClickInterface = myClickInterface;
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_news;
    }

    protected class MyHolder extends BaseHolder {


        public MyHolder(View view) {
            super(view);
        }

        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_nums)
        TextView tvNums;
        @BindView(R.id.btn_zan)
        Button btnZan;
        @BindView(R.id.btn_shou)
        Button btnShou;
        @BindView(R.id.btn_zhuan)
        Button btnZhuan;
        @BindView(R.id.lay_blow)
        RelativeLayout layBlow;
    }

    /**
     * Each callback receives the tapped collected item. onClickZan also gets the like button and
     * the count view.
     */
    public interface MyClickInterface {
        void onClickZan(DidanNewsBeanCollect.Result bean, Button button, TextView textView);

        void onClickShou(DidanNewsBeanCollect.Result bean, Button button);

        void onClickZhuan(DidanNewsBeanCollect.Result bean);
    }

}
