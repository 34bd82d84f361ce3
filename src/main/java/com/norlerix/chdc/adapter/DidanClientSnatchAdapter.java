/*
 * Lists snatch orders, one DidanSnatchOrderBean.Result.Bean per row. initItem, reached through the
 * bindEvent hook, shows each order's viewing time and its building names one per line. It also
 * wires the snatch text to a SnatchClickInterface. The handler is looked up at click time, so
 * setSnatchClickListener works whether it is called before or after rows are bound.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanSnatchOrderBean;

public class DidanClientSnatchAdapter extends MyBaseAdapter<DidanSnatchOrderBean.Result.Bean, DidanClientSnatchAdapter.MyHolder> {

    /**
     * May stay null; taps on the snatch text are then ignored.
     */
    private SnatchClickInterface snatchClickInterface;

    protected class MyHolder extends BaseHolder {
        public MyHolder(View v) {
            super(v);
        }

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_projectName)
        TextView tvProjectName;
        @BindView(R.id.tv_snatch)
        TextView tvSnatch;

    }

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder holder, int position) {
        final DidanSnatchOrderBean.Result.Bean model = data.get(position);

        // The guest time follows a fixed label. A null time would appear as the text null.
        holder.tvTime.setText("带看时间：" + model.getGuestTime());
        // Each comma becomes a full-width semicolon plus a newline, so "A,B" is shown as A； with B
        // on the next line.
        String projectName = model.getBuildingNames().replace(",", "；\n");
        holder.tvProjectName.setText(projectName);
        holder.tvSnatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on every click rather than at bind time, so a listener set later still
                // takes effect.
                if(snatchClickInterface!=null){
                    snatchClickInterface.onClickSnatch(model);
                }
            }
        });
    }

    public void setSnatchClickListener(SnatchClickInterface snatchClickListener){
        this.snatchClickInterface= snatchClickListener;
    }

    public interface SnatchClickInterface{
        /**
         * Receives the order captured when the row was bound.
         */
        void onClickSnatch(DidanSnatchOrderBean.Result.Bean snatchOrdersBean);
    }

    @Override
    protected int getView() {
        // Row layout; it must include tv_time, tv_projectName and tv_snatch.
        return R.layout.didan_item_snatch;
    }

}
