/*
 * Connects the commission screen's ten text fields and its back-button handler to views found
 * under a given root view, and releases them again. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is a required one, so a layout missing any of
 * these ids makes binding throw. unbind nulls every field and removes the click listener; a second
 * call throws because target is already cleared.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanBuildMoneyDetailActivity_ViewBinding implements Unbinder {
  private DidanBuildMoneyDetailActivity target;

  @UiThread
  public DidanBuildMoneyDetailActivity_ViewBinding(DidanBuildMoneyDetailActivity target) {
    // The whole window is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanBuildMoneyDetailActivity_ViewBinding(DidanBuildMoneyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
    target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
    // The back bar is kept in view2 so that unbind can later detach the listener installed here.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view2 = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat taps before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  private View view2;

  @Override
  @CallSuper
  public void unbind() {
    DidanBuildMoneyDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.tv9 = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
