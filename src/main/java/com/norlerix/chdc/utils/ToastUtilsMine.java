/*
 * Keeps one lazily created instance that shows a custom centred toast and can cancel it. The Toast
 * object is created on the first show with that call's context and then reused. Each show inflates
 * a new toast_layout view with the text and swaps it in.
 */
package com.norlerix.chdc.utils;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norlerix.chdc.R;

public class ToastUtilsMine {
	Toast toast;
	private  static ToastUtilsMine toastutils;

	public static ToastUtilsMine creatDialog(){
		if (toastutils == null) {
			toastutils = new ToastUtilsMine();
		}
        return toastutils;
	}

	public void ToastShow(Context context, String string){
		LayoutInflater infla = LayoutInflater.from(context);
		View v =infla.inflate(R.layout.toast_layout, null);
		TextView text = (TextView) v.findViewById(R.id.toast_text);
		text.setText(string);

		if (toast == null) {
  			toast = new Toast(context);
  			// Gravity and duration are set only when the toast is first created.
  			toast.setGravity(Gravity.CENTER, 0, 0);
  			toast.setDuration(Toast.LENGTH_SHORT);
		}
		toast.setView(v);
		toast.show();
	}

	public void StopToast() {
		if (toast != null) {
			toast.cancel();
		}
	}
	
	public void systemout() {
		Log.i("value   ", 2+"     "+2);
	}
	
}
