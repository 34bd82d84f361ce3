/*
 * Connects a DidanCalculatorListAdapter2.MyHolder to one row's views. The constructor finds the
 * row container and four text views by id and stores them in the holder. unbind clears them once,
 * and a second call throws.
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

public class DidanCalculatorListAdapter2$MyHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there depends on it.
   */
  private DidanCalculatorListAdapter2.MyHolder target;

  @UiThread
  public DidanCalculatorListAdapter2$MyHolder_ViewBinding(DidanCalculatorListAdapter2.MyHolder target,
      View source) {
    this.target = target;

    // Any id that is missing from the row, or bound to a view of another type, makes construction
    // throw.
    target.layBig = Utils.findRequiredViewAsType(source, R.id.lay_big, "field 'layBig'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanCalculatorListAdapter2.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view reference is dropped so the holder stops pointing at the row's views.
    target.layBig = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
  }
}
