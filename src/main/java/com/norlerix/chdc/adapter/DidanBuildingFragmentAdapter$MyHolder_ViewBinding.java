/*
 * Connects a DidanBuildingFragmentAdapter.MyHolder to the views of one row. The constructor looks
 * up eleven views by id inside the row view and stores each one in the matching holder field.
 * unbind later clears those same fields. The constructor must run before any code reads the
 * holder's fields, and unbind may succeed only once per binding.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanBuildingFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private DidanBuildingFragmentAdapter.MyHolder target;

  @UiThread
  public DidanBuildingFragmentAdapter$MyHolder_ViewBinding(DidanBuildingFragmentAdapter.MyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in the message, if the row view has no child
    // with that id or the child is of another type. The row layout must therefore contain all
    // eleven ids.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.img_Report, "field 'imgReport'", ImageView.class);
    target.lay_Item = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'lay_Item'", LinearLayout.class);
    target.lay_top = Utils.findRequiredViewAsType(source, R.id.lay_top, "field 'lay_top'", LinearLayout.class);
    target.btnZan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btnZan'", Button.class);
    target.btnShou = Utils.findRequiredViewAsType(source, R.id.btn_shou, "field 'btnShou'", Button.class);
    target.btnZhuan = Utils.findRequiredViewAsType(source, R.id.btn_zhuan, "field 'btnZhuan'", Button.class);
    target.layBlow = Utils.findRequiredViewAsType(source, R.id.lay_blow, "field 'layBlow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanBuildingFragmentAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means a repeated call stops at the check above
    // instead of clearing again.
    this.target = null;

    // Dropping every view reference means the holder no longer points at the row's views after
    // unbinding.
    target.imgHead = null;
    target.tvProjectName = null;
    target.tvNums = null;
    target.tvTotalPrice = null;
    target.imgReport = null;
    target.lay_Item = null;
    target.lay_top = null;
    target.btnZan = null;
    target.btnShou = null;
    target.btnZhuan = null;
    target.layBlow = null;
  }
}
