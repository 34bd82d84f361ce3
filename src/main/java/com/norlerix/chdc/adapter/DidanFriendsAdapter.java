/*
 * Fills one friend row with the phone, a display name and a colored approval status chosen by the
 * friend's type code. Type "1" shows the real name with a green status. Type "2" shows the
 * nickname with a red failure status. Any other value shows the nickname with a red unapproved
 * status. Null phone or name values are shown as empty text, so a reused row never keeps old text.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanFriendsBean;

public class DidanFriendsAdapter extends MyBaseAdapter<DidanFriendsBean.Result.Page.Friend,DidanFriendsAdapter.MyHolder> {

    @Override
    protected MyHolder getHolder(View view) {
        return new MyHolder(view);
    }

    @Override
    protected void bindEvent(MyHolder holder, int position) {
        initItem(holder,position);
    }

    private void initItem(MyHolder holder, int position) {
        DidanFriendsBean.Result.Page.Friend friend = data.get(position);
        holder.tvPhone.setText(friend.getPhone() == null? "":friend.getPhone());
        // getType() is dereferenced before equals, so each friend needs a non-null type. For
        // example, type "3" falls to the final branch.
        if(friend.getType().equals("1")){
            holder.tvNickName.setText(friend.getRealName()==null?"":friend.getRealName());
            holder.tvApproveStatus.setText("已认证");
            // Each of the three branches sets both the status text and its color, so a recycled
            // row is fully overwritten whichever branch ran before.
            holder.tvApproveStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if(friend.getType().equals("2")){
            holder.tvNickName.setText(friend.getNickName() == null? "":friend.getNickName());
            holder.tvApproveStatus.setText("认证失败");
            holder.tvApproveStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            holder.tvNickName.setText(friend.getNickName() == null? "":friend.getNickName());
            holder.tvApproveStatus.setText("未认证");
            holder.tvApproveStatus.setTextColor(mContext.getResources().getColor(R.color.red));
        }
    }




    protected class MyHolder extends BaseHolder {

        @BindView(R.id.tv_nickname)
        TextView tvNickName;
        @BindView(R.id.tv_approvestatus)
        TextView tvApproveStatus;
        @BindView(R.id.tv_approvetime)
        TextView tvApproveTime;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public MyHolder(View view) {
            super(view);
        }
    }

    @Override
    protected int getView() {
        return R.layout.didan_item_friends;
    }




}
