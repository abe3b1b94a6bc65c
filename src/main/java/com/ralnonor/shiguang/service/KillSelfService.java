/*
 * A service that, two seconds after each start, opens the launch activity through the application
 * context and then stops itself. On Android O and later it first registers a high-importance
 * channel and goes to the foreground with a notice that the app is restarting. It returns
 * START_NOT_STICKY, so the system does not recreate it if it is killed before the delay ends.
 */
package com.ralnonor.shiguang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.page.launch.LaunchActivity;

public class KillSelfService extends Service {

    /**
     * A Handler built with no argument binds to the looper of the thread creating the service,
     * which is the main thread, so the delayed Runnable runs there.
     */
    private Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start posts its own Runnable, so two starts within two seconds cause two launches.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainApplication.getInstance(), LaunchActivity.class);
                // NEW_TASK is needed because the activity is started from an application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainApplication.getInstance().startActivity(intent);
                stopSelf(); //only stop once Intent sent.
            }
        }, 2 * 1000);

        // Below Android O no channel is made and the service never enters the foreground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String channelId = "拾光";
            String channelName = "拾光";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription("拾光的推送渠道，可以及时推送拾光相关消息，包括接收离线消息及各色活动讯息。");
            channel.enableLights(true);
            //设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(this)
                    .setContentTitle("非常抱歉")
                    .setContentText("检测到应用异常退出，将为你自动重启")
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setChannelId(channelId)
                    .build();
            startForeground(1,notification);
        }

        // If the process dies before the delay runs, the service is not restarted and no launch
        // happens.
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
