/*
 * Shows rooms added to a visit, one row per DidanAddRoomBean, with room number, deal time, a
 * confirmation image and a delete icon. Tapping delete hands the row's model to
 * AddVisitRoomClickInterface.onClickDelete; initItem itself does not remove the item from data.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanAddRoomBean;
import com.norlerix.chdc.utils.ImageUtils;

public class DidanVisitAddRoomAdapter extends MyBaseAdapter<DidanAddRoomBean, DidanVisitAddRoomAdapter.MyHolder> {

    private AddVisitRoomClickInterface addVisitRoomClickInterface;

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(MyHolder holder, final int position) {
        final DidanAddRoomBean model = data.get(position);
        holder.tvRoomNumber.setText(model.getRoomNumber());
        holder.tvTime.setText(model.getDealTime());
        // Image display is handed to ImageUtils.setImage with the confirm order path and this
        // row's ImageView.
        ImageUtils.setImage(model.getConfirmOrderPath(),holder.img);
        // Unlike the other adapters, this handler is attached with no null check.
        // setAddReportBuildClickInterface must therefore be called before any delete tap, or the
        // click dereferences a null field.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addVisitRoomClickInterface.onClickDelete(model);
            }
        });
    }

    public void setAddReportBuildClickInterface(AddVisitRoomClickInterface addVisitRoomClickInterface) {
        this.addVisitRoomClickInterface = addVisitRoomClickInterface;
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_visit_add_room;
    }

    public interface AddVisitRoomClickInterface {
        void onClickDelete(DidanAddRoomBean beanModel);
    }

    protected class MyHolder extends BaseHolder {
        @BindView(R.id.tv_roomnumber)
        TextView tvRoomNumber;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.img_delete)
        ImageView imgDelete;

        public MyHolder(View view) {
            super(view);
        }
    }
}
