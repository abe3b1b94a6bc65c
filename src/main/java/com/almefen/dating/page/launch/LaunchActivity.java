package com.almefen.dating.page.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseActivity;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.util.helper.LaunchHelper;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.NotchUtil;

import java.util.Calendar;

public class LaunchActivity extends BaseActivity {

    private LaunchHelper launchHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, LaunchActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK drops every
        // activity already in the task so the launch screen becomes its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Window insets exist only after attachment, and getRootWindowInsets needs API 23, hence
        // the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotchUtil.isNotchScreen(this, getWindow().getDecorView().getRootWindowInsets());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 已有任务被带到前台时直接结束，不重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        String rights = String.format("© %d 示例 All Rights Reserved", Calendar.getInstance().get(Calendar.YEAR));
        ((TextView)findViewById(R.id.tv_rights)).setText(rights);

        launchHelper = new LaunchHelper(this);
        launchHelper.start();

    }

    @Override
    protected int getCustomLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is null when onCreate took the early finish branch, which returns before
        // creating it, so that case is logged instead of released.
        if (launchHelper != null) {
            launchHelper.release();
        } else {
            Logger.wtf("启动助手LaunchHelper在销毁LaunchActivity异常为空");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 委托给权限助手，请求权限结果
        PermissionManager.getInstance().onRequestPermissionsResult(1452, permissions, grantResults);
    }
}
