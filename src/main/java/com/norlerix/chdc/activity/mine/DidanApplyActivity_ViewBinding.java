/*
 * Wires DidanApplyActivity's annotated fields to views found by id under a root view, and attaches
 * click listeners that forward to onViewClicked. Four views get listeners, and each is kept in a
 * field so unbind can detach it. unbind clears every field it set, and one binding cannot be
 * unbound twice.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanApplyActivity_ViewBinding implements Unbinder {
  private DidanApplyActivity target;

  /**
   * Views carrying click listeners, held only so unbind can remove them.
   */
  private View view2131689701;

  private View view2131689704;

  private View view2131689709;

  private View view2131689706;

  @UiThread
  public DidanApplyActivity_ViewBinding(DidanApplyActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanApplyActivity_ViewBinding(final DidanApplyActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if a view is missing or has the wrong type, and the quoted text names
    // the field or method in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_select_address_ems, "field 'laySelectAddress' and method 'onViewClicked'");
    target.laySelectAddress = Utils.castView(view, R.id.lay_select_address_ems, "field 'laySelectAddress'", LinearLayout.class);
    view2131689701 = view;
    // DebouncingOnClickListener drops repeat clicks until it re-enables itself, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectAddress'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddress'", EditText.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lay_pic, "field 'layPic' and method 'onViewClicked'");
    target.layPic = Utils.castView(view, R.id.lay_pic, "field 'layPic'", LinearLayout.class);
    view2131689704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_back and btnSubmit have no field in the activity, so only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view2131689709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view2131689706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanApplyActivity target = this.target;
    // target is cleared right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.laySelectAddress = null;
    target.tvSelectAddress = null;
    target.etName = null;
    target.etAddress = null;
    target.imgPic = null;
    target.layPic = null;

    // Removing the listeners means these views no longer reference the activity.
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689704.setOnClickListener(null);
    view2131689704 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
    view2131689706.setOnClickListener(null);
    view2131689706 = null;
  }
}
