/*
 * Dialog with a text field that returns the entered text to a callback. The layout is inflated in
 * the constructor and set as content in onCreate, where init wires the submit and cancel buttons.
 * Submit refuses empty input with a toast; otherwise it passes the text on and closes the dialog.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.norlerix.chdc.R;
import com.norlerix.chdc.utils.StringUtils;

public class EditSubmitDialog2 extends Dialog {
    private Context                       context;
    //声明布局
    private View                          view;
    //声明接口
    private onEditSubmitDialogSubmit iOnEditSubmitDialogSubmit;

    public EditSubmitDialog2(@NonNull Context context, onEditSubmitDialogSubmit iOnEditSubmitDialogSubmit) {
        // Uses the app's R.style.dialog theme when none is given.
        this(context, R.style.dialog, iOnEditSubmitDialogSubmit);
    }

    public EditSubmitDialog2(@NonNull Context context, int themeResId, onEditSubmitDialogSubmit iOnEditSubmitDialogSubmit) {
        super(context, themeResId);
        // Outside taps do not close it, but back does. The no-title feature is requested here
        // because it must precede setContentView.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        this.iOnEditSubmitDialogSubmit = iOnEditSubmitDialogSubmit;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_submit2, null);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        init();
    }

    private void init() {
        view.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so the text is whatever is typed when submit is
                // tapped.
                String msg = ((EditText) view.findViewById(R.id.et_edit)).getText().toString();
                if (StringUtils.isEmpty(msg)) {
                    Toast.makeText(context, "请先输入", Toast.LENGTH_SHORT).show();
                } else {
                    // Runs only for text that StringUtils.isEmpty did not reject, and before
                    // dismiss. The cancel button closes the dialog without calling it.
                    iOnEditSubmitDialogSubmit.onEditSubmitDialogSubmitClick(msg);
                    EditSubmitDialog2.this.dismiss();
                }
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditSubmitDialog2.this.dismiss();
            }
        });
    }

    /**
     * 定义按钮监听的接口
     */
    public interface onEditSubmitDialogSubmit {
        void onEditSubmitDialogSubmitClick(String data);
    }
}
