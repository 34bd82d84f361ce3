/*
 * Applies one fixed presentation to any Dialog and shows it.
 */
package com.norlerix.chdc.view.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class DD_StaticDialog {

    /**
     * Dialog的初始化
    */
    public void init_dialog(Dialog dialog)
    {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // Wraps the window to its content, removes the decor padding and centers it on screen.
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        dialog.getWindow().setAttributes(attributes);
        // Neither outside taps nor back close it, and the method calls show() itself.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
