/*
 * Handles Alibaba Cloud push callbacks, most of which only write a log line. Two of them act on
 * the payload. When a notification arrives, its "link" extra is parsed as a URI, and an "order"
 * link that carries an orderId posts a SkillOrderDetailRefreshEvent on the default EventBus. When
 * a notification is opened, its JSON extras are parsed into PushBeen and are either handed to
 * SchemeHandler or used to bring the app forward or start LaunchActivity. The receiver keeps no
 * state of its own between callbacks.
 */
package com.almefen.dating.thirdpush;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.quararen.json.Json;
import com.ralnonor.base.bean.PushBeen;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.SkillOrderDetailRefreshEvent;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.util.AppForegroundHelper;
import com.almefen.dating.util.helper.AppStatusSwitchHelper;
import com.almefen.dating.util.helper.SchemeHandler;


import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AliYunMessageReceiver extends MessageReceiver {

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Pass-through messages are only logged; nothing is shown or routed from here.
        Logger.logMsg("AliyunMessageReceiver", "通知通知通知, messageId: " + cPushMessage.getMessageId() + ", title: "
                + cPushMessage.getTitle() + ", content:" + cPushMessage.getContent());
    }


    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger.logMsg("AliyunMessageReceiver", "接收通知, title: " + title + ", summary: " + summary + ", extraMap: " + extraMap);
        String link = extraMap.get("link");
        if(link == null){
            return;
        }
        Uri uri = Uri.parse(link);
        // Call links stop here with only a log entry, so no refresh event is posted for them;
        // hosts other than "call" and "order" fall through and do nothing.
        if(uri.getHost().equals("call")){
            Logger.logMsg("AliyunMessageReceiver", "接收推送 解析链接为来电话了");
            return;
        }
        //解析orderId
        else if (uri.getHost().equals("order")) {
            // getQueryParameter gives null when the parameter is absent; only an id that passes
            // the NullCheckUtils test leads to an event.
            String orderId = uri.getQueryParameter("orderId");
            if(!NullCheckUtils.isNullOrEmpty(orderId)){
                // The post is not sticky, so only subscribers registered at this moment receive
                // the refresh.
                EventBus.getDefault().post(new SkillOrderDetailRefreshEvent(orderId));
            }
        }
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // Only logged; unlike onNotificationOpened, no link is followed and nothing is launched.
        Logger.logMsg("AliyunMessageReceiver", "无动作的点击通知, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Logger.logMsg("AliyunMessageReceiver", "通知被打开, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap);

        // Here extraMap arrives as a JSON string, not a map, so it is parsed into PushBeen. A
        // non-empty link takes priority over the fallback below.
        PushBeen bean = Json.fromJson(extraMap, PushBeen.class);
        if(!NullCheckUtils.isNullOrEmpty(bean.getLink())){
            SchemeHandler.INSTANCE.handleUrl(context, bean.getLink());
            return;
        }else {
            Logger.logMsg("AliyunMessageReceiver", "AliYunMessageReceiver -> extraMap中无link匹配项");
            // With no link, an already started app is brought to front only when in background; if
            // it is started and already in foreground, nothing happens. If no activity has started
            // yet, LaunchActivity is opened.
            if(MainApplication.getInstance().isActivityStarted()){
                if(AppStatusSwitchHelper.getInstance().isInBackground()){
                    AppForegroundHelper.resetAndBringToFront();
                }
            }else{
                LaunchActivity.start(context);
            }
        }

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        // The open type, activity and URL are logged but not used to navigate.
        Logger.logMsg("AliyunMessageReceiver", "在应用内接收到通知, title: " + title + ", summary: " + summary + ", extraMap:" + extraMap + ", openType:" + openType + ", openActivity:" + openActivity + ", openUrl:" + openUrl);
    }

    @Override
    protected void onNotificationRemoved(Context context, String s) {
        Logger.logMsg("AliyunMessageReceiver", "通知被移除");
    }
}
