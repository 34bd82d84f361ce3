/*
 * Binds the header, the list, the swipe refresh view and the top item container of
 * DidanMyClientActivity's layout to its fields, and routes clicks on lay_back to its
 * onViewClicked. Each lookup throws if its id is missing or the view has another type. unbind
 * nulls the fields and detaches the single listener, and a second unbind throws.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanMyClientActivity_ViewBinding implements Unbinder {
  private DidanMyClientActivity target;

  private View layBackView;

  @UiThread
  public DidanMyClientActivity_ViewBinding(DidanMyClientActivity target) {
    // The decor view is the lookup root, so this constructor needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanMyClientActivity_ViewBinding(final DidanMyClientActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    // The view is cast to DidanSwipeFlushView, so the layout must use that class and the field
    // must accept it.
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.layTopItem = Utils.findRequiredViewAsType(source, R.id.lay_top_item, "field 'layTopItem'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    // Debounced: a repeat click that arrives before the previous click's reset has run is dropped.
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
    DidanMyClientActivity target = this.target;
    // target is null only after a previous unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.lvView = null;
    target.swipeFlushView = null;
    target.layTopItem = null;

    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
