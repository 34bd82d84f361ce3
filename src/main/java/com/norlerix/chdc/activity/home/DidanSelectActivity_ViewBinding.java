/*
 * Binds the filter screen's views from a root view onto the activity: six grid views, the district
 * and circle labels, the clickable layouts and four sort labels. Every click target, including the
 * clear and ok buttons, forwards to the activity's single onViewClicked. Each clickable view is
 * also held in a field here, so unbind can remove its listener after the activity's fields are
 * nulled. The binding must be built after the layout exists and unbound only once.
 */
package com.norlerix.chdc.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. Unbind sets this to null, which marks the binding as used.
   */
  private DidanSelectActivity target;

  /**
   * There is one reference for each view that gets a click listener, nine in all. They are kept
   * only so unbind can detach the listeners, and they are the sole references this class holds to
   * btn_clear and btn_ok.
   */
  private View view7f0f00ed;

  private View view7f0f0211;

  private View view7f0f0213;

  private View view7f0f0219;

  private View view7f0f021a;

  private View view7f0f021b;

  private View view7f0f021c;

  private View view7f0f021f;

  private View view7f0f0220;

  @UiThread
  public DidanSelectActivity_ViewBinding(DidanSelectActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanSelectActivity_ViewBinding(final DidanSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in the error message.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onViewClicked'");
    target.layBack = Utils.castView(view, R.id.lay_back, "field 'layBack'", LinearLayout.class);
    view7f0f00ed = view;
    // The debouncing listener drops repeat clicks that come in quick succession. All nine
    // listeners call the same onViewClicked, which has to branch on the id of the clicked view p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The numbered gridView fields map one to one onto the layout ids below, so the activity only
    // knows each grid by its number. Changing an id here silently changes which grid gridViewN
    // means.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gview_wuye, "field 'gridView1'", GridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gview_huxing, "field 'gridView2'", GridView.class);
    target.gridView3 = Utils.findRequiredViewAsType(source, R.id.gview_mianji, "field 'gridView3'", GridView.class);
    target.gridView4 = Utils.findRequiredViewAsType(source, R.id.gview_jiaofang, "field 'gridView4'", GridView.class);
    target.gridView5 = Utils.findRequiredViewAsType(source, R.id.gview_yongjin, "field 'gridView5'", GridView.class);
    target.gridView6 = Utils.findRequiredViewAsType(source, R.id.gview_sudu, "field 'gridView6'", GridView.class);
    view = Utils.findRequiredView(source, R.id.lay_district, "field 'layDistrict' and method 'onViewClicked'");
    target.layDistrict = Utils.castView(view, R.id.lay_district, "field 'layDistrict'", LinearLayout.class);
    view7f0f0211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTown is bound to the tv_district id.
    target.tvTown = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvTown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lay_circle, "field 'layCircle' and method 'onViewClicked'");
    target.layCircle = Utils.castView(view, R.id.lay_circle, "field 'layCircle'", LinearLayout.class);
    view7f0f0213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'tvCircle'", TextView.class);
    // The four sort labels are both activity fields and click targets, so each one appears in
    // unbind twice: once as a field and once as a listener.
    view = Utils.findRequiredView(source, R.id.tv_single_low_high, "field 'tvSingleLowHigh' and method 'onViewClicked'");
    target.tvSingleLowHigh = Utils.castView(view, R.id.tv_single_low_high, "field 'tvSingleLowHigh'", TextView.class);
    view7f0f0219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_single_high_low, "field 'tvSingleHighLow' and method 'onViewClicked'");
    target.tvSingleHighLow = Utils.castView(view, R.id.tv_single_high_low, "field 'tvSingleHighLow'", TextView.class);
    view7f0f021a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_low_high, "field 'tvTotalLowHigh' and method 'onViewClicked'");
    target.tvTotalLowHigh = Utils.castView(view, R.id.tv_total_low_high, "field 'tvTotalLowHigh'", TextView.class);
    view7f0f021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_high_low, "field 'tvTotalHighLow' and method 'onViewClicked'");
    target.tvTotalHighLow = Utils.castView(view, R.id.tv_total_high_low, "field 'tvTotalHighLow'", TextView.class);
    view7f0f021c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_clear is bound only for its click. No activity field receives it, so its description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onViewClicked'");
    view7f0f021f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    view7f0f0220 = view;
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
    DidanSelectActivity target = this.target;
    // A second unbind throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the binding is released.
    target.layBack = null;
    target.gridView1 = null;
    target.gridView2 = null;
    target.gridView3 = null;
    target.gridView4 = null;
    target.gridView5 = null;
    target.gridView6 = null;
    target.layDistrict = null;
    target.tvTown = null;
    target.layCircle = null;
    target.tvCircle = null;
    target.tvSingleLowHigh = null;
    target.tvSingleHighLow = null;
    target.tvTotalLowHigh = null;
    target.tvTotalHighLow = null;

    // Listeners are removed through the stored references because the activity's fields are
    // already null. For btn_clear and btn_ok this is the only way to reach them.
    view7f0f00ed.setOnClickListener(null);
    view7f0f00ed = null;
    view7f0f0211.setOnClickListener(null);
    view7f0f0211 = null;
    view7f0f0213.setOnClickListener(null);
    view7f0f0213 = null;
    view7f0f0219.setOnClickListener(null);
    view7f0f0219 = null;
    view7f0f021a.setOnClickListener(null);
    view7f0f021a = null;
    view7f0f021b.setOnClickListener(null);
    view7f0f021b = null;
    view7f0f021c.setOnClickListener(null);
    view7f0f021c = null;
    view7f0f021f.setOnClickListener(null);
    view7f0f021f = null;
    view7f0f0220.setOnClickListener(null);
    view7f0f0220 = null;
  }
}
