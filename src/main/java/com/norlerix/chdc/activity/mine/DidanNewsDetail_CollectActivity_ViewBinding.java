/*
 * Wires the detail screen's views for Butter Knife. The constructor finds each required view by id
 * in the source view, casts it into the activity's field and attaches debouncing click listeners
 * that all forward to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners, and it can run only once per binding.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanNewsDetail_CollectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, which is how a second unbind call is detected.
   */
  private DidanNewsDetail_CollectActivity target;

  /**
   * Kept so that unbind can remove the listeners attached to these views.
   */
  private View viewBtnThumbs;
  private View viewBtnCollect;
  private View viewBtnShare;
  private View viewLayBack;

  @UiThread
  public DidanNewsDetail_CollectActivity_ViewBinding(DidanNewsDetail_CollectActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanNewsDetail_CollectActivity_ViewBinding(final DidanNewsDetail_CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name when the id is missing from the
    // layout or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Each of the three buttons is both a field and a click target, so the view is found once,
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_thumbs, "field 'btnThumbs' and method 'onViewClicked'");
    target.btnThumbs = Utils.castView(view, R.id.btn_thumbs, "field 'btnThumbs'", Button.class);
    viewBtnThumbs = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's reset has
    // run, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", Button.class);
    viewBtnCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThumbs = Utils.findRequiredViewAsType(source, R.id.tv_thumbs, "field 'tvThumbs'", TextView.class);
    // lay_back is only a click target and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    viewLayBack = view;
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
    DidanNewsDetail_CollectActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.imgHead = null;
    target.tvContent = null;
    target.tvNums = null;
    target.tvName = null;
    target.tvTime = null;
    target.btnThumbs = null;
    target.btnCollect = null;
    target.btnShare = null;
    target.tvThumbs = null;

    // Removing the listeners drops the views' references to them, and with that their references
    // to the target activity.
    viewBtnThumbs.setOnClickListener(null);
    viewBtnThumbs = null;
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewLayBack.setOnClickListener(null);
    viewLayBack = null;
  }
}
