/*
 * Connects the three text views of a DidanReportListAdapter4.MyHolder to views found by id in a
 * row's root view, and unbind sets them back to null.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanReportListAdapter4$MyHolder_ViewBinding implements Unbinder {
  private DidanReportListAdapter4.MyHolder target;

  @UiThread
  public DidanReportListAdapter4$MyHolder_ViewBinding(DidanReportListAdapter4.MyHolder target,
      View source) {
    this.target = target;

    // These are required lookups: a missing id or a wrong type fails here rather than at first
    // use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanReportListAdapter4.MyHolder target = this.target;
    // A second unbind finds target already null and throws, because the field is cleared before
    // the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvReport = null;
  }
}
