/*
 * Butter Knife view binding for the home fragment. The constructor looks up each required view in
 * the inflated layout by resource id, checks that it has the declared widget type and stores it in
 * the fragment's field. unbind later sets those same fields to null. Each instance is meant to be
 * bound once and unbound once.
 */
package com.norlerix.chdc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanHomeFragment_ViewBinding implements Unbinder {
  private DidanHomeFragment target;

  @UiThread
  public DidanHomeFragment_ViewBinding(DidanHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field text in its message, if the id is missing from the
    // layout or the view is of another type.
    target.fABtn = Utils.findRequiredViewAsType(source, R.id.NavigationView_FABtn, "field 'fABtn'", FloatingActionButton.class);
    target.fABtn2 = Utils.findRequiredViewAsType(source, R.id.NavigationView_FABtn2, "field 'fABtn2'", FloatingActionButton.class);
    target.lvView = Utils.findRequiredViewAsType(source, R.id.lv_view, "field 'lvView'", ListView.class);
    target.layTopItem = Utils.findRequiredViewAsType(source, R.id.lay_top_item, "field 'layTopItem'", LinearLayout.class);
    target.layCity = Utils.findRequiredViewAsType(source, R.id.lay_city, "field 'layCity'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.lay_search, "field 'laySearch'", LinearLayout.class);
    target.laySelect = Utils.findRequiredViewAsType(source, R.id.lay_select, "field 'laySelect'", LinearLayout.class);
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanHomeFragment target = this.target;
    // A second unbind call fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer refers to the fragment
    // even though the fragment itself is kept until its fields are reset.
    this.target = null;

    target.fABtn = null;
    target.fABtn2 = null;
    target.lvView = null;
    target.layTopItem = null;
    target.layCity = null;
    target.tvCity = null;
    target.laySearch = null;
    target.laySelect = null;
    target.swipeFlushView = null;
  }
}
