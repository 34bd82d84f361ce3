/*
 * Tip dialog with a single cancel button whose click goes to a DialogListener. onCreate sets the
 * dialog_view_tip layout. onStart wires the button and replaces the layout's title and content
 * text only when non-empty values were given.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norlerix.chdc.R;

public class DD_TipDialog extends Dialog implements View.OnClickListener {
    private Context          context;
    //声明按钮
    private TextView         default_cannel;  //取消
    //声明回调
    private DialogListener   listener;

    /**
     * Both default to empty, so the length checks in onStart skip them and the layout's own text
     * stays.
     */
    private String           title = "";
    private String           content = "";

    public DD_TipDialog(Context context) {
        super(context);

    }

    public DD_TipDialog(Context context, int theme, DialogListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    public DD_TipDialog(Context context, String title, String content, DialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_tip);

    }

    @Override
    protected void onStart() {
        super.onStart();
        default_cannel = (TextView) findViewById(R.id.default_cannel);
        default_cannel.setOnClickListener(this);
        if (title.length() > 0)
            ((TextView) findViewById(R.id.default_title)).setText(title);
        // Both texts are set again on every onStart, so a reshown dialog shows the same values.
        if (content != null && content.length() > 0)
            ((TextView) findViewById(R.id.default_content)).setText(content);
    }

    @Override
    public void onClick(View v) {
        // The dialog does not dismiss itself on cancel; the listener decides.
        this.listener.onclick(v);
    }


    public interface DialogListener {
        void onclick(View v);  //回调函数用于处理点击事件
    }
}
