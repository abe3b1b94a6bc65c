/*
 * Shows a popup that asks for lock-screen display and pop-ups from the background, using layout
 * dialog_permission1_vivo with a title, a message and agree and later buttons. Construction builds
 * the content view immediately, and init fills in the texts. onViewClicked opens settings through
 * PermissionManager.openVivoPermissionSettings when agree is tapped, and it dismisses the popup
 * for either button.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.util.helper.PermissionManager;

public class StartupPermission4VivoDialog extends BasePopupDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;

    /**
     * init dereferences the bound TextViews, so it depends on the binding having assigned them
     * first.
     */
    public StartupPermission4VivoDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_permission1_vivo;
    }

    @Override
    protected void init() {
        tvDialogTitle.setText("权限申请");
        tvDialogMsg.setText("为了使您的来电提示更加准确和及时，强烈建议您提供如下图所示权限:\n" +
                "1. 锁屏显示（开启后，当手机锁屏时，来电接听界面将被允许直接弹出）\n" +
                "2. 后台弹出界面（开启后，当拾光后台运行时，来电接听界面将被允许直接弹出）");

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
     * Only the positive id opens settings. The call to dismiss follows for both ids, so the popup
     * never stays open after a button tap.
     */
    @OnClick({R.id.tv_dialog_positive, R.id.tv_dialog_negative})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_dialog_positive) {
            PermissionManager.openVivoPermissionSettings(context);
        }
        dismiss();
    }
}
