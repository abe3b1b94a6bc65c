/*
 * Opens from a tapped notification, shows a loading popup and starts LaunchHelper. The
 * notification's extras arrive in onSysNoticeOpened, which dismisses the popup, routes a "link"
 * extra through SchemeHandler or else brings the app forward or launches it, and then finishes the
 * activity. A restart of this activity goes to LaunchActivity instead.
 */
package com.almefen.dating.thirdpush;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.page.launch.LaunchActivity;
import com.almefen.dating.util.AppForegroundHelper;
import com.almefen.dating.util.helper.AppStatusSwitchHelper;
import com.almefen.dating.util.helper.LaunchHelper;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.SchemeHandler;

import com.almefen.dating.base.util.NullCheckUtils;

import java.util.Map;

//处理通知中心的点击事件，用这个Activity来跳转
public class PopupPushActivity extends AndroidPopupActivity {
    private LaunchHelper launchHelper;
    private LoadingPopWindow loadingPopWindow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logMsg("PopupPushActivity","PopupPushActivity被创建");

        // The popup is created here so that onSysNoticeOpened can dismiss it; that method relies
        // on it being non-null.
        loadingPopWindow = new LoadingPopWindow(this,"请稍等");
        loadingPopWindow.showPopupWindow();

        launchHelper = new LaunchHelper(this);
        launchHelper.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(launchHelper!=null){
            // The helper started in onCreate is released here so it does not outlive the activity.
            launchHelper.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to PermissionManager under a fixed request code rather than the
        // one received.
        PermissionManager.getInstance().onRequestPermissionsResult(1452, permissions, grantResults);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.logMsg("PopupPushActivity","PopupPushActivity -> onRestart");
        // Returning to this activity after it was stopped does not resume it: LaunchActivity is
        // started and this one finishes.
        LaunchActivity.start(this);
        finish();
    }

    @Override
    protected void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap){
        Logger.logMsg("PopupPushActivity","PopupPushActivity接收推送：title: " + title + ", content: " + summary + ", extraMap: " + extraMap);
        String link = extraMap.get("link");
        Logger.logMsg("PopupPushActivity","link = " + link);
        // The popup is dismissed only when it is showing, and before any navigation starts.
        if(loadingPopWindow.isShowing()){
            loadingPopWindow.dismiss();
        }

        if(!NullCheckUtils.isNullOrEmpty(link)){
            SchemeHandler.INSTANCE.handleUri(this, Uri.parse(link));
        }else{
            Logger.logMsg("PopupPushActivity","PopupPushActivity -> extraMap中未找到link匹配项");
            // Same fallback as AliYunMessageReceiver: if the app is started and in foreground,
            // nothing is opened.
            if(MainApplication.getInstance().isActivityStarted()){
                if(AppStatusSwitchHelper.getInstance().isInBackground()){
                    AppForegroundHelper.resetAndBringToFront();
                }
            }else{
                LaunchActivity.start(this);
            }
        }

        // Finishing in every branch keeps this activity off the back stack once it has routed the
        // tap.
        finish();
    }
}
