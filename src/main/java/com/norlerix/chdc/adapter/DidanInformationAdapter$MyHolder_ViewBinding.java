/*
 * Wires the title, content and time text views and the read-state image of a
 * DidanInformationAdapter row to its holder by id, then releases them. unbind empties target
 * before the fields, so only the first call succeeds and later calls throw.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanInformationAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanInformationAdapter.MyHolder target;

  @UiThread
  public DidanInformationAdapter$MyHolder_ViewBinding(DidanInformationAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, naming
    // the field from the quoted text.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgRead = Utils.findRequiredViewAsType(source, R.id.img_read, "field 'imgRead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanInformationAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.imgRead = null;
  }
}
