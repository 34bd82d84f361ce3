/*
 * Wires a DidanVisitActivity to its layout: looks up views by id, fills the activity's fields, and
 * sends clicks on seven views to its one onViewClicked method. The constructor finds each id in
 * the source view and casts it to the field's declared type. For clickable views it also keeps the
 * raw View in a private field, so unbind can remove that listener later. unbind clears the
 * target's fields and this object's view references, and a second call throws.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.MyListView;

public class DidanVisitActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private DidanVisitActivity target;

  /**
   * Raw references to the clickable views, kept only so unbind can detach their listeners.
   * lay_back and lay_reason_select have no matching field on the target, so these are the only
   * references to them.
   */
  private View img1View;
  private View img2View;
  private View tvSubmitView;
  private View layAddRoomView;
  private View layTimeVisitView;
  private View layBackView;
  private View layReasonSelectView;

  @UiThread
  public DidanVisitActivity_ViewBinding(DidanVisitActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanVisitActivity_ViewBinding(final DidanVisitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
    // Looked up once and reused three times: cast into the field, kept for unbind, and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.img_1, "field 'img1' and method 'onViewClicked'");
    target.img1 = Utils.castView(view, R.id.img_1, "field 'img1'", ImageView.class);
    img1View = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable step runs on
    // the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All seven listeners call the same method, so the target has to
        // branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_2, "field 'img2' and method 'onViewClicked'");
    target.img2 = Utils.castView(view, R.id.img_2, "field 'img2'", ImageView.class);
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeVisit = Utils.findRequiredViewAsType(source, R.id.tv_time_visit, "field 'tvTimeVisit'", TextView.class);
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroupId1, "field 'radioGroup'", RadioGroup.class);
    target.layAddList = Utils.findRequiredViewAsType(source, R.id.lay_add_list, "field 'layAddList'", LinearLayout.class);
    target.layReason1 = Utils.findRequiredViewAsType(source, R.id.lay_reason_1, "field 'layReason1'", LinearLayout.class);
    target.layReason2 = Utils.findRequiredViewAsType(source, R.id.lay_reason_2, "field 'layReason2'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.lay_add_room, "field 'layAddRoom' and method 'onViewClicked'");
    target.layAddRoom = Utils.castView(view, R.id.lay_add_room, "field 'layAddRoom'", LinearLayout.class);
    layAddRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_time_visit, "field 'layTimeVisit' and method 'onViewClicked'");
    target.layTimeVisit = Utils.castView(view, R.id.lay_time_visit, "field 'layTimeVisit'", LinearLayout.class);
    layTimeVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound here, with no field, but the id is still required and binding
    // throws if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_reason_select, "method 'onViewClicked'");
    layReasonSelectView = view;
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
    // Copies target to a local before nulling the field, so the rest of the method can still clear
    // the activity's views.
    DidanVisitActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvProjectName = null;
    target.img1 = null;
    target.img2 = null;
    target.tvTimeVisit = null;
    target.tvReason1 = null;
    target.etReason = null;
    target.tvSubmit = null;
    target.radioGroup = null;
    target.layAddList = null;
    target.layReason1 = null;
    target.layReason2 = null;
    target.listView = null;
    target.layAddRoom = null;
    target.layTimeVisit = null;

    // Setting each listener to null drops the anonymous listener, which holds a reference to the
    // activity, so the views no longer keep it reachable.
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    layAddRoomView.setOnClickListener(null);
    layAddRoomView = null;
    layTimeVisitView.setOnClickListener(null);
    layTimeVisitView = null;
    layBackView.setOnClickListener(null);
    layBackView = null;
    layReasonSelectView.setOnClickListener(null);
    layReasonSelectView = null;
  }
}
