/*
 * An image view that starts a call to a given user when tapped. A click requires a user set
 * through setBaseUserBean and passes it, with the optional dialog, to checkPriceAndCall. That
 * method asks CallingService for the call price and, on success, shows a PriceCheckDialog with the
 * returned tips. Confirming that dialog opens the call screen, first leaving the voice room if one
 * is active.
 */
package com.almefen.dating.widget.component.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.almefen.dating.api.CallingService;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.BaseHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.calling.PriceCheckBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.dialog.PriceCheckDialog;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.image.Toaster;

public class DialView extends AppCompatImageView {

    /**
     * 通话用户
     */
    private BaseUserBean userBean;

    /**
     * 弹窗
     */
    private Dialog dialog;

    public DialView(Context context) {
        super(context);
        setupClickListener();
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupClickListener();
    }

    public DialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupClickListener();
    }

    private void setupClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // userBean and dialog are read at click time, so setters called after construction
                // take effect on the next tap.
                if (userBean == null) {
                    Toaster.showShortToast("数据异常");
                    return;
                }
                checkPriceAndCall(getContext(), userBean, dialog);
            }
        });
    }

    /**
     * 通话费用检查，成功后弹出费用提示框
     *
     * @param context  上下文，在dialog为null时，用于弹出dialog
     * @param userBean 通话用户
     * @param dialog   弹窗
     */
    public static void checkPriceAndCall(final Context context, final BaseUserBean userBean, Dialog dialog) {
        // A missing context or user returns silently; only the click path shows a toast.
        if (context == null || userBean == null) {
            return;
        }
        // Only the success callback is overridden here, so nothing in this method reacts to a
        // failed price check.
        CallingService.checkCallPrice(userBean.getUserId(), new DataResultCallback<PriceCheckBean>() {
            @Override
            public void onSuccess(final PriceCheckBean data) {
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 关闭语音房
                        if (RoomManager.getInstance().isInRoom()) {
                            // The call is started only after leaving the room succeeds; if leaving
                            // fails, the user is told to leave the room first and no call is
                            // placed.
                            RoomManager.getInstance().leaveRoomThen(new BaseHandler() {
                                @Override
                                public void onSuccess() {
                                    Jumper.callingCall(context, userBean.getUserId());
                                }

                                @Override
                                public void onFailed() {
                                    Logger.wtf("退出房间失败");
                                    Toaster.showShortToast("退出房间失败，请退出房间后重试");
                                }
                            });
                        } else {
                            Jumper.callingCall(context, userBean.getUserId());
                        }
                    }
                };
                // When a dialog is given, the price dialog is built from that dialog; otherwise it
                // is built from the context.
                if (dialog != null) {
                    new PriceCheckDialog(dialog, data.getTips(), userBean, clickListener).showPopupWindow();
                } else {
                    new PriceCheckDialog(context, data.getTips(), userBean, clickListener).showPopupWindow();
                }
            }
        });
    }

    /**
     * Must be set before the view is tapped; otherwise a click only shows an error toast.
     */
    public void setBaseUserBean(BaseUserBean userBean) {
        this.userBean = userBean;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }
}
