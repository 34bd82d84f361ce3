/*
 * Turns a push payload, passed as a JSON string in the "UmengMsg" extra, into a system
 * notification. onMessage parses the payload with Gson into a MyUmengMessage, then reads a type
 * code from the JSON nested in its extra field to choose a branch. Each branch that parses ends in
 * showNotification, which builds the notification, with a channel on Android 8.0 and later, and
 * attaches click and dismiss broadcasts to NotificationBroadcast carrying the type and message id.
 * Type "3" and type "6" also set static flags on SmurfsApplication. Ordinary types and the short
 * code "8" also play a bundled sound.
 */
package com.norlerix.chdc.umengpush;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norlerix.chdc.R;
import com.norlerix.chdc.SmurfsApplication;
import com.norlerix.chdc.activity.login.DidanOtherLoginActivity;
import com.norlerix.chdc.model.MyUmengMessage;
import com.norlerix.chdc.utils.FinalContent;
import com.norlerix.chdc.utils.StringUtils;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyNotificationService extends UmengMessageService {
    private static final String TAG = UmengNotificationService.class.getName();
    private static final String CHANNEL_ID = "channel_id";
    public static final String CHANEL_NAME = "chanel_name";
    /**
     * Shared with NotificationBroadcast, which resets it to null whenever a notification is
     * clicked.
     */
    public static UMessage oldMessage = null;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessage(final Context context, Intent intent) {
        if (intent != null) {
            final String message = intent.getStringExtra("UmengMsg");
            LogUtil.e("-----------------示例收到推送:" + message);
            // An empty payload is dropped, and no notification is posted.
            if (!StringUtils.isEmpty(message)) {
                try {
                    // 校验消息是否为合法的JSON
                    new JSONObject(message);
                    MyUmengMessage umengMessage = new Gson().fromJson(message, MyUmengMessage.class);
                    LogUtil.e("------------------推送解析消息：title:" + umengMessage.getBody().getTitle());
                    LogUtil.e("------------------推送解析消息：text:" + umengMessage.getBody().getText());
                    LogUtil.e("------------------推送解析消息：extra:" + umengMessage.getExtra());
                    LogUtil.e("------------------------收到推送：extra.extra：" + umengMessage.getExtra().getExtra());
                    // The length test separates a structured extra from a bare code. For example,
                    // {"type":"2","id":7} is longer than 5 characters and is parsed as JSON, while
                    // "8" falls to the short branch.
                    if (umengMessage.getExtra().getExtra() != null && umengMessage.getExtra().getExtra().length() > 5) {
                        LogUtil.e("-------------消息长的");
                        JSONObject json = new JSONObject(umengMessage.getExtra().getExtra());
                        // getString and getInt throw JSONException when "type" or "id" is missing,
                        // so such a message shows nothing.
                        String action = json.getString("type");
                        int id = json.getInt("id");
                        // The id is stored as a string because the click and dismiss intents carry
                        // it in the "ACTIVITY" extra, and NotificationBroadcast parses it back to
                        // an int for type "2".
                        umengMessage.setMyId(id + "");
                        LogUtil.e("------------------推送解析消息：type:" + action);
                        if (action.equals("3")) {//异地登录
                            LogUtil.e("------------------推送异地登录");
                            SmurfsApplication.isOhterLogin = true;
                            Intent intent1 = new Intent();
                            intent1.setClass(this, DidanOtherLoginActivity.class);
                            // A service has no task of its own, so it needs NEW_TASK to start an
                            // activity.
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent1);
                            // 修改消息内容
                            MyUmengMessage.Body body = new MyUmengMessage.Body();
                            body.setTitle("下线通知");
                            body.setText("该账号在其他设备登录，请尽快核实账号信息");
                            umengMessage.setBody(body);
                            showNotification(umengMessage, context, action);
                        } else if (action.equals("6")) {
                            // The flag is set before the request, and updateUserInfo returns at
                            // once because the post runs asynchronously.
                            SmurfsApplication.isNowLogin = true;
                            updateUserInfo();
                            showNotification(umengMessage, context, action);
                        } else {//常规通知
                            showNotification(umengMessage, context, action);
                            // The sound plays on its own thread because MediaPlayer.prepare is
                            // synchronous and would otherwise hold up onMessage.
                            new Thread() {
                                @Override
                                public void run() {
                                    openAssetMusics();
                                }
                            }.start();
                        }
                    } else {//消息短的
                        LogUtil.e("-------------消息短的");
                        // Only the bare code "8" gets a sound and a type that
                        // NotificationBroadcast routes. Any other short or null extra passes "" as
                        // the type, so a click only clears earlier messages.
                        if (umengMessage.getExtra().getExtra() != null && umengMessage.getExtra().getExtra().equals("8")) {
                            showNotification(umengMessage, context, "8");
                            new Thread() {
                                @Override
                                public void run() {
                                    openAssetMusics();
                                }
                            }.start();
                        } else {
                            showNotification(umengMessage, context, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }
    }

    /**
     * 播放音乐
     */
    private void openAssetMusics() {
        LogUtil.e("------------------播放：");
        MediaPlayer MPlayer;
        AssetFileDescriptor fileDescriptor;
        try {
            // An asset descriptor points into a larger file, so the offset and length passed below
            // select just the tip.mp3 bytes.
            fileDescriptor = this.getAssets().openFd("tip.mp3");
            // A new player is made on each call, so two pushes close together can play overlapping
            // sounds.
            MPlayer = new MediaPlayer();
            MPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            fileDescriptor.close();
            MPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released once its clip finishes.
                    mp.release();
                }
            });
            MPlayer.prepare();
            MPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            // Failing to open or prepare the sound only logs, because the notification has already
            // been posted.
            LogUtil.e("------------------播放失败：" + e.toString());
        }
    }

    /**
     * 显示通知
     *
     * @param umengMessage
     * @param context
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void showNotification(MyUmengMessage umengMessage, Context context, String action) {
        LogUtil.e("---------------------显示通知栏");
        NotificationManager notificationManager = null;
        Notification notification = null;
        NotificationChannel channel = null;
        // The channel id is fixed, so every message shares one channel, and re-creating it on each
        // message is harmless.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配8.0
            channel = new NotificationChannel(CHANNEL_ID, CHANEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(false);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 the builder needs the channel id. Older versions use the compat
            // builder without one.
            notification = new Notification.Builder(context, CHANNEL_ID)
                    .setContentTitle(umengMessage.getBody().getTitle())
                    .setContentText(umengMessage.getBody().getText())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                    .setTicker(umengMessage.getBody().getTitle())
                    .setAutoCancel(true)
                    .build();
        } else {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle(umengMessage.getBody().getTitle())
                    .setContentText(umengMessage.getBody().getText())
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.icon)
                    .setColor(Color.parseColor("#FEDA26"))
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon))
                    .setTicker(umengMessage.getBody().getTitle())
                    .setAutoCancel(true).build();
        }
        // A random id gives each push its own notification. Two pushes replace each other only if
        // their random ids collide.
        int id = new Random(System.nanoTime()).nextInt();
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//适配8.0
            // On Android 8.0 and later the channel must exist before notify.
            notificationManager.createNotificationChannel(channel);
        }
        PendingIntent pendingIntent = getClickPendingIntent(context, umengMessage, action);
        // The dismiss and click intents carry the same type and id and differ only in their ACTION
        // extra and request code.
        notification.deleteIntent = getDismissPendingIntent(context, umengMessage, action);
        notification.contentIntent = pendingIntent;
        notificationManager.notify(id, notification);
        LogUtil.e("---------------------显示通知栏完成");
    }


    /**
     * 判断app是否在前台
     *
     * @param context
     * @return
     */
    private boolean isForeground(Context context) {
        // Scans the running processes for one named after this package with foreground importance.
        // A null context or no match returns false.
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName()) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND){
                    return true;
                }
            }
        }
        return false;
    }


    public PendingIntent getClickPendingIntent(Context context, MyUmengMessage message, String type) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG", type);
        intent.putExtra("ACTIVITY", message.getMyId());
        intent.putExtra("ACTION", NotificationBroadcast.ACTION_CLICK);
        // The request code is the current time in milliseconds cut to an int. Intent matching
        // ignores extras, so FLAG_CANCEL_CURRENT would cancel an older notification's intent if
        // the codes matched, and distinct codes keep each notification's own extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    public PendingIntent getDismissPendingIntent(Context context, MyUmengMessage message, String type) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG", type);
        intent.putExtra("ACTIVITY", message.getMyId());
        intent.putExtra("ACTION", NotificationBroadcast.ACTION_DISMISS);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, (int) (System.currentTimeMillis() + 1), intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
        return pendingIntent;
    }

    /**
     * 跟新用户数据，更新运行权限
     */
    private void updateUserInfo() {
        // Sends the stored token and cookie as headers. A "0" code in the response is only logged,
        // and errors and cancellations are ignored.
        RequestParams params = new RequestParams("http://push.example:20001/token/updateMemberInfo");
        params.addHeader("token", FinalContent.TOKE);
        params.addHeader("Cookie", FinalContent.COOKIE);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtil.e("-------------示例通知服务器更新权限：result:" + result);
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject object = new JSONObject(result);
                        String code = object.getString("code");
                        if (code.equals("0")) {
                            LogUtil.e("-------------示例通知服务器更新权限：成功");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started and never bound.
        return null;
    }
}
