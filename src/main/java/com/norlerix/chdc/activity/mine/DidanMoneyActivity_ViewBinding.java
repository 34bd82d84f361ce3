/*
 * Wires the views of DidanMoneyActivity's layout into its fields and sends clicks on seven of them
 * to the one target method onViewClicked, which must tell them apart by view id. The constructor
 * looks up each view in the given root and casts it to the field's type. For each clickable view
 * it also keeps a private reference so that unbind can later remove the listener. unbind clears
 * the activity's fields and then the listeners, and it may run only once per binding.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private DidanMoneyActivity target;

  /**
   * Kept only for views that got a click listener, so unbind can detach it. Two of them,
   * layBackView and tvAgreeView, have no matching field in the activity.
   */
  private View tvMoneyHistoryView;
  private View tvPayManageView;
  private View laySelectAddressEmsView;
  private View tvSubmitView;
  private View tvCertificationView;
  private View layBackView;
  private View tvAgreeView;

  @UiThread
  public DidanMoneyActivity_ViewBinding(DidanMoneyActivity target) {
    // Uses the window's decor view as the lookup root, so it works only after the activity has set
    // its content view; before that the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanMoneyActivity_ViewBinding(final DidanMoneyActivity target, View source) {
    this.target = target;

    View view;
    // When the id is absent from source, findRequiredViewAsType throws an IllegalStateException
    // whose message includes the quoted field text. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_history, "field 'tvMoneyHistory' and method 'onViewClicked'");
    target.tvMoneyHistory = Utils.castView(view, R.id.tv_money_history, "field 'tvMoneyHistory'", TextView.class);
    tvMoneyHistoryView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click's
    // posted reset has run. A fast double tap on one of these views therefore reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_manage, "field 'tvPayManage' and method 'onViewClicked'");
    target.tvPayManage = Utils.castView(view, R.id.tv_pay_manage, "field 'tvPayManage'", TextView.class);
    tvPayManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
    // The view with id lay_select_address_ems is stored in the field laySelectBank and must be a
    // LinearLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.lay_select_address_ems, "field 'laySelectBank' and method 'onViewClicked'");
    target.laySelectBank = Utils.castView(view, R.id.lay_select_address_ems, "field 'laySelectBank'", LinearLayout.class);
    laySelectAddressEmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView, so the activity's etMoney field must be declared as TextView or a
    // supertype of it.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'tvCertification' and method 'onViewClicked'");
    target.tvCertification = Utils.castView(view, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    tvCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_back and tv_agree have no field in the activity; only their clicks are wired, and they
    // go to the same onViewClicked as the others.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
    tvAgreeView = view;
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
    DidanMoneyActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first. Each listener is then detached so the views no longer
    // hold a callback that points at the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvMoneyHistory = null;
    target.tvPayManage = null;
    target.tvMoney = null;
    target.tvSelectBank = null;
    target.laySelectBank = null;
    target.etMoney = null;
    target.tvSubmit = null;
    target.tvCertification = null;

    tvMoneyHistoryView.setOnClickListener(null);
    tvMoneyHistoryView = null;
    tvPayManageView.setOnClickListener(null);
    tvPayManageView = null;
    laySelectAddressEmsView.setOnClickListener(null);
    laySelectAddressEmsView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCertificationView.setOnClickListener(null);
    tvCertificationView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
