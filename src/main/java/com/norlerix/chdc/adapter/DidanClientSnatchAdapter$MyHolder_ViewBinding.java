/*
 * Connects a DidanClientSnatchAdapter.MyHolder to its three text views by id. unbind clears them
 * again and throws if the binding was already cleared.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanClientSnatchAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which makes any repeat call fail.
   */
  private DidanClientSnatchAdapter.MyHolder target;

  @UiThread
  public DidanClientSnatchAdapter$MyHolder_ViewBinding(DidanClientSnatchAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Throws if the row lacks this id or the view is not a TextView.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvSnatch = Utils.findRequiredViewAsType(source, R.id.tv_snatch, "field 'tvSnatch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanClientSnatchAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the holder's hold on the row's views.
    target.tvTime = null;
    target.tvProjectName = null;
    target.tvSnatch = null;
  }
}
