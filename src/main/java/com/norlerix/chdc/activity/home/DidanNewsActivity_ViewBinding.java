/*
 * Binds DidanNewsActivity's views and click handlers from a root view using ButterKnife helpers,
 * and releases them in unbind. The constructor looks up each required view by id and writes it
 * into the activity's fields. It routes four clickable views to the single onViewClicked method
 * through debouncing listeners. unbind nulls those fields and detaches the listeners, and it can
 * succeed only once.
 */
package com.norlerix.chdc.activity.home;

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

/**
 * Keeps the target and the four click views so unbind can detach exactly the listeners set here.
 */
public class DidanNewsActivity_ViewBinding implements Unbinder {
  private DidanNewsActivity target;

  private View layBackView;
  private View ivBack2View;
  private View tvSearchView;
  private View btn1View;

  @UiThread
  public DidanNewsActivity_ViewBinding(DidanNewsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanNewsActivity_ViewBinding(final DidanNewsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.item1 = Utils.findRequiredViewAsType(source, R.id.tv_item1, "field 'item1'", TextView.class);
    target.item2 = Utils.findRequiredViewAsType(source, R.id.tv_item2, "field 'item2'", TextView.class);
    target.item3 = Utils.findRequiredViewAsType(source, R.id.tv_item3, "field 'item3'", TextView.class);
    target.layTopItem = Utils.findRequiredViewAsType(source, R.id.lay_top_item, "field 'layTopItem'", LinearLayout.class);
    target.layTopItem2 = Utils.findRequiredViewAsType(source, R.id.lay_top_item2, "field 'layTopItem2'", LinearLayout.class);
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
    // The local view is reused for each clickable, while the per-id field keeps a reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share onViewClicked, which has to tell them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "method 'onViewClicked'");
    ivBack2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'onViewClicked'");
    btn1View = view;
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
    DidanNewsActivity target = this.target;
    // A second unbind fails at once instead of working on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so this binding no longer holds the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.layTopItem = null;
    target.layTopItem2 = null;
    target.swipeFlushView = null;
    target.listView = null;

    // Detaching the listeners removes the anonymous listeners' references to the activity.
    layBackView.setOnClickListener(null);
    layBackView = null;
    ivBack2View.setOnClickListener(null);
    ivBack2View = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
  }
}
