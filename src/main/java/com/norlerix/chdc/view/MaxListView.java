/*
 * ListView measured to fit its rows, but never taller than the pixel limit given to
 * setListViewHeight; a limit of 0 or less means no limit.
 */
package com.norlerix.chdc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 高度随内容变化、但不超过 setListViewHeight 给定高度的 ListView
 */
public class MaxListView extends ListView {
    private int maxHeight;

    public MaxListView(Context context) {
        super(context);
    }

    public MaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param maxHeight 最大高度（px）
     */
    public void setListViewHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and AT_MOST lets the
        // list size itself to its rows; the parent's height spec is ignored.
        int height = maxHeight > 0 ? maxHeight : Integer.MAX_VALUE >> 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
    }
}
