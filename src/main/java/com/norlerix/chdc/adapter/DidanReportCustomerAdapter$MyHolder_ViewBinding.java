/*
 * Looks up the row's twelve child views by layout id inside a given root view and writes them into
 * the matching fields of a DidanReportCustomerAdapter.MyHolder, then clears those fields again in
 * unbind. The constructor must run before unbind, and unbind works once per binding: a second call
 * finds the target already cleared and throws.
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

public class DidanReportCustomerAdapter$MyHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; kept so unbind can clear them, and set to null to mark the
     * binding as released.
     */
    private DidanReportCustomerAdapter.MyHolder target;

    @UiThread
    public DidanReportCustomerAdapter$MyHolder_ViewBinding(DidanReportCustomerAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup uses ButterKnife's Utils, which fails with an error naming the quoted field
        // when the id is absent from source or the view is not of the expected class.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        target.tvMemberPhone = Utils.findRequiredViewAsType(source, R.id.tv_member_phone, "field 'tvMemberPhone'", TextView.class);
        target.tvGuestStatus = Utils.findRequiredViewAsType(source, R.id.tv_guest_status, "field 'tvGuestStatus'", TextView.class);
        target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
        target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
        target.imgTel = Utils.findRequiredViewAsType(source, R.id.img_tel, "field 'imgTel'", ImageView.class);
        target.imgTelMember = Utils.findRequiredViewAsType(source, R.id.img_tel_member, "field 'imgTelMember'", ImageView.class);
        target.layMemberPhone = Utils.findRequiredViewAsType(source, R.id.lay_member_phone, "field 'layMemberPhone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Target is read and then nulled before any field is touched, so a repeated call hits the
        // null check and throws instead of silently doing nothing.
        DidanReportCustomerAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the holder outlive its row without keeping those
        // views reachable through it.
        target.tvName = null;
        target.tvPhone = null;
        target.tvMember = null;
        target.tvMemberPhone = null;
        target.tvGuestStatus = null;
        target.tvTimeTitle = null;
        target.tvTime = null;
        target.tvReport = null;
        target.tvEvaluate = null;
        target.imgTel = null;
        target.imgTelMember = null;
        target.layMemberPhone = null;
    }
}
