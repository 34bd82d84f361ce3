/*
 * Connects the result activity's views and click handling in the ButterKnife style. The
 * constructor looks up each required view by id and stores it in the activity's fields. It also
 * attaches click listeners that forward the two tab views and the back button to onViewClicked.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only once
 * per binding.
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

public class DidanCalculatorResult2Activity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which is how a second unbind call is detected.
     */
    private DidanCalculatorResult2Activity target;

    /**
     * Views kept so that unbind can remove their listeners after the activity's fields are nulled.
     */
    private View tvItem1View;
    private View tvItem2View;
    private View layBackView;

    @UiThread
    public DidanCalculatorResult2Activity_ViewBinding(DidanCalculatorResult2Activity target) {
        // Binding against the window's decor view lets ids anywhere in the activity's layout be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanCalculatorResult2Activity_ViewBinding(final DidanCalculatorResult2Activity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Required lookups throw if the layout lacks the id. The description string names the
        // field or method in that error message.
        view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
        target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
        tvItem1View = view;
        // DebouncingOnClickListener ignores clicks that follow the previous one too closely, so a
        // rapid double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
        target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
        tvItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
        target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
        // The back button has no field, so it is looked up only to attach the handler.
        view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
        layBackView = view;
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
        DidanCalculatorResult2Activity target = this.target;
        // A second call fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvItem1 = null;
        target.tvItem2 = null;
        target.tvTitle1 = null;
        target.tvMoney1 = null;
        target.tvJian = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.listView = null;

        // Detaching the listeners drops the anonymous listeners' references to the activity.
        tvItem1View.setOnClickListener(null);
        tvItem1View = null;
        tvItem2View.setOnClickListener(null);
        tvItem2View = null;
        layBackView.setOnClickListener(null);
        layBackView = null;
    }
}
