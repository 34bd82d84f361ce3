/*
 * Feeds an endless-looking horizontal RecyclerView from a short list of strings. The item count is
 * reported as Integer.MAX_VALUE, and each adapter position is folded back onto the list with a
 * modulo, so the same texts repeat as the list scrolls.
 */
package com.norlerix.chdc.view.autoScrollHorList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norlerix.chdc.R;

import java.util.List;

/**
 * 无限循环的横向滚动列表适配器，位置对数据长度取模
 */
public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {
    private final Context mContext;
    private List<String> mData;

    public AutoPollAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Binding divides by the size of this list, so it must be set to a non-empty list before any
     * item is bound.
     */
    public void setmData(List<String> mData) {
        this.mData = mData;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_auto_poll, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Positions at or below zero are mapped to size, which the modulo turns into index 0. With
        // three strings, position 0 shows index 0 and position 7 shows index 1.
        int realPos = position <= 0 ? mData.size() : position;
        holder.setText(R.id.tv_content, mData.get(realPos % mData.size()));
    }


    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        private void setText(int id, String text) {
            // The TextView is looked up on every bind and set to a single marquee-ellipsized line.
            tv = ((TextView) itemView.findViewById(id));
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setSingleLine(true);
            tv.setText(text);
        }
    }
}
