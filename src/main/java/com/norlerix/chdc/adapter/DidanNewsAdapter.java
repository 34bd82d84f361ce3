/*
 * Fills news rows from a list of news items and forwards taps on three buttons to a listener.
 * bindEvent sends each holder to initItem, which loads the image and sets title, summary and time
 * with fallbacks. It also picks button backgrounds from per-item marks and attaches listeners that
 * carry the item and its views. The listener field is shared by all rows and is checked when a row
 * binds.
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
import com.norlerix.chdc.model.DidanNewsBean;

public class DidanNewsAdapter extends MyBaseAdapter<DidanNewsBean.Result.News, DidanNewsAdapter.MyHolder> {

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
        DidanNewsBean.Result.News model = data.get(position);
        // The item's image path is appended to a fixed server base address. If the load fails, the
        // wu mipmap is shown instead.
        Glide.with(mContext)
                .load("http://www.host.example:20001" + model.getImg())
                .error(R.mipmap.wu)
                .into(viewHolder.imgHead);
        viewHolder.tvTitle.setText(model.getTheme());
        // A null summary is replaced by a fixed placeholder text.
        if (model.getIntroduction() != null) {
            viewHolder.tvContent.setText(model.getIntroduction());
        } else {
            viewHolder.tvContent.setText("内容");
        }

        // A null update time falls back to the creation time.
        if (model.getUpdateTime() != null) {
            viewHolder.tvTime.setText(model.getUpdateTime());
        } else {
            viewHolder.tvTime.setText(model.getCreateTime());
        }

        // A mark counts as set only when it is non-null and non-empty. The like mark picks csdz
        // over hsdz, and the collect mark below picks xinc over xinh.
        if (model.getHeadlineIdDz() != null
                && model.getHeadlineIdDz().length() != 0) {
            viewHolder.btnZan.setBackgroundResource(R.mipmap.csdz);
        } else {
            viewHolder.btnZan.setBackgroundResource(R.mipmap.hsdz);
        }
        // The like count is text. The count view is hidden with GONE, taking no space, when that
        // text is null or empty.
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

        // Each handler captures this row's model and views, so a tap reports the item last bound
        // to this holder. onClickZan also receives the count view.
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
     * Rows bound while the field was null have no button handlers until they are bound again. Rows
     * already wired call whichever listener is set at tap time, because each handler reads the
     * field on every tap.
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
     * Each callback receives the tapped news item. onClickZan also gets the like button and count
     * view, and onClickShou gets the collect button.
     */
    public interface MyClickInterface {
        void onClickZan(DidanNewsBean.Result.News bean, Button button, TextView textView);

        void onClickShou(DidanNewsBean.Result.News bean, Button button);

        void onClickZhuan(DidanNewsBean.Result.News bean);
    }

}
