/*
 * Binds the eight view fields of DidanReportListAdapter2.MyHolder, seven TextViews and the
 * LinearLayout layItem, to views looked up by id under the source view. unbind clears the stored
 * target and then those fields. A missing id or a view of the wrong type makes the constructor
 * fail inside Utils.findRequiredViewAsType, and a second unbind throws IllegalStateException.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanReportListAdapter2$MyHolder_ViewBinding implements Unbinder {
  private DidanReportListAdapter2.MyHolder target;

  @UiThread
  public DidanReportListAdapter2$MyHolder_ViewBinding(DidanReportListAdapter2.MyHolder target,
      View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGuestStatus = Utils.findRequiredViewAsType(source, R.id.tv_guest_status, "field 'tvGuestStatus'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
    // layItem is the only field that is not a TextView, so it is looked up as a LinearLayout; the
    // adapter puts the whole-row click listener on it.
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanReportListAdapter2.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvDay = null;
    target.tvDay2 = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvGuestStatus = null;
    target.tvVisit = null;
    target.layItem = null;
  }
}
