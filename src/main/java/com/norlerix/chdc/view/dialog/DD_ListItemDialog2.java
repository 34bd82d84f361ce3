/*
 * Titleless dialog that lists strings as centered rows from the item_list_dialog_dd_2 layout and
 * reports the tapped row. Its ViewHolder binds the list in the constructor, and onCreate sets the
 * inflated layout as content. init then installs an adapter over mList and a click handler. Rows
 * come from setData and the callback from setOnItemClickListener, and both return the dialog for
 * chaining. A tap passes the row index to the callback, then dismisses the dialog.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlerix.chdc.R;
import com.norlerix.chdc.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class DD_ListItemDialog2 extends Dialog {
    static class ViewHolder {
        @BindView(R.id.lv_item)
        ListView lvItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private Context    context;
    //声明布局
    private final View view;

    private OnItemClickListener onItemClickListener;

    //声明View
    private ViewHolder viewHolder;

    private List<String> mList = new ArrayList<>();

    public DD_ListItemDialog2(@NonNull Context context) {
        super(context);
        // Requesting FEATURE_NO_TITLE has to happen before setContentView, which is why it is done
        // here rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        // Inflated without a parent. setContentView in onCreate later attaches it to the dialog.
        view = LayoutInflater.from(context).inflate(R.layout.item_list_dialog_dd_2, null);
        viewHolder = new ViewHolder(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        init();
    }

    public DD_ListItemDialog2 setData(List<String> mList) {
        // The list is kept by reference, not copied, and the adapter reads the field at each
        // getCount and getView.
        this.mList = mList;

        return this;
    }

    private void init() {
        if (viewHolder != null) {
            viewHolder.lvItem.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return mList.size();
                }

                @Override
                public Object getItem(int position) {
                    return null;
                }

                @Override
                public long getItemId(int position) {
                    // Ids are not used; clicks rely on position.
                    return 0;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A fresh TextView is built for every row, with 16sp centered text. The
                    // converted 10 and 16 values are its vertical and horizontal padding.
                    TextView tv = new TextView(parent.getContext());
                    int      dp = ScreenUtil.dip2px(parent.getContext(), 10.0f);
                    int      lr = ScreenUtil.dip2px(parent.getContext(), 16.0f);
                    tv.setTextSize(16);
                    tv.setPadding(lr, dp, lr, dp);
                    tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup
                            .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    tv.setText(mList.get(position));
                    tv.setGravity(Gravity.CENTER);
                    return tv;
                }
            });
            viewHolder.lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The index follows mList order, so position 0 is the first string. The
                    // callback fires before the dialog closes.
                    onItemClickListener.onOkClick(position);
                    DD_ListItemDialog2.this.dismiss();
                }
            });
        }
    }

    /**
     * 定义按钮监听的接口
     */
    public interface OnItemClickListener {
        /**
         * 确定点击事件
         */
        void onOkClick(int position);
    }

    /*
    *
    * 设置确定按钮的单击事件
    * */
    public DD_ListItemDialog2 setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }
}
