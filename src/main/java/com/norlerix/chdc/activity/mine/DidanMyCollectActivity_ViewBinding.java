/*
 * Connects DidanMyCollectActivity's back icon, title, two item tabs, refresh container and list
 * view to its fields with ButterKnife. Clicks on the two items and the back area go to
 * onViewClicked, and unbind reverses all of it. Lookups are required and throw with the quoted
 * description when an id is missing or has the wrong type. unbind works once.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanMyCollectActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the bindings as released.
     */
    private DidanMyCollectActivity target;
    /**
     * The three clickable views, kept so their listeners can be removed; view2131689709 is the
     * back area, which has no field on the activity.
     */
    private View view2131689709;
    private View view2131689810;
    private View view2131689811;

    @UiThread
    public DidanMyCollectActivity_ViewBinding(DidanMyCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanMyCollectActivity_ViewBinding(final DidanMyCollectActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each item tab is both a field and a click target, so it is looked up once and shared by
        // both.
        view = Utils.findRequiredView(source, R.id.tv_item1, "field 'item1' and method 'onViewClicked'");
        target.item1 = Utils.castView(view, R.id.tv_item1, "field 'item1'", TextView.class);
        view2131689810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item2, "field 'item2' and method 'onViewClicked'");
        target.item2 = Utils.castView(view, R.id.tv_item2, "field 'item2'", TextView.class);
        view2131689811 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
        // The list comes from lv_view and sits inside the refresh container bound on the line
        // above.
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        view2131689709 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DidanMyCollectActivity target = this.target;
        // Blocks a second unbind, whose view fields would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.item1 = null;
        target.item2 = null;
        target.swipeFlushView = null;
        target.listView = null;

        // Detaches the click listeners so the released views stop calling the activity.
        view2131689810.setOnClickListener(null);
        view2131689810 = null;
        view2131689811.setOnClickListener(null);
        view2131689811 = null;
        view2131689709.setOnClickListener(null);
        view2131689709 = null;
    }
}
