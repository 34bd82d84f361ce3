/*
 * Connects DidanCalculatorResultActivity to its layout. The constructor looks up each bound view
 * by id, stores it in the matching activity field, and wires the two tabs and the back button to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and it can
 * run only once.
 */
package com.norlerix.chdc.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanCalculatorResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null so that a second call is detected.
   */
  private DidanCalculatorResultActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvItem1ClickView;

  private View tvItem2ClickView;

  private View layBackClickView;

  @UiThread
  public DidanCalculatorResultActivity_ViewBinding(DidanCalculatorResultActivity target) {
    // Searches the activity's whole window by starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DidanCalculatorResultActivity_ViewBinding(final DidanCalculatorResultActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_item1, "field 'tvItem1' and method 'onViewClicked'");
    target.tvItem1 = Utils.castView(view, R.id.tv_item1, "field 'tvItem1'", TextView.class);
    tvItem1ClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item2, "field 'tvItem2' and method 'onViewClicked'");
    target.tvItem2 = Utils.castView(view, R.id.tv_item2, "field 'tvItem2'", TextView.class);
    tvItem2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tv_jian, "field 'tvJian'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'listView'", ListView.class);
    // The back layout has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.lay_back, "method 'onViewClicked'");
    layBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanCalculatorResultActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvTitle1 = null;
    target.tvMoney1 = null;
    target.tvJian = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.listView = null;

    // Clearing the listeners stops the views from holding on to the activity after unbind.
    tvItem1ClickView.setOnClickListener(null);
    tvItem1ClickView = null;
    tvItem2ClickView.setOnClickListener(null);
    tvItem2ClickView = null;
    layBackClickView.setOnClickListener(null);
    layBackClickView = null;
  }
}
