/*
 * Wires DidanReportClientActivity to its layout. Each annotated field is looked up by id in a root
 * view and cast to its type. Six clickable views get debouncing listeners that all forward to
 * onViewClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * reverses all of this by nulling every view field on the activity, detaching the six listeners
 * and dropping the target, and a second call throws IllegalStateException.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.MyListView;

public class DidanReportClientActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private DidanReportClientActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners. lay_back and
   * lay_add_build have no matching field on the activity.
   */
  private View tvMaleView;
  private View tvFemaleView;
  private View tvSubmitView;
  private View tvHistoryView;
  private View layBackView;
  private View layAddBuildView;

  @UiThread
  public DidanReportClientActivity_ViewBinding(DidanReportClientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id or a wrong view type raises an exception that names the
   * field, so the layout must contain each id used here.
   */
  @UiThread
  public DidanReportClientActivity_ViewBinding(final DidanReportClientActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once as a View, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tvMale' and method 'onViewClicked'");
    target.tvMale = Utils.castView(view, R.id.tv_male, "field 'tvMale'", TextView.class);
    tvMaleView = view;
    // DebouncingOnClickListener ignores further clicks within the same frame, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tvFemale' and method 'onViewClicked'");
    target.tvFemale = Utils.castView(view, R.id.tv_female, "field 'tvFemale'", TextView.class);
    tvFemaleView = view;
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", MyListView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'etPhone'", EditText.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agentname, "field 'etAgentName'", EditText.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.et_agentphone, "field 'etAgentPhone'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroupId1, "field 'radioGroup'", RadioGroup.class);
    target.buttonId1 = Utils.findRequiredViewAsType(source, R.id.buttonId1, "field 'buttonId1'", RadioButton.class);
    target.buttonId2 = Utils.findRequiredViewAsType(source, R.id.buttonId2, "field 'buttonId2'", RadioButton.class);
    target.tvLookType = Utils.findRequiredViewAsType(source, R.id.tv_looktype, "field 'tvLookType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    // Bound only for clicks, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_add_build, "method 'onViewClicked'");
    layAddBuildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and cleared first, so a repeated call fails straight away instead of
   * touching the views again.
   */
  @Override
  @CallSuper
  public void unbind() {
    DidanReportClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvMale = null;
    target.tvFemale = null;
    target.tvSubmit = null;
    target.listView = null;
    target.etName = null;
    target.etPhone = null;
    target.etAgentName = null;
    target.etAgentPhone = null;
    target.radioGroup = null;
    target.buttonId1 = null;
    target.buttonId2 = null;
    target.tvLookType = null;
    target.tvHistory = null;
    target.etNote = null;

    // Removing the listeners, not just dropping the references, stops these views from calling
    // back into the released activity.
    tvMaleView.setOnClickListener(null);
    tvMaleView = null;
    tvFemaleView.setOnClickListener(null);
    tvFemaleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    layAddBuildView.setOnClickListener(null);
    layAddBuildView = null;
  }
}
