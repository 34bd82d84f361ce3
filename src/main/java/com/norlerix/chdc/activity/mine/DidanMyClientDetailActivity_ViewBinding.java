/*
 * Connects the views of DidanMyClientDetailActivity's layout to its twenty fields and sends clicks
 * on eight views to its single onViewClicked, which must tell them apart by id. The clickable
 * views are also kept in private fields, so that unbind can remove their listeners after it has
 * nulled the activity's fields. Every lookup is required: a missing id or a view of the wrong type
 * stops binding with an exception that names the field.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanMyClientDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the guard against unbinding twice.
   */
  private DidanMyClientDetailActivity target;

  /**
   * One reference per view that carries a listener. layBackView is the only one whose view has no
   * activity field.
   */
  private View imgTelView;
  private View tvMemberEvaluateView;
  private View imgTelMemberView;
  private View tvReportView;
  private View tvOldnewView;
  private View tvFinishView;
  private View layNzView;
  private View layBackView;

  @UiThread
  public DidanMyClientDetailActivity_ViewBinding(DidanMyClientDetailActivity target) {
    // The decor view is the lookup root, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanMyClientDetailActivity_ViewBinding(final DidanMyClientDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The view with id img_tel is stored as imgPhone. Clicks on it and on img_tel_member both
    // reach onViewClicked, so that method must branch on p0's id.
    view = Utils.findRequiredView(source, R.id.img_tel, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_tel, "field 'imgPhone'", ImageView.class);
    imgTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    // This field keeps its underscore name tv_member_evaluate, while the fields around it use
    // camel case.
    view = Utils.findRequiredView(source, R.id.tv_member_evaluate, "field 'tv_member_evaluate' and method 'onViewClicked'");
    target.tv_member_evaluate = Utils.castView(view, R.id.tv_member_evaluate, "field 'tv_member_evaluate'", TextView.class);
    tvMemberEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_tel_member, "field 'imgPhoneMember' and method 'onViewClicked'");
    target.imgPhoneMember = Utils.castView(view, R.id.img_tel_member, "field 'imgPhoneMember'", ImageView.class);
    imgTelMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
    target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
    tvReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_oldnew, "field 'tvOldNew' and method 'onViewClicked'");
    target.tvOldNew = Utils.castView(view, R.id.tv_oldnew, "field 'tvOldNew'", TextView.class);
    tvOldnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // Id lay_nz is a LinearLayout stored as layNZ, and the whole layout is clickable.
    view = Utils.findRequiredView(source, R.id.lay_nz, "field 'layNZ' and method 'onViewClicked'");
    target.layNZ = Utils.castView(view, R.id.lay_nz, "field 'layNZ'", LinearLayout.class);
    layNzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layTopItem = Utils.findRequiredViewAsType(source, R.id.lay_top_item, "field 'layTopItem'", LinearLayout.class);
    target.layMemberPhone = Utils.findRequiredViewAsType(source, R.id.lay_member_phone, "field 'layMemberPhone'", LinearLayout.class);
    target.layMemberName = Utils.findRequiredViewAsType(source, R.id.lay_member_name, "field 'layMemberName'", LinearLayout.class);
    // Id view2 is bound to the field line as a plain View, so any view type in the layout passes
    // the cast.
    target.line = Utils.findRequiredViewAsType(source, R.id.view2, "field 'line'", View.class);
    target.layBtn = Utils.findRequiredViewAsType(source, R.id.lay_btn, "field 'layBtn'", LinearLayout.class);
    // lay_back has no field; only its click is wired, and that happens after all other lookups.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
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
    DidanMyClientDetailActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are nulled before any listener is removed. The listener holders are
    // non-null here, because the constructor sets every one of them or throws.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.imgPhone = null;
    target.tvMember = null;
    target.tv_member_evaluate = null;
    target.tvMemberPhone = null;
    target.imgPhoneMember = null;
    target.tvReport = null;
    target.tvOldNew = null;
    target.tvFinish = null;
    target.tvPhone = null;
    target.layNZ = null;
    target.swipeFlushView = null;
    target.lvView = null;
    target.layTopItem = null;
    target.layMemberPhone = null;
    target.layMemberName = null;
    target.line = null;
    target.layBtn = null;

    // Removing the listeners drops each view's reference to its anonymous callback, which captures
    // target.
    imgTelView.setOnClickListener(null);
    imgTelView = null;
    tvMemberEvaluateView.setOnClickListener(null);
    tvMemberEvaluateView = null;
    imgTelMemberView.setOnClickListener(null);
    imgTelMemberView = null;
    tvReportView.setOnClickListener(null);
    tvReportView = null;
    tvOldnewView.setOnClickListener(null);
    tvOldnewView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    layNzView.setOnClickListener(null);
    layNzView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
