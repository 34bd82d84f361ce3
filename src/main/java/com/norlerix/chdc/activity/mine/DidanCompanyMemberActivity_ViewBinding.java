/*
 * Binds the views of the company-member screen into the fields of a DidanCompanyMemberActivity and
 * wires its click handlers. The constructor looks up each view by id in the given root, casts it
 * and assigns it to the target. The clear icon and the back layout both get debounced listeners
 * that forward to the target's onViewClicked. It keeps those two views so unbind can detach their
 * listeners. unbind then clears the fields, so a binding can be released only once.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanCompanyMemberActivity_ViewBinding implements Unbinder {
  private DidanCompanyMemberActivity target;

  private View view2131689695;

  private View view2131689709;

  @UiThread
  public DidanCompanyMemberActivity_ViewBinding(DidanCompanyMemberActivity target) {
    // Uses the activity's window decor view as the root, so every id is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanCompanyMemberActivity_ViewBinding(final DidanCompanyMemberActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'etContent'", EditText.class);
    // The clear icon is both a field and a click target, so it is found as a plain View first and
    // then cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view2131689695 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a double tap does not fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    view2131689709 = view;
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
    DidanCompanyMemberActivity target = this.target;
    // A second unbind call fails fast here, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etContent = null;
    target.imgClear = null;
    target.swipeFlushView = null;
    target.listView = null;

    // Listeners are removed before the stored references are dropped, so the views no longer hold
    // anonymous classes that point back to the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689709.setOnClickListener(null);
    view2131689709 = null;
  }
}
