/*
 * Connects DidanBuildImgsActivity to its layout: the constructor finds each required view by id,
 * stores it in the activity's fields and routes lay_back clicks to onViewClicked, and unbind
 * clears all of these again.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanBuildImgsActivity_ViewBinding implements Unbinder {
  private DidanBuildImgsActivity target;

  private View layBackView;

  @UiThread
  public DidanBuildImgsActivity_ViewBinding(DidanBuildImgsActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanBuildImgsActivity_ViewBinding(final DidanBuildImgsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layTopItem = Utils.findRequiredViewAsType(source, R.id.lay_top_item, "field 'layTopItem'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gview, "field 'gridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    // The debouncing wrapper hands the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBuildImgsActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.layTopItem = null;
    target.gridView = null;

    // Removes the click listener so the view no longer calls into the activity.
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
