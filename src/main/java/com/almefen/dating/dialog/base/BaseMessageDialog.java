/*
 * Shows a centred popup with an optional title, an optional message and up to two text buttons,
 * all passed to the constructor. init fills the views bound from popup_base_pop_dialog and hides
 * any part whose text is null or empty. A click on either button runs that button's listener, if
 * there is one, and then dismisses the popup. showPopupWindow applies centre gravity and the
 * outside-dismiss flag each time the popup is shown.
 */
package com.almefen.dating.dialog.base;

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
import com.almefen.dating.base.util.NullCheckUtils;

public class BaseMessageDialog extends BasePopupDialog {

    private String title, message;
    private String positiveText, negativeText;

    private View.OnClickListener positiveListener, negativeListener;

    @BindView(R.id.tv_base_dialog_title)
    TextView tvBaseDialogTitle;
    @BindView(R.id.tv_base_dialog_msg)
    TextView tvBaseDialogMsg;
    @BindView(R.id.tv_base_dialog_positive)
    TextView tvBaseDialogPositive;
    @BindView(R.id.tv_base_dialog_negative)
    TextView tvBaseDialogNegative;

    /**
     * Read only in showPopupWindow, so setDismissOnOutside takes effect at the next show; it
     * defaults to false, which keeps the popup open on outside taps.
     */
    private boolean outsideDismissEnabled = false;

    public void setDismissOnOutside(boolean outsideDismissEnabled) {
        this.outsideDismissEnabled = outsideDismissEnabled;
    }

    public BaseMessageDialog(Context context, String title, String message
            , String positiveText, String negativeText
            , View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        super(context);

        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;

        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;

        // The fields are assigned before this call, so anything it triggers can read them.
        onCreateContentView();
    }

    public BaseMessageDialog(Dialog dialog, String title, String message
            , String positiveText, String negativeText
            , View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        // Same as the Context constructor, except that the popup is built from an existing Dialog.
        super(dialog);

        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;

        this.positiveListener = positiveListener;
        this.negativeListener = negativeListener;

        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.popup_base_pop_dialog;
    }

    @Override
    protected void init() {

        setStandardBackgroundColor();

        boolean validTitle = !NullCheckUtils.isNullOrEmpty(title);
        boolean validMessage = !NullCheckUtils.isNullOrEmpty(message);
        boolean validPositive = !NullCheckUtils.isNullOrEmpty(positiveText);
        boolean validNegative = !NullCheckUtils.isNullOrEmpty(negativeText);

        // Needs a title or a message; with neither, init logs and returns, leaving the views as
        // the layout declares them.
        if (!(validMessage || validTitle)) {
            Logger.wtf("信息和标题至少有一个");
            return;
        }
        // Likewise needs at least one button text, positive or negative, before anything is filled
        // in.
        if (!(validPositive || validNegative)) {
            Logger.wtf("弹窗需要两个按钮至少有积极按钮");
            return;
        }

        // Each part is hidden, or shown with its text, on its own: a null title, a set message, a
        // set positive text and an empty negative text give a message with a single positive
        // button.
        if (!validTitle) {
            tvBaseDialogTitle.setVisibility(View.GONE);
        } else {
            tvBaseDialogTitle.setVisibility(View.VISIBLE);
            tvBaseDialogTitle.setText(title);
        }

        if (!validMessage) {
            tvBaseDialogMsg.setVisibility(View.GONE);
        } else {
            tvBaseDialogMsg.setVisibility(View.VISIBLE);
            tvBaseDialogMsg.setText(message);
        }

        if (!validNegative) {
            tvBaseDialogNegative.setVisibility(View.GONE);
        } else {
            tvBaseDialogNegative.setVisibility(View.VISIBLE);
            tvBaseDialogNegative.setText(negativeText);
        }

        if (!validPositive) {
            tvBaseDialogPositive.setVisibility(View.GONE);
        } else {
            tvBaseDialogPositive.setVisibility(View.VISIBLE);
            tvBaseDialogPositive.setText(positiveText);
        }


    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @OnClick({R.id.tv_base_dialog_positive, R.id.tv_base_dialog_negative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_base_dialog_positive:
                // A null listener only skips the call; the dismiss below still runs for both
                // buttons.
                if (positiveListener != null) {
                    positiveListener.onClick(view);
                }
                break;
            case R.id.tv_base_dialog_negative:
                if (negativeListener != null) {
                    negativeListener.onClick(view);
                }
                break;
        }
        dismiss();
    }

    @Override
    public void showPopupWindow() {
        setPopupGravity(Gravity.CENTER);
        // Applied here rather than at construction, so the latest setDismissOnOutside value is
        // used.
        setOutSideDismiss(outsideDismissEnabled);
        super.showPopupWindow();
    }
}
