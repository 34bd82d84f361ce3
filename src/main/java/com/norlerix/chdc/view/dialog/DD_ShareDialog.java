/*
 * Share sheet dialog that sends every click to one DialogListener. onCreate sets the
 * share_dialog_view layout, and onStart looks up five image targets plus a cancel text and wires
 * them to onClick. The dialog takes no action itself. The listener receives the tapped view and
 * decides what to share or whether to dismiss.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlerix.chdc.R;

public class DD_ShareDialog extends Dialog implements View.OnClickListener {
    private Context        context;
    //声明按钮
    private ImageView      share_qq;        //QQ
    private ImageView      share_zone;      //QQ空间
    private ImageView      share_weixin;    //微信
    private ImageView      share_friend;    //朋友圈
    private ImageView      share_sina;      //微博
    private TextView       share_cannel;    //取消
    //声明回调接口
    private DialogListener listener;


    public DD_ShareDialog(Context context) {
        super(context);
    }

    /**
     * Stores the listener that onClick forwards to; the theme id is passed to Dialog unchanged.
     */
    public DD_ShareDialog(Context context, int theme, DialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog_view);

    }

    @Override
    protected void onStart() {
        super.onStart();
        share_qq = (ImageView) findViewById(R.id.share_qq);
        share_zone = (ImageView) findViewById(R.id.share_zone);
        share_weixin = (ImageView) findViewById(R.id.share_weixin);
        share_friend = (ImageView) findViewById(R.id.share_friend);
        share_sina = (ImageView) findViewById(R.id.share_sina);
        share_cannel = (TextView) findViewById(R.id.share_cannel);

        // All six views share this dialog as click handler, so branching on the clicked view's id
        // happens in the listener.
        share_qq.setOnClickListener(this);
        share_zone.setOnClickListener(this);
        share_weixin.setOnClickListener(this);
        share_friend.setOnClickListener(this);
        share_sina.setOnClickListener(this);
        share_cannel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap is forwarded, even for cancel; closing is left to the listener.
        this.listener.onclick(v);
    }

    public interface DialogListener {
        void onclick(View v);  //回调函数用于处理点击事件
    }
}
