/*
 * A title-less spinner progress dialog that ignores outside touches and shows a fixed "processing,
 * please wait" message.
 */
package com.norlerix.chdc.http;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * 加载提示
 */
public class WaitDialog extends ProgressDialog {

	public WaitDialog(Context context) {
		super(context);
		// The window feature is requested in the constructor, before the dialog is ever shown.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setCanceledOnTouchOutside(false);
		this.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.setMessage("正在处理，请稍后…");
	}
}
