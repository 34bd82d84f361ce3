/*
 * Binds a DD_ListItemDialog3.ViewHolder's lvItem to the lv_item ListView under the given root.
 * unbind releases both the field and the holder.
 */
package com.norlerix.chdc.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DD_ListItemDialog3$ViewHolder_ViewBinding implements Unbinder {
  private DD_ListItemDialog3.ViewHolder target;

  @UiThread
  public DD_ListItemDialog3$ViewHolder_ViewBinding(DD_ListItemDialog3.ViewHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when lv_item is missing or of the
    // wrong type.
    target.lvItem = Utils.findRequiredViewAsType(source, R.id.lv_item, "field 'lvItem'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DD_ListItemDialog3.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvItem = null;
  }
}
