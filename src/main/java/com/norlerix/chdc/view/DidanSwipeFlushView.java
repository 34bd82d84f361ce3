/*
 * The first ListView found inside the layout drives both gestures. The layout's own refresh
 * handles pulling down, while touch dispatch tracks upward drags and, on release or when a fling
 * stops, asks loadIfAtBottom to start a load. The loading and pulledUp flags are shared by the
 * touch path and the scroll listener, and setLoading(false) must be called when a load ends so
 * another can start.
 */
package com.norlerix.chdc.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.utils.ScreenUtil;

/**
 * 包着一个 ListView 的下拉刷新、上拉加载更多控件。
 * 下拉到位松手回调 OnFlushListener.onFlush，转圈直到 setFlushing(false)；
 * 列表已到底部时再向上拉，松手（或滑动停下）回调 OnLoadListener.onLoad，底部显示"正在加载..."直到 setLoading(false)。
 */
public class DidanSwipeFlushView extends SwipeRefreshLayout {

    public interface OnFlushListener {
        void onFlush();
    }

    public interface OnLoadListener {
        void onLoad();
    }

    /**
     * Minimum upward travel in pixels before a drag counts as a pull up.
     */
    private final int touchSlop;
    private ListView listView;
    private TextView footerView;
    private OnFlushListener onFlushListener;
    private OnLoadListener onLoadListener;
    private boolean loading;
    private float downY;
    /**
     * Set by the latest move of the current gesture, so dragging back down within the slop clears
     * it again.
     */
    private boolean pulledUp;

    public DidanSwipeFlushView(Context context) {
        this(context, null);
    }

    public DidanSwipeFlushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setColorSchemeResources(R.color.colorPrimary);
    }

    public void setOnFlushListener(OnFlushListener listener) {
        onFlushListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    public void setFlushing(boolean flushing) {
        setRefreshing(flushing);
    }

    public void setLoading(boolean loading) {
        // A repeated call with the same value does nothing, so the footer is never added twice.
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        // Before a layout has found the list, only the flag is recorded and no footer is shown.
        if (listView == null) {
            return;
        }
        if (loading) {
            if (footerView == null) {
                footerView = new TextView(getContext());
                footerView.setGravity(Gravity.CENTER);
                int padding = ScreenUtil.dip2px(getContext(), 12);
                footerView.setPadding(0, padding, 0, padding);
                footerView.setText("正在加载...");
            }
            // Added as a non-selectable footer; the same TextView is reused for every load.
            listView.addFooterView(footerView, null, false);
        } else {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Searched on each layout until a list is found; the scroll listener set here replaces any
        // listener the list already had.
        if (listView == null) {
            listView = findListView(this);
            if (listView != null) {
                // 惯性滑动到底部停下时也算一次上拉
                listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                        if (scrollState == SCROLL_STATE_IDLE) {
                            loadIfAtBottom();
                        }
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    }
                });
            }
        }
    }

    private static ListView findListView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * 列表不在顶部时不下拉刷新（列表可能包在别的布局里）
     */
    @Override
    public boolean canChildScrollUp() {
        return listView != null ? listView.canScrollVertically(-1) : super.canChildScrollUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears any pull left over from the last one.
                downY = ev.getY();
                pulledUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, going down at y 500 and moving to y 490 covers 10
                // px, so pulledUp becomes true.
                pulledUp = downY - ev.getY() >= touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                loadIfAtBottom();
                break;
        }
        // Comparing the refreshing state before and after the parent's handling catches the moment
        // a pull-down starts a refresh, so onFlush runs once per refresh.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        // 下拉松手后开始刷新（不等转圈动画结束）
        if (!wasRefreshing && isRefreshing() && onFlushListener != null) {
            onFlushListener.onFlush();
        }
        return handled;
    }

    private void loadIfAtBottom() {
        // A load starts only after an upward pull, with a listener set, no load or refresh
        // running, and the adapter's last row visible.
        if (pulledUp && onLoadListener != null && !loading && !isRefreshing() && listView != null
                && listView.getAdapter() != null
                && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1) {
            // Clearing the pull stops the idle scroll state that follows this release from firing
            // a second load.
            pulledUp = false;
            setLoading(true);
            onLoadListener.onLoad();
        }
    }
}
