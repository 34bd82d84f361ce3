/*
 * Binds the evaluation list screen's four views into the activity's fields and routes taps on the
 * back area to onViewClicked; unbind clears them. The one-argument constructor searches the
 * window's decor view.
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

public class DidanEvaluateActivity_ViewBinding implements Unbinder {
  private DidanEvaluateActivity target;

  private View layBackView;

  @UiThread
  public DidanEvaluateActivity_ViewBinding(DidanEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanEvaluateActivity_ViewBinding(final DidanEvaluateActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The custom refresh view must exist in the layout under this id with exactly this type, or
    // binding throws.
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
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
    DidanEvaluateActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.swipeFlushView = null;
    target.listView = null;

    // Clearing the listener ends the back view's reference to the activity.
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
