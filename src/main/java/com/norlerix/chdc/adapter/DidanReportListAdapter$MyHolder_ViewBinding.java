/*
 * Binds the ten TextView fields of DidanReportListAdapter.MyHolder to views looked up by id under
 * a source view, and clears them again in unbind. The constructor fills every field at once, and
 * Utils.findRequiredViewAsType fails there if an id is missing or names a view of another type.
 * unbind nulls the stored target first and then the same fields, so the holder no longer
 * references its views.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanReportListAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; null after unbind, which is how a repeated unbind is detected.
   */
  private DidanReportListAdapter.MyHolder target;

  @UiThread
  public DidanReportListAdapter$MyHolder_ViewBinding(DidanReportListAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvReportTime = Utils.findRequiredViewAsType(source, R.id.tv_report_time, "field 'tvReportTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGuestStatus = Utils.findRequiredViewAsType(source, R.id.tv_guest_status, "field 'tvGuestStatus'", TextView.class);
    target.tvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'tvVisit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanReportListAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.tvProjectName = null;
    target.tvReportTime = null;
    target.tvReason = null;
    target.tvStatus = null;
    target.tvDay = null;
    target.tvDay2 = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvGuestStatus = null;
    target.tvVisit = null;
  }
}
