/*
 * A started, not bound, service that puts itself in the foreground each time it is started,
 * showing a notification built from the app's name and launcher icon. On Android O and later,
 * building the notification also registers the channel it posts to. START_STICKY asks the system
 * to recreate the service after it is killed.
 */
package com.ralnonor.shiguang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.util.gift.ServerTimeSync;

public class EmptyService extends Service {
    public static final String TAG = "MyService";
    /**
     * The notification id passed to startForeground; repeated starts reuse it, so the same
     * notification is replaced rather than a second one added.
     */
    public static final int GRAY_SERVICE_ID = 50001;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients that try to bind receive no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String message = "-->>onStartCommand-->>" + startId;
        // On Android O and later, a service started with startForegroundService must reach this
        // call within a few seconds or the system stops it.
        startForeground(GRAY_SERVICE_ID, getNotification());
        // After a kill the system may restart the service with a null intent; the intent is never
        // read here, so that case needs no handling.
        return START_STICKY;
    }


    private Notification getNotification() {
        Notification.Builder builder = new Notification.Builder(this);
        // ACTION_MAIN with the launcher category, limited to this package, makes a tap open the
        // app's launcher entry.
        Intent nfIntent = new Intent(Intent.ACTION_MAIN);
        nfIntent.setPackage(getPackageName());
        nfIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(getResources().getString(R.string.app_name) + "正在运行")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setWhen(ServerTimeSync.getServerTime());// 设置发送时间
        // The app name is used as both the channel id and the channel name.
        String channelId = getResources().getString(R.string.app_name);
        // Creating a channel that already exists with this id does not duplicate it, so running
        // this on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelId, importance);
            channel.enableLights(true);
            channel.setLightColor(Color.parseColor("#ff5a3e"));
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            builder.setChannelId(channelId);
        }
        Notification notification = builder.build();
        // This assigns rather than ORs, so after this line the flags word holds only
        // FLAG_AUTO_CANCEL.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }
}
