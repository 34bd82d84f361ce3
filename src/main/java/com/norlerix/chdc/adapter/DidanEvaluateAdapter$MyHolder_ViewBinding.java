/*
 * Attaches the four text views of a DidanEvaluateAdapter row holder, found by id under the source
 * view, and detaches them in unbind. The constructor must run before the holder's fields are read.
 * unbind works only once: it clears target first, so a second call throws.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanEvaluateAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanEvaluateAdapter.MyHolder target;

  @UiThread
  public DidanEvaluateAdapter$MyHolder_ViewBinding(DidanEvaluateAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails here with the quoted field name in the
    // message.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanEvaluateAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
