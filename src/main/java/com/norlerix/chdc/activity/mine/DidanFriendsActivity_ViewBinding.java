/*
 * Binds the activity's view fields to the views found under a given root, and routes clicks on
 * four views (clear icon, both tabs, back) to the activity's onViewClicked. Each view that gets a
 * listener is also kept in a field of its own, so unbind can detach it. The one-argument
 * constructor searches the activity's decor view. unbind clears the target, every bound field and
 * every listener, and refuses a second call.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanFriendsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as the sign that bindings were
     * already cleared.
     */
    private DidanFriendsActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove them.
     */
    private View view2131689695;
    private View view2131689752;
    private View view2131689759;
    private View view2131689709;

    @UiThread
    public DidanFriendsActivity_ViewBinding(DidanFriendsActivity target) {
        // Uses the whole window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DidanFriendsActivity_ViewBinding(final DidanFriendsActivity target, View source) {
        this.target = target;

        View view;
        // The "required" lookups fail when the id is absent or the view has another type. The
        // quoted text names the field in that error.
        target.etContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'etContent'", EditText.class);
        // img_clear is both a field and a click target, so it is looked up once, cast, stored and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
        target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
        view2131689695 = view;
        // Every click listener forwards the clicked view to the same onViewClicked, which switches
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        target.tvApproveNums = Utils.findRequiredViewAsType(source, R.id.tv_approvenums, "field 'tvApproveNums'", TextView.class);
        target.tvUnApproveNums = Utils.findRequiredViewAsType(source, R.id.tv_unapprovenums, "field 'tvUnApproveNums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_1, "field 'lay1' and method 'onViewClicked'");
        target.lay1 = Utils.castView(view, R.id.lay_1, "field 'lay1'", LinearLayout.class);
        view2131689752 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_2, "field 'lay2' and method 'onViewClicked'");
        target.lay2 = Utils.castView(view, R.id.lay_2, "field 'lay2'", LinearLayout.class);
        view2131689759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
        // lay_back only has a click binding, so it gets no field in the activity.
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
        DidanFriendsActivity target = this.target;
        // A second unbind throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer refers to the views.
        target.etContent = null;
        target.imgClear = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvNums = null;
        target.tvApproveNums = null;
        target.tvUnApproveNums = null;
        target.lay1 = null;
        target.lay2 = null;
        target.swipeFlushView = null;
        target.listView = null;

        // Detaches each listener before dropping the reference, so the views stop calling into the
        // activity.
        view2131689695.setOnClickListener(null);
        view2131689695 = null;
        view2131689752.setOnClickListener(null);
        view2131689752 = null;
        view2131689759.setOnClickListener(null);
        view2131689759 = null;
        view2131689709.setOnClickListener(null);
        view2131689709 = null;
    }
}
