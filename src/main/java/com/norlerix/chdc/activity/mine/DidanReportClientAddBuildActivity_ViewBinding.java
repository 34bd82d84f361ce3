/*
 * Connects DidanReportClientAddBuildActivity to its layout. The constructor looks up each view by
 * id, stores it in the activity's fields, and routes taps on four views to the activity's
 * onViewClicked(View). Those four clickable views are also kept in this object's own fields so
 * that unbind() can detach their listeners later. unbind() is meant to run once after the
 * constructor: it clears the activity's view fields and the listeners, and a second call throws.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanReportClientAddBuildActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, and that null is how a
   * repeated unbind() is detected.
   */
  private DidanReportClientAddBuildActivity target;

  /**
   * These clickable views are held only so unbind() can remove their listeners. lay_back and
   * lay_time_end get a listener but no field on the activity.
   */
  private View tvNameView;
  private View tvSubmitView;
  private View layBackView;
  private View layTimeEndView;

  @UiThread
  public DidanReportClientAddBuildActivity_ViewBinding(
      DidanReportClientAddBuildActivity target) {
    // Binds against the window's decor view, so every id below must be somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanReportClientAddBuildActivity_ViewBinding(final DidanReportClientAddBuildActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // A debounced listener that drops rapid repeat taps and passes the tapped view, so one handler
    // on the activity serves all four clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeSelect = Utils.findRequiredViewAsType(source, R.id.tv_time_select, "field 'tvTimeSelect'", TextView.class);
    target.tvBeforTime = Utils.findRequiredViewAsType(source, R.id.tv_befor_time, "field 'tvBeforTime'", TextView.class);
    target.tvTimeStartEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_startend, "field 'tvTimeStartEnd'", TextView.class);
    target.tvReportProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_report_projecttime, "field 'tvReportProjectTime'", TextView.class);
    target.tvGetProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_get_projecttime, "field 'tvGetProjectTime'", TextView.class);
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gview_1, "field 'gridView1'", GridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gview_2, "field 'gridView2'", GridView.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_time_end, "method 'onViewClicked'");
    layTimeEndView = view;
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
    DidanReportClientAddBuildActivity target = this.target;
    // Guards against a second unbind(), because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view references so the activity no longer holds these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvSubmit = null;
    target.tvTimeSelect = null;
    target.tvBeforTime = null;
    target.tvTimeStartEnd = null;
    target.tvReportProjectTime = null;
    target.tvGetProjectTime = null;
    target.gridView1 = null;
    target.gridView2 = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // call into the activity.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    layTimeEndView.setOnClickListener(null);
    layTimeEndView = null;
  }
}
