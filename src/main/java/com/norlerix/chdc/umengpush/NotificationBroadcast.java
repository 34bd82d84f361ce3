/*
 * Handles the click and dismiss broadcasts attached to push notifications. It reads the type from
 * "MSG", the message id from "ACTIVITY", and an int action from "ACTION", which defaults to -1
 * when missing, so an intent without an action falls to the default branch and does nothing. A
 * click may open a screen chosen by type. A click or a dismiss that gets past the routing tells
 * the push SDK to clear earlier messages.
 */
package com.norlerix.chdc.umengpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norlerix.chdc.activity.mine.DidanInformationDetailActivity;
import com.norlerix.chdc.activity.mine.DidanMyVerifyActivity;
import com.norlerix.chdc.model.DidanInformationBean;
import com.umeng.message.UTrack;
import com.umeng.message.common.UmLog;

import org.xutils.common.util.LogUtil;

public class NotificationBroadcast extends BroadcastReceiver {
    private static final String TAG = NotificationBroadcast.class.getName();
    public static final String EXTRA_KEY_MSG = "MSG";
    public static final String EXTRA_KEY_ACTIVITY = "ACTIVITY";
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;
    public static final int EXTRA_ACTION_NOT_EXIST = -1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(EXTRA_KEY_MSG);
        String activity = intent.getStringExtra(EXTRA_KEY_ACTIVITY);
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, EXTRA_ACTION_NOT_EXIST);
        LogUtil.e("---------------NotificationBroadcast:点击通知栏： type:" + type + ",action:" + action + ",activity:" + activity);
        try {
            switch (action) {
                case ACTION_CLICK:
                    // A null type throws here, and the catch below swallows it, which also skips
                    // the clearing steps.
                    if (type.equals("1")) {

                    } else if (type.equals("2")) {
                        LogUtil.e("-------------------点击消息了：到消息详情页面");
                        DidanInformationBean.Result bean = new DidanInformationBean.Result();
                        // The id is parsed from the "ACTIVITY" extra. A null or non-numeric id
                        // throws before the detail screen opens.
                        bean.setId(Integer.parseInt(activity));
                        Intent intent2 = new Intent(context, DidanInformationDetailActivity.class);
                        // A receiver context has no task, so NEW_TASK is needed to start an
                        // activity.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.putExtra("Bean", bean);
                        context.startActivity(intent2);
                    } else if (type.equals("6")) {

                    } else if (type.equals("8")) {
                        Intent intent2 = new Intent(context, DidanMyVerifyActivity.class);
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    }
                    // Runs for every click type, including "1", "6" and unmatched types that open
                    // nothing.
                    UTrack.getInstance(context).setClearPrevMessage(true);
                    MyNotificationService.oldMessage = null;
                    break;
                case ACTION_DISMISS:
                    UmLog.e(TAG, "dismiss notification");
                    UTrack.getInstance(context).setClearPrevMessage(true);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
