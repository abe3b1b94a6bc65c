/*
 * Shows a popup that asks the user to turn on lock-screen display, built from layout
 * dialog_permission1_meizu with a picture, a title, a message and agree and later buttons. The
 * constructor builds the content view straight away, and init writes the title, the message and
 * both button labels. Both buttons go to onViewClicked: agreeing opens settings through
 * PermissionManager.openMeizuPermissionSettings, and either button dismisses the popup.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.util.helper.PermissionManager;

public class StartupPermission4MeizuDialog extends BasePopupDialog {
    @BindView(R.id.iv_dialog_pic)
    ImageView ivDialogPic;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;

    /**
     * init writes to the bound TextViews, so it only works once the binding class has assigned
     * those fields.
     */
    public StartupPermission4MeizuDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_permission1_meizu;
    }

    @Override
    public void init() {
        tvDialogTitle.setText("权限申请");
        tvDialogMsg.setText("为了使您的来电提示更加准确和及时，强烈建议您提供如下图所示权限:\n" +
                "锁屏显示（开启后，当手机锁屏时，来电接听界面将被允许直接弹出）");

        tvDialogPositive.setText("同意");
        tvDialogNegative.setText("下次再说");
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    /**
     * The positive id is the only one that opens settings, and dismiss runs for both buttons, so
     * the popup also closes after the settings screen has been launched.
     */
    @OnClick({R.id.tv_dialog_positive, R.id.tv_dialog_negative})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_dialog_positive) {
            PermissionManager.openMeizuPermissionSettings(context);
        }
        dismiss();
    }
}
