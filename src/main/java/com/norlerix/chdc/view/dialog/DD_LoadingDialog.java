/*
 * Loading dialog that shows a message in the dd_view_tip_loading layout. Constructors only store
 * the message and the cancel behaviour. onCreate looks up the text view and displays the stored
 * message.
 */
package com.norlerix.chdc.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.norlerix.chdc.R;

public class DD_LoadingDialog extends AlertDialog {
    private TextView tvTipsMsg;
    private String   message = null;

    public DD_LoadingDialog(Context context) {
        super(context);
        message = "";
    }

    /**
     * This themed form makes the dialog non-cancelable, while the message-only form below keeps it
     * cancelable.
     */
    public DD_LoadingDialog(Context context, int theme, String message) {
        super(context, theme);
        this.message = message;
        this.setCancelable(false);
    }

    public DD_LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dd_view_tip_loading);
        tvTipsMsg = (TextView) findViewById(R.id.tv_tips_loading_msg);
        tvTipsMsg.setText(message);
    }

    /**
     * tvTipsMsg is assigned in onCreate, so call this only after the dialog has been created.
     */
    public void setText(String message) {
        this.message = message;
        tvTipsMsg.setText(this.message);
    }

    public void setText(int message) {
        setText(getContext().getResources().getString(message));
    }
}
