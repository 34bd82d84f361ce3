/*
 * Connects a user-center activity's view fields and click handling to the views in its layout, and
 * later undoes that connection. The two-argument constructor looks up each view by id under a root
 * view, stores it in the activity's fields, and gives six of them a debouncing click listener that
 * forwards to the activity's onViewClicked. The one-argument constructor uses the activity's
 * window decor view as that root. unbind may run once after construction; it nulls the activity
 * fields, removes the six listeners and drops the kept view references.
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
import com.norlerix.chdc.view.CircleView;

public class DidanUserCenterActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null on unbind, which is how a
   * second unbind call is detected.
   */
  private DidanUserCenterActivity target;

  /**
   * Clickable views are held here only so unbind can detach their listeners; lay_back and
   * btnSubmit have no activity field, so these are the sole handles on them.
   */
  private View layHeadView;
  private View tvSendCodeView;
  private View laySelectAddressEmsView;
  private View laySelectAddressWorkView;
  private View layBackView;
  private View btnSubmitView;

  @UiThread
  public DidanUserCenterActivity_ViewBinding(DidanUserCenterActivity target) {
    // The decor view is the window's top-level view, so ids anywhere in the activity's content can
    // be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanUserCenterActivity_ViewBinding(final DidanUserCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_circle_head, "field 'imgHead'", CircleView.class);
    // Reused as scratch for each view that needs both a field and a listener.
    View view;
    // Looked up untyped and then cast, so the same View instance feeds the field, the kept
    // reference and the listener.
    view = Utils.findRequiredView(source, R.id.lay_head, "field 'layHead' and method 'onViewClicked'");
    target.layHead = Utils.castView(view, R.id.lay_head, "field 'layHead'", LinearLayout.class);
    layHeadView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread re-enables
    // them, so a quick double tap yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call this same method, so it must tell the views apart by the clicked
        // view's id.
        target.onViewClicked(clicked);
      }
    });
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_select_address_ems, "field 'laySelectAddressEms' and method 'onViewClicked'");
    target.laySelectAddressEms = Utils.castView(view, R.id.lay_select_address_ems, "field 'laySelectAddressEms'", LinearLayout.class);
    laySelectAddressEmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_select_address_work, "field 'laySelectAddressWork' and method 'onViewClicked'");
    target.laySelectAddressWork = Utils.castView(view, R.id.lay_select_address_work, "field 'laySelectAddressWork'", LinearLayout.class);
    laySelectAddressWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelectAddressWork = Utils.findRequiredViewAsType(source, R.id.tv_select_workspace, "field 'tvSelectAddressWork'", TextView.class);
    target.tvSelectAddressEms = Utils.findRequiredViewAsType(source, R.id.tv_select_ems, "field 'tvSelectAddressEms'", TextView.class);
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // As with lay_back, only the click is bound.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanUserCenterActivity target = this.target;
    // A repeated unbind fails here instead of dereferencing null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views past this point.
    target.ivBack = null;
    target.tvTitle = null;
    target.imgHead = null;
    target.layHead = null;
    target.etNickName = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.laySelectAddressEms = null;
    target.laySelectAddressWork = null;
    target.tvSelectAddressWork = null;
    target.tvSelectAddressEms = null;
    target.etAddressDetail = null;
    target.tvApplyStatus = null;

    // Removing each listener drops the anonymous listener that captured the activity, so the views
    // no longer reference it.
    layHeadView.setOnClickListener(null);
    layHeadView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    laySelectAddressEmsView.setOnClickListener(null);
    laySelectAddressEmsView = null;
    laySelectAddressWorkView.setOnClickListener(null);
    laySelectAddressWorkView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
