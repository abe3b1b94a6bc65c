/*
 * Shows a popup that asks for an auto-start permission, using layout dialog_permission1_oppo with
 * only a title, a message and agree and later buttons. The object builds its content view during
 * construction, and init fills in the texts. onViewClicked opens settings through
 * PermissionManager.openOppoPermissionSettings when agree is tapped, then dismisses the popup for
 * either button.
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

public class StartupPermission4OppoDialog extends BasePopupDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_dialog_msg)
    TextView tvDialogMsg;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;

    /**
     * init writes to the bound TextViews, so the binding must have set those fields before init
     * runs.
     */
    public StartupPermission4OppoDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_permission1_oppo;
    }

    @Override
    protected void init() {
        tvDialogTitle.setText("权限申请");
        tvDialogMsg.setText("为了使您的来电提示更加准确和及时，强烈建议您提供如下图所示权限:\n" +
                "自启动权限（开启后，当手机锁屏或后台运行时时，来电接听界面将被允许直接弹出）");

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
     * The id check tells the two buttons apart. dismiss sits outside that check, so both buttons
     * close the popup.
     */
    @OnClick({R.id.tv_dialog_positive, R.id.tv_dialog_negative})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_dialog_positive) {
            PermissionManager.openOppoPermissionSettings(context);
        }
        dismiss();
    }
}
