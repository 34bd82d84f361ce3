/*
 * Attaches the row views of a DidanBankAdapter.MyHolder as a ButterKnife Unbinder: the constructor
 * finds the bank name, card number and radio-button views by id inside the source view and writes
 * them into the holder, and unbind nulls those fields and drops the holder.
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

public class DidanBankAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanBankAdapter.MyHolder target;

  @UiThread
  public DidanBankAdapter$MyHolder_ViewBinding(DidanBankAdapter.MyHolder target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankName'", TextView.class);
    target.tvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bankno, "field 'tvBankNo'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBankAdapter.MyHolder target = this.target;
    // The held target is cleared first, so a second unbind call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.tvBankNo = null;
    target.radioButton = null;
  }
}
