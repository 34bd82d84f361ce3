/*
 * Wires the detail activity's annotated fields to their layout views and routes clicks on the back
 * layout to onViewClicked. The single-argument constructor uses the activity's window decor view
 * as the search root. The two-argument constructor does the lookups, and a required id that is
 * missing or of the wrong type fails at once. unbind clears every field and the listener and may
 * run only once.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanInformationDetailActivity_ViewBinding implements Unbinder {
  private DidanInformationDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View view2131689709;

  @UiThread
  public DidanInformationDetailActivity_ViewBinding(DidanInformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanInformationDetailActivity_ViewBinding(final DidanInformationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view2131689709 = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a double
    // tap cannot call onViewClicked twice.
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
    DidanInformationDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tv1 = null;
    target.tvContent = null;
    target.tvTime = null;

    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}
