/*
 * Shows a searchable list of building entries. setListData stores mList and copies its entries
 * into mListShow, which the BaseAdapter renders. Each edit to et_query reschedules QueryTask on
 * queryHandler; when the task runs, it rebuilds mListShow from mList by project-name match and
 * refreshes the adapter. Tapping a row passes its position together with mListShow to
 * OnItemClickListener, so the position indexes the filtered list, and then closes the dialog.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norlerix.chdc.R;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.utils.ScreenUtil;
import com.norlerix.chdc.utils.StringUtils;
import com.norlerix.chdc.view.MaxListView;

import java.util.ArrayList;
import java.util.List;

public class DD_ListDialogWithFuzzyQuery extends Dialog {

    private Context context;
    private final View view;
    private OnItemClickListener onItemClickListener;
    /**
     * mList holds every entry given to setListData. mListShow is the subset currently displayed,
     * and both the adapter and the click callback index it.
     */
    private List<DidanBuildingBean.Result.Build> mList = new ArrayList<>();
    private List<DidanBuildingBean.Result.Build> mListShow = new ArrayList<>();
    private EditText et_query;
    private QueryTask queryTask;
    /**
     * Used only to post QueryTask after a delay; the no-argument Handler runs it on the thread
     * that constructed the dialog.
     */
    private Handler queryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };

    public DD_ListDialogWithFuzzyQuery(@NonNull Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        queryTask = new QueryTask();
        // The view and ViewHolder are built in the constructor, so setTitle and setListData can be
        // chained before show. Click and adapter wiring waits for onCreate.
        view = LayoutInflater.from(context).inflate(R.layout.dd_item_dialog_with_fuzzy_query, null);
        et_query = (EditText) view.findViewById(R.id.et_query);
        viewHolder = new ViewHolder(view);
        et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入停止 500ms 后再过滤
                queryHandler.removeCallbacks(queryTask);
                // Removing any pending run first means that typing "ab" quickly triggers a single
                // filter 500 ms after the b, rather than one per letter.
                queryHandler.postDelayed(queryTask, 500);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        init();
    }

    private void init() {
        if (viewHolder != null) {
            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Hands MaxListView the pixel value that ScreenUtil.dip2px returns for 300.
            viewHolder.lvSelector.setListViewHeight(ScreenUtil.dip2px(context, 300));
            viewHolder.lvSelector.setAdapter(adapter);
            viewHolder.lvSelector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Without a listener, a tap does nothing and the dialog stays open.
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(parent, view, position, id, mListShow);
                        dismiss();
                    }
                }
            });
        }

    }

    public DD_ListDialogWithFuzzyQuery setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public DD_ListDialogWithFuzzyQuery setTitle(String title) {
        if (viewHolder != null) {
            viewHolder.tvTitile.setText(title);
        }
        return this;
    }

    public DD_ListDialogWithFuzzyQuery setSubhead(String subhead) {
        if (viewHolder != null) {
        }
        return this;
    }

    public DD_ListDialogWithFuzzyQuery setListData(List<DidanBuildingBean.Result.Build> list) {
        // Keeps the caller's list as mList and appends its entries to mListShow without clearing
        // it first. A null or empty list adds nothing, though the adapter is still notified.
        mList = list;
        if (mList != null && !mList.isEmpty()) {
            for (DidanBuildingBean.Result.Build item : mList) {
                mListShow.add(item);
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return this;
    }

    static class ViewHolder {
        @BindView(R.id.tv_titile)
        TextView tvTitile;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.lv_selector)
        MaxListView lvSelector;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private ViewHolder viewHolder;

    public interface OnItemClickListener {
        void onClick(AdapterView<?> parent, View view, int position, long id, List<DidanBuildingBean.Result.Build> mListShow);
    }

    private class QueryTask implements Runnable {

        @Override
        public void run() {
            // When StringUtils.isEmpty accepts the query, the full list is restored. Otherwise
            // matching is a case-sensitive substring test on getProjectName, so "Park" matches
            // "North Park" but not "park".
            String query = et_query.getText().toString();
            if (StringUtils.isEmpty(query)) {
                mListShow.clear();
                for (DidanBuildingBean.Result.Build item : mList) {
                    mListShow.add(item);
                }
            } else {
                mListShow.clear();
                for (DidanBuildingBean.Result.Build item : mList) {
                    if (item.getProjectName().contains(query)) {
                        mListShow.add(item);
                    }
                }
            }
            // Both branches rebuild mListShow in place before this refresh, so the adapter and
            // click callback keep pointing at the same list object.
            adapter.notifyDataSetChanged();
        }
    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mListShow.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem and getItemId carry no data; callers read entries from mListShow by
            // position.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            // A newly inflated row stores its TextView as the tag, so recycled rows skip
            // findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.dd_item_dialog_list, parent, false);
                tv = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(tv);
            } else {
                tv = (TextView) convertView.getTag();
            }
            tv.setText(mListShow.get(position).getProjectName());
            return convertView;
        }
    };
}
