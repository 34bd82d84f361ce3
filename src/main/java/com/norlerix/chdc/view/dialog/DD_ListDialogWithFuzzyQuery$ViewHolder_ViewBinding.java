/*
 * Fills the title, close icon and list fields of DD_ListDialogWithFuzzyQuery.ViewHolder from a
 * source view, and sets them back to null on unbind.
 */
package com.norlerix.chdc.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.MaxListView;

public class DD_ListDialogWithFuzzyQuery$ViewHolder_ViewBinding implements Unbinder {
  private DD_ListDialogWithFuzzyQuery.ViewHolder target;

  @UiThread
  public DD_ListDialogWithFuzzyQuery$ViewHolder_ViewBinding(DD_ListDialogWithFuzzyQuery.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.lvSelector = Utils.findRequiredViewAsType(source, R.id.lv_selector, "field 'lvSelector'", MaxListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DD_ListDialogWithFuzzyQuery.ViewHolder target = this.target;
    // target is cleared by the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitile = null;
    target.ivClose = null;
    target.lvSelector = null;
  }
}
