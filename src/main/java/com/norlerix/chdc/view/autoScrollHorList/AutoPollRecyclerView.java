/*
 * Makes a RecyclerView scroll itself by posting one Runnable every 16 ms that shifts the content
 * by 2 pixels. start sets the running and canRun flags and posts the task, and stop clears both
 * and removes the pending post. A touch down clears only running, so the loop pauses, and lifting
 * the finger restarts it through start while canRun is still set. While both flags hold, the task
 * reposts itself after each shift.
 */
package com.norlerix.chdc.view.autoScrollHorList;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    private static final long TIME_AUTO_POLL = 16;
    /**
     * Because this field is static, setSize on any instance changes the jump target for every
     * AutoPollRecyclerView. The task scrolls to size * 2, which is position 200 with the default
     * of 100.
     */
    private static int size = 100;
    private boolean running;
    private boolean canRun;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(int size) {
        AutoPollRecyclerView.size = size;
    }

    /**
     * This is one shared instance, so removeCallbacks in stop and in onTouchEvent finds the post
     * made by start or by the task itself.
     */
    AutoPollTask autoPollTask = new AutoPollTask(this);

    public void start() {
        //如果已经开始，先停止再开始
        if (running) {
            // Removing the pending post before posting again means a second start does not queue a
            // second copy of the task.
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        canRun = false;
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A touch down pauses scrolling. Lifting or cancelling resumes it, but only while start has
        // set canRun and stop has not cleared it.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    running = false;
                    removeCallbacks(autoPollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (canRun) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    static class AutoPollTask implements Runnable {
        private final WeakReference<AutoPollRecyclerView> mReference;

        /**
         * 使用弱引用避免handler内存泄漏
         */
        public AutoPollTask(AutoPollRecyclerView reference) {
            this.mReference = new WeakReference<AutoPollRecyclerView>(reference);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = mReference.get();

            //未开始时先跳到初始位置，再继续轮询
            if (recyclerView != null && !recyclerView.canRun) {
                recyclerView.scrollToPosition(size * 2);
                // A negative x scrolls back toward lower positions, which is why the jump target
                // lies well above zero. At 2 pixels per 16 ms tick, the content moves about 125
                // pixels per second.
                recyclerView.scrollBy(-2, 0);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(-2, 0);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }
}
