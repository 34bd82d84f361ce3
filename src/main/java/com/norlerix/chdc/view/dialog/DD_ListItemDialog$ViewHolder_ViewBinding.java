/*
 * Fills a DD_ListItemDialog.ViewHolder's lvItem with the lv_item view found under the given root,
 * as a MyListView, and lets unbind clear that field again.
 */
package com.norlerix.chdc.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.MyListView;

public class DD_ListItemDialog$ViewHolder_ViewBinding implements Unbinder {
  private DD_ListItemDialog.ViewHolder target;

  @UiThread
  public DD_ListItemDialog$ViewHolder_ViewBinding(DD_ListItemDialog.ViewHolder target,
      View source) {
    this.target = target;

    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DD_ListItemDialog.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItem = null;
  }
}
