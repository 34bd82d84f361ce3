/*
 * Posts a notification that sets only the default sound and an icon, under a random id, and
 * returns that id so callers can refer to it later. On Android O and later the notification is
 * built for NotificationHelper.CHANNEL_ID, and that channel is created before posting.
 */
package com.norlerix.chdc.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.norlerix.chdc.R;
import com.norlerix.chdc.umengpush.NotificationHelper;

import java.util.Random;

public class TipHelper{

	 public static int PlaySound(Context ctx) {
		    final NotificationManager notificationManager = (NotificationManager) ctx
	            .getSystemService(Context.NOTIFICATION_SERVICE);
		    final Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
		            ? new Notification.Builder(ctx, NotificationHelper.CHANNEL_ID).build() : new Notification();
		    final int notificationId;
		    // Play sound.
	        notification.defaults = Notification.DEFAULT_SOUND;
		    notification.icon = R.mipmap.dd_logo;
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
		        // Creating a channel that already exists keeps the user's settings for it, so
		        // repeated calls do no harm.
		        notificationManager.createNotificationChannel(new NotificationChannel(NotificationHelper.CHANNEL_ID,
		                NotificationHelper.CHANEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
		    }
		    // The id is a random value from 0 up to Integer.MAX_VALUE, so repeated calls usually
		    // post separate notifications. An equal id replaces the earlier one.
		    notificationId = new Random().nextInt(Integer.MAX_VALUE);
		    notificationManager.notify(notificationId, notification);

		    return notificationId;
		  }
}
