/*
 * A static helper that posts a notification with a given title and text. It sets up the channel
 * the same way as the push service but uses a different icon. It attaches only a click broadcast
 * to NotificationBroadcast, so swiping the notification away sends nothing.
 */
package com.norlerix.chdc.umengpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.norlerix.chdc.R;

import java.util.Random;

import org.xutils.common.util.LogUtil;

public class NotificationHelper {
    public static final String CHANNEL_ID = "channel_id";
    public static final String CHANEL_NAME = "chanel_name";

    /**
     * Channel creation is guarded by the SDK check below, so older devices build through
     * NotificationCompat instead.
     */
    @TargetApi(26)
    public static void show(Context context, String title,String text){
        LogUtil.e("---------------------显示通知栏");
        NotificationManager notificationManager = null;
        Notification notification = null;
        NotificationChannel channel = null;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配8.0
            channel = new NotificationChannel(CHANNEL_ID, CHANEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.dd_logo)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.dd_logo))
                    .setTicker(title)
                    .setAutoCancel(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.dd_logo)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.dd_logo))
                    .setTicker(title)
                    .setAutoCancel(true).build();
        }
        // A random id keeps separate calls from replacing one another unless their ids collide.
        int id = new Random(System.nanoTime()).nextInt();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配8.0
            // On Android 8.0 and later the channel has to be registered before notify.
            notificationManager.createNotificationChannel(channel);
        }
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        // This type matches none of the receiver's branches, so a click only clears earlier push
        // messages. No "ACTIVITY" extra is set, so the id read there is null.
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_MSG, "android.intent.action.OrderDetail");
        intent.putExtra(NotificationBroadcast.EXTRA_KEY_ACTION, NotificationBroadcast.ACTION_CLICK);
        // The request code comes from the current millisecond, so the pending intent of an earlier
        // call made in a different millisecond is kept rather than cancelled.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        notification.contentIntent = pendingIntent;
        notificationManager.notify(id, notification);

    }
}
