/*
 * Butter Knife view binding for the profile fragment. The constructor resolves each layout id to a
 * typed view and assigns it to the matching fragment field. Most fields are LinearLayout rows,
 * plus text labels, an image, the custom CircleView avatar and the custom swipe-refresh container.
 * unbind nulls every field that the constructor set, and it may run only once for each binding.
 */
package com.norlerix.chdc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;
import com.norlerix.chdc.view.CircleView;
import com.norlerix.chdc.view.DidanSwipeFlushView;

public class DidanMineFragment_ViewBinding implements Unbinder {
  private DidanMineFragment target;

  /**
   * Must run on the UI thread, after the fragment's layout has been inflated into source, because
   * every view is looked up inside that hierarchy.
   */
  @UiThread
  public DidanMineFragment_ViewBinding(DidanMineFragment target, View source) {
    this.target = target;

    // Every lookup is required: an id that is absent, or a view of an unexpected class, throws at
    // once with the quoted field description. Binding is therefore all or nothing for the
    // fragment.
    target.swipeFlushView = Utils.findRequiredViewAsType(source, R.id.swipeFlushView, "field 'swipeFlushView'", DidanSwipeFlushView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The avatar is bound as the custom CircleView, so the layout must declare that class under
    // this id, or the type check throws.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_circle_head, "field 'imgHead'", CircleView.class);
    target.layMoneyOk = Utils.findRequiredViewAsType(source, R.id.lay_money_ok, "field 'layMoneyOk'", LinearLayout.class);
    target.layMoneyWait = Utils.findRequiredViewAsType(source, R.id.lay_money_wait, "field 'layMoneyWait'", LinearLayout.class);
    target.layCall = Utils.findRequiredViewAsType(source, R.id.lay_call, "field 'layCall'", LinearLayout.class);
    target.layGuide = Utils.findRequiredViewAsType(source, R.id.lay_guide, "field 'layGuide'", LinearLayout.class);
    target.layFeedback = Utils.findRequiredViewAsType(source, R.id.lay_feedback, "field 'layFeedback'", LinearLayout.class);
    target.layInformation = Utils.findRequiredViewAsType(source, R.id.lay_information, "field 'layInformation'", LinearLayout.class);
    target.layFriends = Utils.findRequiredViewAsType(source, R.id.lay_friends, "field 'layFriends'", LinearLayout.class);
    target.layEvaluate = Utils.findRequiredViewAsType(source, R.id.lay_evaluate, "field 'layEvaluate'", LinearLayout.class);
    target.layCollect = Utils.findRequiredViewAsType(source, R.id.lay_collect, "field 'layCollect'", LinearLayout.class);
    target.layMoney = Utils.findRequiredViewAsType(source, R.id.lay_money, "field 'layMoney'", LinearLayout.class);
    target.layClient = Utils.findRequiredViewAsType(source, R.id.lay_client, "field 'layClient'", LinearLayout.class);
    target.layVerify = Utils.findRequiredViewAsType(source, R.id.lay_verify, "field 'layVerify'", LinearLayout.class);
    target.layVerifyAll = Utils.findRequiredViewAsType(source, R.id.lay_verify_all, "field 'layVerifyAll'", LinearLayout.class);
    // These labels hold dynamic numbers, such as unread counts and the can-get and wait-get
    // amounts, that the fragment fills in after binding.
    target.tvUnreadNums = Utils.findRequiredViewAsType(source, R.id.tv_unreadnums, "field 'tvUnreadNums'", TextView.class);
    target.layShare = Utils.findRequiredViewAsType(source, R.id.lay_share, "field 'layShare'", LinearLayout.class);
    target.tvCanGet = Utils.findRequiredViewAsType(source, R.id.tv_canget, "field 'tvCanGet'", TextView.class);
    target.tvWaitGet = Utils.findRequiredViewAsType(source, R.id.tv_waitget, "field 'tvWaitGet'", TextView.class);
    target.imgErweim = Utils.findRequiredViewAsType(source, R.id.img_erweim, "field 'imgErweim'", ImageView.class);
    target.laySet = Utils.findRequiredViewAsType(source, R.id.lay_set, "field 'laySet'", LinearLayout.class);
    target.layApply = Utils.findRequiredViewAsType(source, R.id.lay_apply, "field 'layApply'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field into a local lets unbind clear this.target first and still reset the
    // fragment's fields.
    DidanMineFragment target = this.target;
    // Guards against a double unbind, which would otherwise pass silently and hide a lifecycle
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from keeping views after its view hierarchy is
    // destroyed. A field added to the constructor needs a matching line here.
    target.swipeFlushView = null;
    target.tvApply = null;
    target.tvName = null;
    target.imgHead = null;
    target.layMoneyOk = null;
    target.layMoneyWait = null;
    target.layCall = null;
    target.layGuide = null;
    target.layFeedback = null;
    target.layInformation = null;
    target.layFriends = null;
    target.layEvaluate = null;
    target.layCollect = null;
    target.layMoney = null;
    target.layClient = null;
    target.layVerify = null;
    target.layVerifyAll = null;
    target.tvUnreadNums = null;
    target.layShare = null;
    target.tvCanGet = null;
    target.tvWaitGet = null;
    target.imgErweim = null;
    target.laySet = null;
    target.layApply = null;
  }
}
