/*
 * Binds DidanFeedbackActivity's back icon, title, feedback box and submit button to their layout
 * ids. Clicks on the submit button and the back area go to onViewClicked. unbind nulls those
 * fields and detaches both listeners, and it throws IllegalStateException if called a second time.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanFeedbackActivity_ViewBinding implements Unbinder {
  private DidanFeedbackActivity target;

  private View btnSubmitView;
  private View layBackView;

  @UiThread
  public DidanFeedbackActivity_ViewBinding(DidanFeedbackActivity target) {
    // Looks up every id in the whole window's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanFeedbackActivity_ViewBinding(final DidanFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edFeedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback, "field 'edFeedback'", EditText.class);
    // The description names both the field and the method, so if the view is missing, the error
    // says what needed it.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lay_back has no field on the activity. Only its listener is bound, and the view is kept in
    // layBackView so the listener can be removed later.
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
    DidanFeedbackActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.edFeedback = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
  }
}
