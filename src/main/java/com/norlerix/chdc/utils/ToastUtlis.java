package com.norlerix.chdc.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows long toasts through one static Toast shared by all callers. The first call creates it with
 * the given context, and later calls reuse it, changing the text only when the message differs
 * from oldMsg.
 */
public class ToastUtlis {
	protected static Toast toast;
	private static long oneTime;
	private static long twoTime;
	private static String oldMsg;

	public static void show(Context context, String msg) {
		if (toast == null) {
			toast = Toast
					.makeText(context, msg, Toast.LENGTH_LONG);
			toast.show();
			oneTime = System.currentTimeMillis();
		} else {
			twoTime = System.currentTimeMillis();
			if (msg.equals(oldMsg)) {
				// A repeated message is shown again only when twoTime is more than 1 ms past
				// oneTime. oldMsg is not set on the first call, so that message's next call takes
				// the else branch.
				if (twoTime - oneTime > 1) {
					toast.show();
				}
			} else {
				oldMsg = msg;
				toast.setText(msg);
				toast.show();
			}
		}
		oneTime = twoTime;
	}

	public static void show(Context context, int resId) {
		show(context, context.getString(resId));
	}
}
