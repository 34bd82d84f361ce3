/*
 * Connects a news row holder's image, four text views, three buttons and bottom layout to the
 * views inside a row, and releases them on unbind. initItem in DidanNewsAdapter writes through
 * these fields, so they stay null until this constructor has run.
 */
package com.norlerix.chdc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlerix.chdc.R;

public class DidanNewsAdapter$MyHolder_ViewBinding implements Unbinder {
    private DidanNewsAdapter.MyHolder target;

    @UiThread
    public DidanNewsAdapter$MyHolder_ViewBinding(DidanNewsAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view has another type. The
        // three buttons must be Button views and lay_blow must be a RelativeLayout.
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvNums = Utils.findRequiredViewAsType(source, R.id.tv_nums, "field 'tvNums'", TextView.class);
        target.btnZan = Utils.findRequiredViewAsType(source, R.id.btn_zan, "field 'btnZan'", Button.class);
        target.btnShou = Utils.findRequiredViewAsType(source, R.id.btn_shou, "field 'btnShou'", Button.class);
        target.btnZhuan = Utils.findRequiredViewAsType(source, R.id.btn_zhuan, "field 'btnZhuan'", Button.class);
        target.layBlow = Utils.findRequiredViewAsType(source, R.id.lay_blow, "field 'layBlow'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DidanNewsAdapter.MyHolder target = this.target;
        // Unbinding twice throws, since the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all nine fields drops the holder's references to the row's views.
        target.imgHead = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvNums = null;
        target.btnZan = null;
        target.btnShou = null;
        target.btnZhuan = null;
        target.layBlow = null;
    }
}
