/*
 * Connects each view field of a DidanReportListAdapter3.MyHolder to the matching view inside a
 * row's root view, and later clears them again. The constructor fills the ten fields from the
 * source view by id. unbind drops the link to the holder and sets every field back to null, so it
 * can run only once per binding.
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

public class DidanReportListAdapter3$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private DidanReportListAdapter3.MyHolder target;

  @UiThread
  public DidanReportListAdapter3$MyHolder_ViewBinding(DidanReportListAdapter3.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The
    // ButterKnife helper throws when the view is absent or of another type, and the quoted field
    // name goes into that error message.
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvOkTime = Utils.findRequiredViewAsType(source, R.id.tv_ok_time, "field 'tvOkTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvDay2 = Utils.findRequiredViewAsType(source, R.id.tv_day_2, "field 'tvDay2'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGuestStatus = Utils.findRequiredViewAsType(source, R.id.tv_guest_status, "field 'tvGuestStatus'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.layItem = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'layItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanReportListAdapter3.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProjectName = null;
    target.tvOkTime = null;
    target.tvStatus = null;
    target.tvDay = null;
    target.tvDay2 = null;
    target.tvTimeTitle = null;
    target.tvTime = null;
    target.tvGuestStatus = null;
    target.tvEvaluate = null;
    target.layItem = null;
  }
}
