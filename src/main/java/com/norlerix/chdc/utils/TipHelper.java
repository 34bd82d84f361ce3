package com.norlerix.chdc.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import java.util.Random;

public class TipHelper{

	 public static int PlaySound(Context ctx) {
		    final NotificationManager notificationManager = (NotificationManager) ctx
	            .getSystemService(Context.NOTIFICATION_SERVICE);
		    final Notification notification = new Notification();
		    final int notificationId;
		    // Play sound.
	        notification.defaults = Notification.DEFAULT_SOUND;
		    // A random id makes each call post a separate notification instead of replacing the
		    // last one. The id is returned so the caller can cancel it.
		    notificationId = new Random().nextInt(Integer.MAX_VALUE);
		    notificationManager.notify(notificationId, notification);

		    return notificationId;
		  }
}
