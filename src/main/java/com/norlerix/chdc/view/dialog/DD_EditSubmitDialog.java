/*
 * Shows a dialog with one text field that hands non-empty input to onEditSubmitDialogSubmit and
 * then closes. Empty input only raises a toast and keeps the dialog open. The back key can cancel
 * it, but a touch outside cannot.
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

public class DD_EditSubmitDialog extends Dialog {

    private Context context;
    private View view;
    private onEditSubmitDialogSubmit iOnEditSubmitDialogSubmit;

    /**
     * 带编辑框的提交dialog
     *
     * @param context                 dialog上下文
     * @param iOnEditSubmitDialogSubmit dialog回调
     */
    public DD_EditSubmitDialog(@NonNull Context context,onEditSubmitDialogSubmit iOnEditSubmitDialogSubmit) {
        this(context,R.style.dialog,iOnEditSubmitDialogSubmit);
    }

    public DD_EditSubmitDialog(@NonNull Context context, int themeResId, onEditSubmitDialogSubmit iOnEditSubmitDialogSubmit) {
        super(context, themeResId);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context=context;
        this.iOnEditSubmitDialogSubmit=iOnEditSubmitDialogSubmit;
        // The view is inflated in the constructor and attached in onCreate, where init wires both
        // buttons once, on the first show.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_submit, null);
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
                // The field is read at click time, so the callback receives whatever the field
                // holds at that moment.
                String edit= ((EditText) view.findViewById(R.id.et_edit)).getText().toString();
                // Input that StringUtils.isEmpty accepts as empty stops here, and the dialog stays
                // open.
                if(StringUtils.isEmpty(edit)){
                    Toast.makeText(context,"请先输入相关内容",Toast.LENGTH_SHORT).show();
                }else {
                    // The callback runs first and the dialog closes afterwards. The cancel button
                    // below only dismisses and never calls the callback.
                    iOnEditSubmitDialogSubmit.onEditSubmitDialogSubmitClick(edit);
                    dismiss();
                }
            }
        });
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 提交单击事件
     */
    public interface onEditSubmitDialogSubmit {
        void onEditSubmitDialogSubmitClick(String text);
    }

}
