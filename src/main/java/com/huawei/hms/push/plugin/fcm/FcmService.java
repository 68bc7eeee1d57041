/*
 * Receives FCM callbacks and forwards them to the push handlers. Data messages are unpacked into a
 * fixed-order string array for MessageHandler, deletion notices also go to MessageHandler, and
 * refreshed tokens go to TokenHandler. Messages lacking the required keys are dropped after a log
 * line.
 */
package com.huawei.hms.push.plugin.fcm;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.huawei.hms.support.log.HMSLog;

import pushtoken.TokenHandler;

import java.util.Map;

import pushmessage.MessageHandler;

public class FcmService extends FirebaseMessagingService {
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
        if (MessageHandler.notifyDeletedMessages(this)) {
            HMSLog.i("FcmService", "onDeletedMessages callback succeed");
        } else {
            HMSLog.e("FcmService", "onDeletedMessages callback failed");
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        HMSLog.i("FcmService", "FCM onMessageReceived");
        Map<String, String> data = remoteMessage.getData();
        if (data.size() == 0) {
            // 兼容老版本
            HMSLog.e("FcmService", "FCM onMessageReceived:EMPTY data, Maybe an old version message");
            return;
        }
        String message = data.get("msg");
        String msgId = data.get("msgId");
        String token = data.get("token");
        String msgType = data.get("msgType");
        String fgShow = data.get("fgShow");
        // msg may be absent or empty and is still forwarded, but msgType, msgId, token and fgShow
        // must all be non-empty.
        if (TextUtils.isEmpty(msgType) || TextUtils.isEmpty(msgId) || TextUtils.isEmpty(token) || TextUtils.isEmpty(fgShow)) {
            // 兼容老版本
            HMSLog.e("FcmService", "FCM onMessageReceived:EMPTY PARAM, Maybe an old version message");
            return;
        }
        // Array order is msgId, msgType, fgShow, token, message, which differs from the order in
        // which the keys were read.
        MessageHandler.dispatchMessage(getApplicationContext(), new String[]{msgId, msgType, fgShow, token, message});
    }

    @Override
    public void onNewToken(String token) {
        HMSLog.i("FcmService", "refresh FCM token");
        TokenHandler.reportToken(this, token);
    }

}
