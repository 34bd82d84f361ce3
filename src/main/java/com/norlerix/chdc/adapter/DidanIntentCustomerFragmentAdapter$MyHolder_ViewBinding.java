/*
 * Connects the views of one intent-customer row to the fields of
 * DidanIntentCustomerFragmentAdapter.MyHolder, and disconnects them again in unbind. The
 * constructor looks up each id inside the given source view and stores the result on the target
 * holder. unbind drops the target reference and nulls the same thirteen fields. Create one binding
 * per holder and call unbind at most once.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanIntentCustomerFragmentAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanIntentCustomerFragmentAdapter.MyHolder target;

  @UiThread
  public DidanIntentCustomerFragmentAdapter$MyHolder_ViewBinding(
      DidanIntentCustomerFragmentAdapter.MyHolder target, View source) {
    // Kept so unbind can reach the same holder later; a null value here marks the bindings as
    // already cleared.
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view is not of the
    // requested class; the quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The phone field takes the tv_bankname id, which is the same id its @BindView names in the
    // holder.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvPhone'", TextView.class);
    target.tvBuildings = Utils.findRequiredViewAsType(source, R.id.tv_buildings, "field 'tvBuildings'", TextView.class);
    target.tvIntentLevelValue = Utils.findRequiredViewAsType(source, R.id.tv_intentlevel_value, "field 'tvIntentLevelValue'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tvFollowing'", TextView.class);
    target.imgTel = Utils.findRequiredViewAsType(source, R.id.img_tel, "field 'imgTel'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvFollowingMore = Utils.findRequiredViewAsType(source, R.id.tv_following_more, "field 'tvFollowingMore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // view2 is fetched as a plain View, so no cast to a narrower class is checked.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.layBtn = Utils.findRequiredViewAsType(source, R.id.lay_btn, "field 'layBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanIntentCustomerFragmentAdapter.MyHolder target = this.target;
    // A second call fails here with an exception instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the row's views, so the holder no longer keeps that view tree
    // reachable.
    target.tvName = null;
    target.tvPhone = null;
    target.tvBuildings = null;
    target.tvIntentLevelValue = null;
    target.tvReport = null;
    target.tvFollowing = null;
    target.imgTel = null;
    target.tvTip = null;
    target.tvFollowingMore = null;
    target.tvContent = null;
    target.tvTime = null;
    target.view2 = null;
    target.layBtn = null;
  }
}
