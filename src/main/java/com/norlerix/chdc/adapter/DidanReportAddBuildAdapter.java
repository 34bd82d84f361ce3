/*
 * Lists buildings added to a report. Each row shows the project name, the viewing time or a prompt
 * to set one, and a delete area. bindEvent passes each holder to initItem. A tap on the delete
 * area hands that row's item to the listener set through setAddReportBuildClickInterface, which
 * must be set before any delete tap.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanBuildingBean;
import com.norlerix.chdc.utils.TimeUtil;

public class DidanReportAddBuildAdapter extends MyBaseAdapter<DidanBuildingBean.Result.Build, DidanReportAddBuildAdapter.MyHolder> {

    private AddReportBuildClickInterface addReportBuildClickInterface;

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder holder, int position) {
        DidanBuildingBean.Result.Build model = data.get(position);
        holder.tvProjectName.setText(model.getProjectName());
        // Only a positive look time is formatted by TimeUtil and shown in the normal text colour.
        // Zero or a negative value shows a prompt in red, so an item with look time 0 asks the
        // user to set a time.
        if (model.getLookTime() > 0) {
            holder.tvTime.setText(TimeUtil.getStringTimeFormLong(model.getLookTime()));
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.colorText));
        } else {
            holder.tvTime.setText("请设置带看时间");
            holder.tvTime.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // The handler captures this row's model and reads the interface field at tap time, so the
        // item reported is the one last bound to this holder.
        holder.layDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addReportBuildClickInterface.onClickDelete(model);
            }
        });
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_report_add_building;
    }


    protected class MyHolder extends BaseHolder {
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_delete)
        ImageView imgDelete;
        @BindView(R.id.lay_delete)
        LinearLayout layDelete;

        public MyHolder(View view) {
            super(view);
        }
    }

    public interface AddReportBuildClickInterface {
        void onClickDelete(DidanBuildingBean.Result.Build bean);
    }

    public void setAddReportBuildClickInterface(AddReportBuildClickInterface addReportBuildClickInterface) {
        this.addReportBuildClickInterface = addReportBuildClickInterface;
    }
}
