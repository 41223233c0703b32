/*
 * Turns incoming push messages into a local system notification. When a message carries a
 * notification payload, onMessageReceived passes its body text to showNotification, which builds a
 * notification that opens MainActivity on tap and plays the default notification sound. On Android
 * 8.0 and later it first creates the channel that notification is posted to. Data-only messages
 * with no notification part produce nothing here, and a refreshed token is only handed to the
 * superclass.
 */
package com.dorbefen.app.service;

import com.dorbefen.app.R;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dorbefen.app.ui.activity.MainActivity;

/**
 * 推送
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    //创建通知提示
    public final void showNotification(String message) {
        //点击消息，直接跳转到mainactivity
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP means that if MainActivity is already in the task, the activities above it are
        // closed and that instance is brought forward, rather than a new one being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from API 23, which is why the PendingIntent is built
            // inside this version check. Request code 0 with the same intent means every
            // notification shares one PendingIntent.
            contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        }
        //设置消息声音
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notiBuilder =
                new NotificationCompat.Builder(
                        this,"DayVideo")
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setContentTitle("DayVideo")
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setContentIntent(contentIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        //初始化一个频道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The id must match the channel id given to the builder above, or on Android 8.0+ the
            // notification has no valid channel and is not shown. Creating a channel that already
            // exists again is harmless.
            NotificationChannel channel = new NotificationChannel("DayVideo", "DayVideo_Name", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // With the fixed id 0, each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0, notiBuilder.build());
    }
    /**
     * 处理远程消息。
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            showNotification(notification.getBody());
        }
    }

    /**
     *令牌刷新
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
    }
}
