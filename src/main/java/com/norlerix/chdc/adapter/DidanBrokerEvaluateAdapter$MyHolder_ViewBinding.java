/*
 * Attaches the four text views of a DidanBrokerEvaluateAdapter.MyHolder (nickname, score, time and
 * comment) by looking each id up in the source view, and serves as its ButterKnife Unbinder. Each
 * lookup is required, so the row layout must hold all four ids as TextViews.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanBrokerEvaluateAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanBrokerEvaluateAdapter.MyHolder target;

  @UiThread
  public DidanBrokerEvaluateAdapter$MyHolder_ViewBinding(DidanBrokerEvaluateAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBrokerEvaluateAdapter.MyHolder target = this.target;
    // Clearing target before the fields means a repeated unbind throws rather than nulling an
    // already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickname = null;
    target.tvScore = null;
    target.tvTime = null;
    target.tvComment = null;
  }
}
