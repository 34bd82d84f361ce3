/*
 * Fills list rows for bank cards: MyBaseAdapter inflates didan_item_bank, getHolder wraps each row
 * in a MyHolder, and bindEvent hands each position to initItem. initItem shows the bank and card
 * number, draws the selection state and routes a tap on the radio image to the BankClickInterface.
 * The adapter never changes a card's selected flag itself; the listener set through
 * setBankClickInterface decides what a tap does.
 */
package com.norlerix.chdc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norlerix.chdc.R;
import com.norlerix.chdc.base.BaseHolder;
import com.norlerix.chdc.base.MyBaseAdapter;
import com.norlerix.chdc.model.DidanBankBean;

import org.xutils.common.util.LogUtil;

public class DidanBankAdapter extends MyBaseAdapter<DidanBankBean.Result,DidanBankAdapter.MyHolder> {
    private BankClickInterface mbankClickInterface;

    @Override
    protected int getView() {
        return R.layout.didan_item_bank;
    }
    @Override
    protected DidanBankAdapter.MyHolder getHolder(View view) {
        return new DidanBankAdapter.MyHolder(view);
    }

    @Override
    protected void bindEvent(DidanBankAdapter.MyHolder holder, int position) {
        initItem(holder, position);
    }

    private void initItem(DidanBankAdapter.MyHolder holder, int position)  {
        final DidanBankBean.Result model=data.get(position);
        holder.tvBankName.setText(model.getOpenBank());
        holder.tvBankNo.setText(model.getCardNum());
        LogUtil.e("-------------------model.isSelect():"+model.isSelect());
        // Both branches set a background, so a reused row never keeps the selection image of
        // whichever card was bound to it before.
        if(model.isSelect()){
            holder.radioButton.setBackgroundResource(R.drawable.dd_ic_radiobtn2);
        }else{
            holder.radioButton.setBackgroundResource(R.drawable.dd_ic_radiobtn1);
        }
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // No null check guards this call, so setBankClickInterface has to run before
                    // any radio image is tapped.
                    mbankClickInterface.onClickSelect(model);
            }
        });
    }

    public void setBankClickInterface(BankClickInterface mbankClickInterface){
        this.mbankClickInterface=mbankClickInterface;
    }

    public interface BankClickInterface{
        void onClickSelect(DidanBankBean.Result model);
    }
    protected  class MyHolder extends BaseHolder{
        @BindView(R.id.tv_bankname)
        TextView tvBankName;
        @BindView(R.id.tv_bankno)
        TextView tvBankNo;
        @BindView(R.id.radioBtn)
        ImageView radioButton;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }
}
