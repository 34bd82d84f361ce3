/*
 * Receives the push SDK's message callback and forwards the raw "body" extra, under the key
 * "UmengMsg", to MyNotificationService through startService, where parsing and display happen.
 */
package com.norlerix.chdc.umengpush;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {
        UmLog.e("UmengNotificationService", "onMessage");
        String message = intent.getStringExtra("body");
        // 转交给MyNotificationService处理推送消息
        Intent intent1 = new Intent();
        intent1.setClass(context, MyNotificationService.class);
        intent1.putExtra("UmengMsg", message);
        context.startService(intent1);
    }
}
