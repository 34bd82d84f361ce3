/*
 * Wires DidanCertificationActivity's views to its layout. It looks up the required views by id and
 * assigns them to the activity's fields. Clicks on the picture area, the back area and the submit
 * button all go to the one onViewClicked method, which must tell them apart by view id. unbind
 * clears those fields and listeners and may run only once, because a second call throws
 * IllegalStateException.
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

public class DidanCertificationActivity_ViewBinding implements Unbinder {
  private DidanCertificationActivity target;

  private View layPicView;
  private View layBackView;
  private View btnSubmitView;

  @UiThread
  public DidanCertificationActivity_ViewBinding(DidanCertificationActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanCertificationActivity_ViewBinding(final DidanCertificationActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    // lay_pic is both a field and a click source, so the found view is cast for the field and also
    // kept in layPicView so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.lay_pic, "field 'layPic' and method 'onViewClicked'");
    target.layPic = Utils.castView(view, R.id.lay_pic, "field 'layPic'", LinearLayout.class);
    layPicView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    DidanCertificationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.imgPic = null;
    target.layPic = null;

    // Removing the listeners stops the views from holding a reference back to the activity through
    // the anonymous click handlers.
    layPicView.setOnClickListener(null);
    layPicView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
