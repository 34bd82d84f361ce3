/*
 * Connects the room number and time texts plus two image views of a
 * DidanVisitAddRoomAdapter.MyHolder to views found by id in a row's root view. unbind clears them
 * and the holder link, and throws if called a second time.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanVisitAddRoomAdapter$MyHolder_ViewBinding implements Unbinder {
  private DidanVisitAddRoomAdapter.MyHolder target;

  @UiThread
  public DidanVisitAddRoomAdapter$MyHolder_ViewBinding(DidanVisitAddRoomAdapter.MyHolder target,
      View source) {
    this.target = target;

    // A missing id or a type mismatch in the row layout makes these required lookups throw when
    // the holder is created.
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_roomnumber, "field 'tvRoomNumber'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidanVisitAddRoomAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNumber = null;
    target.tvTime = null;
    target.img = null;
    target.imgDelete = null;
  }
}
