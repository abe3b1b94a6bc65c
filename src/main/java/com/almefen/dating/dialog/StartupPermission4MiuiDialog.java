/*
 * Shows a popup that asks for two permissions, lock-screen display and pop-ups from the
 * background, using layout dialog_permission1_miui with a picture, a title, a message and agree
 * and later buttons. The constructor builds the content view at once. init fills in the texts and
 * gets the settings Intent from PermissionManager.getPermissionSettingIntent. onViewClicked starts
 * that Intent when agree is tapped and dismisses the popup for either button.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.util.helper.PermissionManager;

public class StartupPermission4MiuiDialog extends BasePopupDialog {
    @BindView(R.id.iv_dialog_pic)
    ImageView ivDialogPic;
    /**
     * Set in init and read again on click. It holds the screen that the agree button starts.
     */
    Intent settingsIntent;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;

    public StartupPermission4MiuiDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_permission1_miui;
    }

    @Override
    public void init() {
        tvDialogTitle.setText("权限申请");
        tvDialogMsg.setText("为了使您的来电提示更加准确和及时，强烈建议您提供如下图所示权限:\n" +
                "1. 锁屏显示（开启后，当手机锁屏时，来电接听界面将被允许直接弹出）\n" +
                "2. 后台弹出界面（开启后，当拾光后台运行时，来电接听界面将被允许直接弹出）");

        tvDialogPositive.setText("同意");
        tvDialogNegative.setText("下次再说");

        settingsIntent = PermissionManager.getPermissionSettingIntent(context);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @OnClick({R.id.tv_dialog_positive, R.id.tv_dialog_negative})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_dialog_positive) {
            // If init left the Intent null, it is requested once more here, just before it is
            // used.
            if (settingsIntent == null) {
                settingsIntent = PermissionManager.getPermissionSettingIntent(context);
            }
            context.startActivity(settingsIntent);
        }
        // This runs for both buttons, so the popup closes whether or not the settings screen was
        // started.
        dismiss();
    }
}
