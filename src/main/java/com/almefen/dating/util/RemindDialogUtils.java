/*
 * Draws attention to a view that needs the user's action. It shakes the view sideways and then
 * shows a RemindDialog for the given EFunctionRemind above a view. The two public methods run the
 * same steps in the same order: validate the inputs, shake, build the popup from the Dialog or
 * else the Context, and show it. They differ in two ways: the anchored variant also vibrates, and
 * it pins the popup to a separate anchor instead of to the shaken view. Both return the shown
 * dialog, or null when the inputs are rejected.
 */
package com.almefen.dating.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.almefen.dating.base.util.Logger;
import com.almefen.dating.dialog.RemindDialog;
import com.almefen.dating.enumeration.EFunctionRemind;

import razerdp.basepopup.BasePopupWindow;

public class RemindDialogUtils {

    /**
     * 消息提示，抖动视图并震动后在锚点上方弹出
     */
    public static RemindDialog showRemindDialogWithAnchor(EFunctionRemind remindType, Context context, Dialog dialog, View shakeView, View anchor) {
        // Nothing runs when there is no view to shake, so no popup appears and the caller gets
        // null.
        if (shakeView == null) {
            Logger.wtf("checkUserAgreementPlease:'view' is null");
            return null;
        }

        // The popup needs a host, either a Dialog or a Context; only when both are missing does
        // the method give up.
        if (context == null && dialog == null) {
            Logger.wtf("checkUserAgreementPlease:'context' and 'dialog' is null");
            return null;
        }

        // Slides horizontally between -2% and +2% of the view's own width, with no vertical
        // movement.
        Animation shake = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.02f,
                Animation.RELATIVE_TO_SELF, 0.02f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        shake.setDuration(50);
        // Four repeats in REVERSE mode give five 50 ms passes, left-right-left-right-left, about
        // 250 ms in all; fillAfter false puts the view back at its resting position.
        shake.setRepeatCount(4);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setFillAfter(false);
        shakeView.startAnimation(shake);

        // Only this anchored variant vibrates; showRemindDialog shakes without it.
        AlertPlayer.vibrate(150);

        RemindDialog remindDialog;

        // When both a Dialog and a Context are passed, the Dialog wins.
        if (dialog != null) {
            remindDialog = new RemindDialog(dialog, remindType);
        } else {
            remindDialog = new RemindDialog(context, remindType);
        }

        // TOP relative to the anchor places the popup above the anchor view rather than above the
        // shaken view.
        remindDialog.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                (Gravity.TOP))
                .showPopupWindow(anchor);

        return remindDialog;
    }


    /**
     * 消息提示，抖动视图后在其上方弹出
     */
    public static RemindDialog showRemindDialog(EFunctionRemind remindType, Context context, Dialog dialog, View shakeView) {
        // Same guards and shake as showRemindDialogWithAnchor, but with no vibration.
        if (shakeView == null) {
            Logger.wtf("checkUserAgreementPlease:'view' is null");
            return null;
        }

        if (context == null && dialog == null) {
            Logger.wtf("checkUserAgreementPlease:'context' and 'dialog' is null");
            return null;
        }

        Animation shake = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.02f,
                Animation.RELATIVE_TO_SELF, 0.02f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        shake.setDuration(50);
        shake.setRepeatCount(4);
        shake.setRepeatMode(Animation.REVERSE);
        shake.setFillAfter(false);
        shakeView.startAnimation(shake);

        RemindDialog remindDialog;

        if (dialog != null) {
            remindDialog = new RemindDialog(dialog, remindType);
        } else {
            remindDialog = new RemindDialog(context, remindType);
        }

        // The shaken view itself serves as the anchor, so the popup appears above the element that
        // moved.
        remindDialog.setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                (Gravity.TOP))
                .showPopupWindow(shakeView);

        return remindDialog;
    }
}
