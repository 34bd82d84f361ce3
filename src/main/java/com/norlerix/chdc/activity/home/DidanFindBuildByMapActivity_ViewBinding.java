/*
 * Binds twelve views to fields of a DidanFindBuildByMapActivity, without any click listeners. The
 * constructor looks up each view by id under a source view; the one-argument form takes that
 * source from the window's decor view. unbind() nulls the same twelve fields and may be called
 * only once.
 */
package com.norlerix.chdc.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanFindBuildByMapActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind() has run; the guard there relies on this.
   */
  private DidanFindBuildByMapActivity target;

  @UiThread
  public DidanFindBuildByMapActivity_ViewBinding(DidanFindBuildByMapActivity target) {
    // The activity's content must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanFindBuildByMapActivity_ViewBinding(DidanFindBuildByMapActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another type makes ButterKnife throw.
    // The id ed_content is bound to field etContent, and lay_item to lay_Item.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'etContent'", EditText.class);
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'imgClear'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.imgReport = Utils.findRequiredViewAsType(source, R.id.img_Report, "field 'imgReport'", ImageView.class);
    target.lay_Item = Utils.findRequiredViewAsType(source, R.id.lay_item, "field 'lay_Item'", LinearLayout.class);
    target.btnZan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btnZan'", Button.class);
    target.btnShou = Utils.findRequiredViewAsType(source, R.id.btn_shou, "field 'btnShou'", Button.class);
    target.btnZhuan = Utils.findRequiredViewAsType(source, R.id.btn_zhuan, "field 'btnZhuan'", Button.class);
    target.layBlow = Utils.findRequiredViewAsType(source, R.id.lay_blow, "field 'layBlow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanFindBuildByMapActivity target = this.target;
    // The target is cleared before the fields, so a repeat call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set in this binding, so clearing these fields is all that releases the
    // views.
    target.etContent = null;
    target.imgClear = null;
    target.imgHead = null;
    target.tvProjectName = null;
    target.tvNums = null;
    target.tvTotalPrice = null;
    target.imgReport = null;
    target.lay_Item = null;
    target.btnZan = null;
    target.btnShou = null;
    target.btnZhuan = null;
    target.layBlow = null;
  }
}
