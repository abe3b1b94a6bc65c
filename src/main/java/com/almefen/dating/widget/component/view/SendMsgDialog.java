/*
 * Bottom-anchored popup with a chat input. Tapping the send button passes the typed text to a
 * registered OnSendListener, clears the field and dismisses the popup from a posted Runnable.
 * Tapping the root area dismisses it without sending. The constructor calls onCreateContentView,
 * and init calls setKeyboardAdaptive and setAutoShowKeyboard on the input. showPopupWindow sets
 * the background, bottom gravity and outside-touch dismissal on every call before showing.
 * SendMsgDialog_ViewBinding fills the view fields and wires both clicks to onViewClicked.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;

/**
 * <p>聊天输入框弹窗</p>
 */
public class SendMsgDialog extends BasePopupDialog {

    /**
     * 发送消息点击监听接口
     */
    public interface OnSendListener {

        /**
         * 发送
         * @param msg 消息
         */
        void send(String msg);
    }

    /**
     * Filled by SendMsgDialog_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.chat_message_input)
    EditText chatMessageInput;
    @BindView(R.id.cl_group_input)
    ConstraintLayout clGroupInput;

    // 发送信息点击监听
    private OnSendListener sendListener;

    public SendMsgDialog(Context context) {
        super(context);
        onCreateContentView();
    }


    /**
     * 发送消息的点击监听
     * @param sendListener OnSendListener
     */
    public void setSendListener(OnSendListener sendListener) {
        // Only one listener is kept, so a later call replaces it. With null, the send button logs
        // a warning and leaves the popup open.
        this.sendListener = sendListener;
    }

    @Override
    protected void init() {
        setKeyboardAdaptive(true);
        setAutoShowKeyboard(chatMessageInput, true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected boolean isHideKeyboard() {
        return false;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.layout_send_msg;
    }

    @OnClick({R.id.cl_message_root, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_message_root:
                dismiss();
                break;
            case R.id.send_btn:
                String msg = chatMessageInput.getText().toString();
                // Empty text is ignored: nothing is sent, logged or dismissed, and the popup stays
                // open.
                if (!NullCheckUtils.isNullOrEmpty(msg)) {
                    if (sendListener != null) {
                        sendListener.send(msg);
                        // The field is cleared right after the text is handed off, so the next
                        // time it shows it starts empty.
                        chatMessageInput.setText("");
                        // Dismissal runs in a Runnable handed to ThreadUtils.post rather than
                        // inside this click handler.
                        ThreadUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        });
                    } else {
                        Logger.attention(SendMsgDialog.class.getSimpleName(), "未设置发送按钮点击监听 无法发送信息");
                    }
                }
                break;
        }
    }

    @Override
    public void showPopupWindow() {
        // These settings are reapplied on every show, before the base class shows the window.
        setBackground(getDrawable(R.drawable.trans_bg));
        setPopupGravity(Gravity.BOTTOM);
        setOutSideTouchable(true);
        setOutSideDismiss(true);
        super.showPopupWindow();
    }
}
