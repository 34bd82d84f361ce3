/*
 * Binds the title, the refresh container and the list of a DidanDealDetailActivity, and routes
 * back-layout clicks to its onViewClicked. The back view is kept so unbind can remove its listener
 * after clearing the target's fields.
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

public class DidanDealDetailActivity_ViewBinding implements Unbinder {
  private DidanDealDetailActivity target;

  private View view2131689709;

  @UiThread
  public DidanDealDetailActivity_ViewBinding(DidanDealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanDealDetailActivity_ViewBinding(final DidanDealDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    // The back layout is needed only for its click, so it is found as a plain View and never
    // assigned to a field.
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
    DidanDealDetailActivity target = this.target;
    // Fails on a second call because target is already null. This also stops the listener clearing
    // below from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.swipeFlushView = null;
    target.lvView = null;

    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}
