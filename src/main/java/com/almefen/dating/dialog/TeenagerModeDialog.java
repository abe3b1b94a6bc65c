/*
 * Shows a centred popup from layout dialog_teenager_mode that offers to open a teenager mode guide
 * or simply acknowledge. It has no bound fields and init does nothing. showPopupWindow sets
 * outside-tap dismissal and centre gravity before showing. onViewClicked opens the guide through
 * Jumper.openTeenModeGuideActivity for the enter button and dismisses the popup for both buttons.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.Jumper;

public class TeenagerModeDialog extends BasePopupDialog {

    public TeenagerModeDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_teenager_mode;
    }

    @Override
    protected void init() {

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    public void showPopupWindow() {
        setOutSideDismiss(true);
        setPopupGravity(Gravity.CENTER);
        super.showPopupWindow();
    }

    @OnClick({R.id.tv_teenager_mode_enter, R.id.tv_teenager_mode_i_knew})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_teenager_mode_enter) {
            Jumper.openTeenModeGuideActivity(context, false, false);
        }
        dismiss();
    }
}
