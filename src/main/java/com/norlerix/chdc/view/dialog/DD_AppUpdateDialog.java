/*
 * Shows an update prompt from a layout inflated up front. The caller fills it through setDataInfo
 * and receives "1" for the update button or "0" for the close image. Back presses and outside
 * touches cannot cancel it, and it does not dismiss itself, so the listener decides when it
 * closes.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norlerix.chdc.R;

public class DD_AppUpdateDialog extends Dialog {

    private Context context;
    private View view;
    private AppUpdateDialogListener appUpdateDialogListener;

    public DD_AppUpdateDialog(@NonNull Context context,AppUpdateDialogListener appUpdateDialogListener) {
        this(context, R.style.dialog,appUpdateDialogListener);
    }

    public DD_AppUpdateDialog(@NonNull Context context, int themeResId,AppUpdateDialogListener appUpdateDialogListener) {
        super(context, themeResId);
        this.appUpdateDialogListener=appUpdateDialogListener;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context = context;
        // Inflating here rather than in onCreate lets setDataInfo fill the views before show is
        // called. requestWindowFeature above must run before setContentView.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        init();
    }

    private void init() {
        view.findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appUpdateDialogListener.doAppUpdateDialogListener("1");
            }
        });
        view.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                appUpdateDialogListener.doAppUpdateDialogListener("0");
            }
        });
    }

    /**
     * A null or empty version or description leaves the layout's own text in place. An isforce of
     * 1 hides the close image, so the update button is the only choice; any other value leaves the
     * close image visible.
     */
    public void setDataInfo(String version, String instroduce,int isforce) {
        if(version!=null&&version.length()>0)
            ((TextView)view.findViewById(R.id.tv_version)).setText("发现新版本："+version);
        if(instroduce!=null&&instroduce.length()>0)
            ((TextView)view.findViewById(R.id.tv_content)).setText(instroduce);
        if(isforce==1)view.findViewById(R.id.img_cancel).setVisibility(View.GONE);
    }

    /**
     * 更新弹窗按钮回调："1" 更新，"0" 取消
     */
    public interface AppUpdateDialogListener {
        void doAppUpdateDialogListener(String update);
    }

    public void setForce(String mandatoryMarking) {
    }

}
