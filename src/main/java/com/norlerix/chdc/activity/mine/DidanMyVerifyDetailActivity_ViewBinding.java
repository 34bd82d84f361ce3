/*
 * Connects DidanMyVerifyDetailActivity to its layout. The constructor looks up each annotated view
 * by id and casts it into the activity's field. For every clickable id it installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses this: it nulls the activity's fields
 * and then detaches the listeners through references kept in this class. The one-argument
 * constructor searches from the window's decor view, so the content view must already be set.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanMyVerifyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-unbound flag.
   */
  private DidanMyVerifyDetailActivity target;

  /**
   * Clickable views are kept here because lay_back has no field on the activity, and the
   * activity's fields are cleared before the listeners are removed.
   */
  private View viewImgTelManage;

  private View viewImgTel1;

  private View viewImgTel2;

  private View viewBtn1;

  private View viewBtn2;

  private View viewLayBack;

  @UiThread
  public DidanMyVerifyDetailActivity_ViewBinding(DidanMyVerifyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanMyVerifyDetailActivity_ViewBinding(final DidanMyVerifyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw, naming the field or method, when an id is missing from the
    // layout or has the wrong type, instead of leaving a null field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCom = Utils.findRequiredViewAsType(source, R.id.tv_phone1, "field 'tvCom'", TextView.class);
    target.tvNameManage = Utils.findRequiredViewAsType(source, R.id.tv_name_manage, "field 'tvNameManage'", TextView.class);
    target.tvPhoneManage = Utils.findRequiredViewAsType(source, R.id.tv_phone_manage, "field 'tvPhoneManage'", TextView.class);
    // Found once as a plain View so the same reference can be cast into the field and also kept
    // for removing its listener later.
    view = Utils.findRequiredView(source, R.id.img_tel_manage, "field 'imgPhoneMange' and method 'onViewClicked'");
    target.imgPhoneMange = Utils.castView(view, R.id.img_tel_manage, "field 'imgPhoneMange'", ImageView.class);
    viewImgTelManage = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable step has run on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
    target.tvBuilding = Utils.findRequiredViewAsType(source, R.id.tv_building, "field 'tvBuilding'", TextView.class);
    target.tvDescribeInfo = Utils.findRequiredViewAsType(source, R.id.tv_describeInfo, "field 'tvDescribeInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tel1, "field 'imgTel1' and method 'onViewClicked'");
    target.imgTel1 = Utils.castView(view, R.id.img_tel1, "field 'imgTel1'", ImageView.class);
    viewImgTel1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_tel2, "field 'imgTel2' and method 'onViewClicked'");
    target.imgTel2 = Utils.castView(view, R.id.img_tel2, "field 'imgTel2'", ImageView.class);
    viewImgTel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", Button.class);
    viewBtn1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", Button.class);
    viewBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_back has only a click method and no field, so it is found but never cast.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    viewLayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the null check and throws instead of unbinding
   * twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    DidanMyVerifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCom = null;
    target.tvNameManage = null;
    target.tvPhoneManage = null;
    target.imgPhoneMange = null;
    target.tvPhone2 = null;
    target.tvBuilding = null;
    target.tvDescribeInfo = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvStatus = null;
    target.imgTel1 = null;
    target.imgTel2 = null;
    target.tvName = null;
    target.tvType = null;
    target.btn1 = null;
    target.btn2 = null;

    // Listeners are detached through the kept references, since the activity's fields were already
    // nulled above.
    viewImgTelManage.setOnClickListener(null);
    viewImgTelManage = null;
    viewImgTel1.setOnClickListener(null);
    viewImgTel1 = null;
    viewImgTel2.setOnClickListener(null);
    viewImgTel2 = null;
    viewBtn1.setOnClickListener(null);
    viewBtn1 = null;
    viewBtn2.setOnClickListener(null);
    viewBtn2 = null;
    viewLayBack.setOnClickListener(null);
    viewLayBack = null;
  }
}
