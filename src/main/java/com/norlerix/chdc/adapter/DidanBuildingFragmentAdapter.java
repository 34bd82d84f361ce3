/*
 * Fills each row of a building list from one DidanBuildingBean.Result.Build. bindEvent, the base
 * adapter's per-row hook, hands off to initItem, which sets the like and collect icons, the like
 * count, the image, the name, the price range and up to three label chips. Clicks on the like,
 * collect, forward and report controls and on the top area go to a MyClickInterface registered
 * with setMyClickInterface. Each callback gets the row's model, and some also get views the
 * handler may update. Listeners are attached only if a handler is already set when a row binds.
 */
package com.norlerix.chdc.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanBuildingBean;

import org.xutils.common.util.LogUtil;

public class DidanBuildingFragmentAdapter extends MyBaseAdapter<DidanBuildingBean.Result.Build, DidanBuildingFragmentAdapter.MyHolder> {

    /**
     * Checked when a row binds to decide whether listeners are attached, and read again by those
     * listeners on each click.
     */
    private MyClickInterface myClickInterface;

    /**
     * Views of one row, filled by the matching view-binding class from the ids in the annotations.
     */
    protected class MyHolder extends BaseHolder {
        public MyHolder(View v) {
            super(v);
        }

        @BindView(R.id.img_head)
        ImageView imgHead;          //图片
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;     //项目名
        @BindView(R.id.tv_nums)
        TextView tvNums;            //点赞数量
        @BindView(R.id.tv_totalPrice)
        TextView tvTotalPrice;      //价格
        @BindView(R.id.img_Report)
        ImageView imgReport;        //举报

        @BindView(R.id.lay_item)
        LinearLayout lay_Item;      //标签列表

        @BindView(R.id.lay_top)
        LinearLayout lay_top;

        @BindView(R.id.btn_zan)
        Button btnZan;          //赞
        @BindView(R.id.btn_shou)
        Button btnShou;         //收藏
        @BindView(R.id.btn_zhuan)
        Button btnZhuan;        //转发

        @BindView(R.id.lay_blow)
        RelativeLayout layBlow;          //下半部分

    }

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(final MyHolder viewHolder, int position) {
        // With no data there is no model for this position, so the row is left as it is.
        if (data == null || data.size() == 0) {
            LogUtil.e("------------------------返回吧");
            return;
        }
        // The click listeners below capture this model, so each callback gets the row's model as
        // of this bind.
        final DidanBuildingBean.Result.Build model = data.get(position);

        //赞     0：未赞   非0：点赞
        if (model.getLikeState() != null && model.getLikeState().equals("0")) {
            viewHolder.btnZan.setBackgroundResource(R.mipmap.hsdz);
        } else {
            // Only the exact string "0" shows the unliked icon. Null and any other value land
            // here, unlike the collect check below, where null counts as not collected.
            viewHolder.btnZan.setBackgroundResource(R.mipmap.csdz);
        }

        //赞数
        if (model.getLikeCount() == null || model.getLikeCount().equals("0")) {
            //如果赞数是0，不显示
            viewHolder.tvNums.setVisibility(View.GONE);
        } else {
            // Only a non-null count other than "0" is shown, as the raw string, e.g. "15". "00"
            // would also show, because the test compares strings.
            viewHolder.tvNums.setVisibility(View.VISIBLE);
            viewHolder.tvNums.setText(model.getLikeCount());
        }

        //收藏   0：未收藏   非0：收藏
        if (model.getCollectState() == null || model.getCollectState().equals("0")) {
            // Null and "0" both pick this icon; any other value picks the one below.
            viewHolder.btnShou.setBackgroundResource(R.mipmap.xinh);
        } else {
            viewHolder.btnShou.setBackgroundResource(R.mipmap.xinc);
        }
        // The model's image path is appended to a fixed server address. If loading fails, the wu
        // image is shown instead.
        Glide.with(mContext).load("http://api.example:20001" + model.getImgs()).error(R.mipmap.wu).into(viewHolder.imgHead);
        viewHolder.tvProjectName.setText(model.getProjectName());

        // Blanking the price first stops a reused holder from keeping a previous row's price when
        // either bound is missing or unparsable.
        viewHolder.tvTotalPrice.setText("");
        if (model.getMinTotalPrice() != null && model.getMaxTotalPrice() != null) {
            try {
                // Each bound is parsed as a decimal and truncated toward zero, so "85.9" and
                // "120.4" give the text 85-120万元/套.
                int min = (int) Double.parseDouble(model.getMinTotalPrice());
                int max = (int) Double.parseDouble(model.getMaxTotalPrice());
                viewHolder.tvTotalPrice.setText(min + "-" + max + "万元/套");
            } catch (Exception e) {
                // A bound that is not a number, such as an empty string, throws
                // NumberFormatException, and the price stays blank.
                e.printStackTrace();
            }
        }

        // Chips from an earlier bind of this holder are removed before this row's labels are
        // added.
        viewHolder.lay_Item.removeAllViews();

        if (model.getLabelName() != null && model.getLabelName().length() > 0) {

            // Labels arrive as one comma-separated string. split drops trailing empty parts, so
            // "a,b," gives two labels.
            String[] msg = model.getLabelName().split(",");

            if (msg.length == 0) {
                // Only a string made of commas alone, such as ",,", yields no parts. Returning
                // here also skips the click-listener wiring at the end of the method.
                return;
            }
            // One to three labels are all shown. More than three go to the else branch, which
            // shows only the first three, so "a,b,c,d" shows a, b and c.
            if (msg.length > 0 && msg.length <= 3) {
                for (int i = 0; i < msg.length; i++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margin and padding are raw pixel values, while setTextSize(11) is in scaled
                    // pixels. Chip spacing therefore does not follow screen density, but the text
                    // size does.
                    l.leftMargin = 12;
                    tv.setLayoutParams(l);
                    tv.setPadding(20, 6, 20, 6);
                    tv.setText(msg[i]);
                    tv.setTextSize(11);
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    tv.setBackgroundResource(R.drawable.shap_text_bg_2);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    viewHolder.lay_Item.addView(tv);
                }
            } else {
                //最多显示3个标签
                for (int i = 0; i < 3; i++) {
                    TextView tv = new TextView(mContext);
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    l.leftMargin = 12;
                    tv.setLayoutParams(l);
                    tv.setPadding(20, 6, 20, 6);
                    tv.setText(msg[i]);
                    tv.setTextSize(11);
                    tv.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    tv.setBackgroundResource(R.drawable.shap_text_bg_2);
                    tv.setTypeface(Typeface.DEFAULT_BOLD);
                    viewHolder.lay_Item.addView(tv);
                }
            }

        }

        //底部布局点击事件
        viewHolder.layBlow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Listeners are attached only when a handler is set at bind time.
        if (myClickInterface != null) {
            //点赞
            viewHolder.btnZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing the like button and the count view lets the handler update the icon
                    // and the number in place.
                    myClickInterface.onClickZan(model, viewHolder.btnZan, viewHolder.tvNums);

                }
            });
            //收藏
            viewHolder.btnShou.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickInterface.onClickShou(model, viewHolder.btnShou);
                }
            });
            //转发
            viewHolder.btnZhuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickInterface.onClickZhuan(model);
                }
            });

            //举报
            viewHolder.imgReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickInterface.onClickReport(model);
                }
            });

            //房源点击事件
            viewHolder.lay_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the top area passes the collect button along with the model.
                    myClickInterface.onClickItem(model, viewHolder.btnShou);
                }
            });

        }

    }

    @Override
    protected int getView() {
        // Layout resource for one row; its views must carry every id bound in MyHolder.
        return R.layout.didan_item_building;
    }

    //item点击事件，暴露给外部
    public void setMyClickInterface(MyClickInterface myClickBuildInterface) {
        // The listeners read this field on each click, so a new handler also takes effect for rows
        // already bound. Rows bound while it was null have no listeners to use it.
        this.myClickInterface = myClickBuildInterface;
    }

    /**
     * Callbacks for a row's buttons, report icon and top area. Each receives the model captured
     * when that row was bound.
     */
    public interface MyClickInterface {
        //item点击事件
        void onClickItem(DidanBuildingBean.Result.Build model, Button btn);

        //点赞
        void onClickZan(DidanBuildingBean.Result.Build model, Button btn, TextView tvNums);

        //举报
        void onClickReport(DidanBuildingBean.Result.Build model);

        //转发
        void onClickZhuan(DidanBuildingBean.Result.Build model);

        //收藏
        void onClickShou(DidanBuildingBean.Result.Build model, Button b);
    }
}
