/*
 * Connects DidanVisitDetailActivity's annotated fields and its back-button handler to views found
 * under a given root, and undoes that in unbind. Constructing it fills tvTitle, swipeFlushView and
 * lvView and routes lay_back clicks to onViewClicked; unbind nulls them and may run only once.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanVisitDetailActivity_ViewBinding implements Unbinder {
    private DidanVisitDetailActivity target;

    private View layBackView;

    @UiThread
    public DidanVisitDetailActivity_ViewBinding(DidanVisitDetailActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanVisitDetailActivity_ViewBinding(final DidanVisitDetailActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing or wrongly typed view throws, naming the field in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
        target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        layBackView = view;
        // The debouncing listener forwards the click to onViewClicked while dropping rapid repeat
        // clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DidanVisitDetailActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.swipeFlushView = null;
        target.lvView = null;

        // Removing the listener releases its reference to the activity.
        layBackView.setOnClickListener(null);
        layBackView = null;
    }
}
