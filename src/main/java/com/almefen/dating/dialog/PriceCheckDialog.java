/*
 * Shows a centered popup with a tip text and a user's avatar, whose button forwards to a listener
 * supplied by the caller. Either constructor stores the tip, user and listener and then builds the
 * content. init centers the popup, enables dismissal by an outside touch, and fills in the text
 * and avatar. A click on the root or on the button dismisses the popup, and only the button click
 * reaches the listener.
 */
package com.almefen.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.ShadowTextView;

/**
 * 价格检测弹窗
 */
public class PriceCheckDialog extends BasePopupDialog {

    @BindView(R.id.tv_price_check_tip)
    TextView tvPriceCheckTip;
    @BindView(R.id.av_price_check)
    AvatarView avPriceCheck;
    @BindView(R.id.stv_price_check_btn)
    ShadowTextView stvPriceCheckBtn;

    /**
     * May be null; a button click then only logs and dismisses.
     */
    private final View.OnClickListener clickListener;

    private final String tip;
    private final BaseUserBean user;

    public PriceCheckDialog(Context context, String tip, BaseUserBean user,
                            View.OnClickListener listener) {
        super(context);
        this.tip = tip;
        this.user = user;
        this.clickListener = listener;
        onCreateContentView();
    }

    /**
     * Same setup as the other constructor, but with an existing Dialog as the host instead of a
     * Context.
     */
    public PriceCheckDialog(Dialog dialog, String tip, BaseUserBean user,
                            View.OnClickListener listener) {
        super(dialog);
        this.tip = tip;
        this.user = user;
        this.clickListener = listener;
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.popup_price_check;
    }

    @Override
    public void init() {
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        tvPriceCheckTip.setText(tip);
        refreshAvatar();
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
     * The listener gets the button view as its argument and runs before dismiss, while the popup
     * is still showing. A click on the root skips the listener and only dismisses.
     */
    @OnClick({R.id.cl_price_check_root, R.id.stv_price_check_btn})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.stv_price_check_btn) {
            if (this.clickListener != null) {
                clickListener.onClick(stvPriceCheckBtn);
            } else {
                Logger.wtf(
                        "PriceCheckDialog->onViewClicked",
                        "'onClickListener' is null"
                );
            }
        }
        dismiss();
    }

    /**
     * user must not be null whenever the avatar view is bound, because its avatar and cover are
     * read without a check.
     */
    private void refreshAvatar() {
        if (avPriceCheck != null) {
            avPriceCheck.setAvatarAndMedia(user.getAvatar(), user.getAvatarCover());
        }
    }
}
