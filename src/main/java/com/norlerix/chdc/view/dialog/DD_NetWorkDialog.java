/*
 * Network prompt dialog with two buttons, both forwarded to one DialogListener. onCreate sets the
 * dialog_view_network layout. onStart, which runs on each show, looks up the buttons and routes
 * their clicks to onClick.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;

public class DD_NetWorkDialog extends Dialog implements View.OnClickListener {
    private Context          context;
    //声明按钮
    private TextView         default_cannel;  //取消
    private TextView         default_exit;    //退出
    //声明回调
    private DialogListener   listener;


    public DD_NetWorkDialog(Context context) {
        super(context);
    }

    public DD_NetWorkDialog(Context context, int theme, DialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    public DD_NetWorkDialog(Context context, DialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_network);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views exist only after setContentView in onCreate, so the lookup happens here in
        // onStart.
        default_cannel = (TextView) findViewById(R.id.default_cannel);
        default_cannel.setOnClickListener(this);
        default_exit = (TextView) findViewById(R.id.default_exit);
        default_exit.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The clicked view is passed on unchanged, so the listener tells cancel from exit by its
        // id. The dialog does not dismiss itself.
        this.listener.onclick(v);
    }


    public interface DialogListener {
        void onclick(View v);  //回调函数用于处理点击事件
    }
}
