/*
 * Connects DidanGiveUpClientActivity's fields to its layout: the back icon, title, selection text,
 * content box, submit text and selection area. Clicks on the submit text, the selection area and
 * the back area all go to onViewClicked, which must tell them apart by view id. unbind releases
 * the fields and the three listeners and rejects a second call with IllegalStateException.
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

public class DidanGiveUpClientActivity_ViewBinding implements Unbinder {
  private DidanGiveUpClientActivity target;

  private View tvSubmitView;
  private View laySelectView;
  private View layBackView;

  @UiThread
  public DidanGiveUpClientActivity_ViewBinding(DidanGiveUpClientActivity target) {
    // Uses the decor view, so ids are looked up across the entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanGiveUpClientActivity_ViewBinding(final DidanGiveUpClientActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // tv_submit is looked up once and used twice: it is cast to TextView for the field and kept as
    // a View so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast throws IllegalStateException if lay_select in the layout is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lay_select, "field 'laySelect' and method 'onViewClicked'");
    target.laySelect = Utils.castView(view, R.id.lay_select, "field 'laySelect'", LinearLayout.class);
    laySelectView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanGiveUpClientActivity target = this.target;
    // Clearing target first makes any later call to unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSelect = null;
    target.etContent = null;
    target.tvSubmit = null;
    target.laySelect = null;

    // Dropping each listener breaks the reference from the view back to the activity that the
    // anonymous listeners hold.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    laySelectView.setOnClickListener(null);
    laySelectView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
