/*
 * Attaches the project-name text, time text, delete icon and delete area of a report building row
 * to their views. It detaches them again on unbind, which throws if called a second time.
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

public class DidanReportAddBuildAdapter$MyHolder_ViewBinding implements Unbinder {
    private DidanReportAddBuildAdapter.MyHolder target;

    @UiThread
    public DidanReportAddBuildAdapter$MyHolder_ViewBinding(DidanReportAddBuildAdapter.MyHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, so
        // the row layout must contain all four ids.
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_projectName, "field 'tvProjectName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.layDelete = Utils.findRequiredViewAsType(source, R.id.lay_delete, "field 'layDelete'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DidanReportAddBuildAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the holder no longer refers to the row's views.
        target.tvProjectName = null;
        target.tvTime = null;
        target.imgDelete = null;
        target.layDelete = null;
    }
}
