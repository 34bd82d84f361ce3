/*
 * Attaches the title, content and time TextViews of a DidanBuildDymaicAdapter.MyHolder by required
 * id lookups in the source view, and as a ButterKnife Unbinder later nulls them again.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanBuildDymaicAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanBuildDymaicAdapter.MyHolder target;

  @UiThread
  public DidanBuildDymaicAdapter$MyHolder_ViewBinding(DidanBuildDymaicAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBuildDymaicAdapter.MyHolder target = this.target;
    // Once unbind has run, target is null, so any further call fails with IllegalStateException
    // instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
