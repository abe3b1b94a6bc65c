/*
 * Popup offering two publish choices: a tap runs Jumper.openExpressIntention or
 * Jumper.openTweetPublishActivity with the dialog's context, and the dialog then closes.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.Jumper;

public class HomePublishDialog extends BasePopupDialog {

    public HomePublishDialog(Context context) {
        super(context);
        // 初始化布局
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_home_publish;
    }

    @Override
    protected void init() {
        setStandardBackgroundColor();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim5();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim5();
    }

    @OnClick({R.id.tv_home_publish_intention, R.id.tv_home_publish_tweet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home_publish_intention:
                Jumper.openExpressIntention(context);
                break;
            case R.id.tv_home_publish_tweet:
                Jumper.openTweetPublishActivity(context);
                break;
            default:
        }
        // Dismisses after either choice, and also for any other id routed here.
        dismiss();
    }
}
