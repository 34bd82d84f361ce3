/*
 * Binds the search screen's views from a root view onto the activity's fields. Clicks on the back
 * layout and the clear image both go to the activity's onViewClicked. Those two clickable views
 * are also kept here, so that unbind can remove their listeners after it has nulled the activity's
 * fields.
 */
package com.norlerix.chdc.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. Unbind sets this to null, which marks the binding as
   * used and makes a second unbind fail.
   */
  private DidanSearchActivity target;

  private View view7f0f00ed;

  private View view7f0f00df;

  @UiThread
  public DidanSearchActivity_ViewBinding(DidanSearchActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanSearchActivity_ViewBinding(final DidanSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.lay_back, "field 'layBack'", LinearLayout.class);
    view7f0f00ed = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession. Both
    // listeners call the same onViewClicked, which must tell the views apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    view7f0f00df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layBack = null;
    target.etContent = null;
    target.imgClear = null;
    target.lvView = null;
    target.swipeFlushView = null;

    // The stored references are needed here because the activity's fields were already nulled
    // above.
    view7f0f00ed.setOnClickListener(null);
    view7f0f00ed = null;
    view7f0f00df.setOnClickListener(null);
    view7f0f00df = null;
  }
}
