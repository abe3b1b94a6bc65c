/*
 * Shows a bubble tip whose text, colour, arrow side and position, background image and
 * auto-dismiss delay all come from one EFunctionRemind value. Both constructors return early when
 * remind is null; otherwise they set outside-touch behaviour and a transparent background, then
 * build the content, and init reads remind to style the bubble. The Dialog-based constructor also
 * raises the popup priority to HIGH. On dismiss, a KTV_ROOM tip notifies FunctionTipHelper.
 */
package com.almefen.dating.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.enumeration.EFunctionRemind;
import com.almefen.dating.util.FunctionTipHelper;
import com.xujiaji.happybubble.BubbleLayout;

import razerdp.basepopup.BasePopupWindow;

public class RemindDialog extends BasePopupDialog {

    @BindView(R.id.tv_new_tip)
    TextView tvNewTip;
    @BindView(R.id.bl_new_tip)
    BubbleLayout blNewTip;

    private EFunctionRemind remind = null;

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_new_function_tip;
    }

    public RemindDialog(Dialog dialog, EFunctionRemind remind) {
        super(dialog);
        // Returns before any popup settings are applied or content is built, leaving remind null.
        if (remind == null) {
            return;
        }
        this.remind = remind;
        setPriority(BasePopupWindow.Priority.HIGH);
        // Touches outside the bubble are passed through to the views beneath it, yet they do not
        // close the tip.
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setBackground(getDrawable(R.drawable.trans_bg));
        onCreateContentView();
    }

    public RemindDialog(Context context, EFunctionRemind remind) {
        super(context);
        if (remind == null) {
            return;
        }
        this.remind = remind;
        setOutSideTouchable(true);
        setOutSideDismiss(false);
        setBackground(getDrawable(R.drawable.trans_bg));
        onCreateContentView();
    }

    @Override
    protected void init() {
        tvNewTip.setText(remind.getRemindContent());
        tvNewTip.setTextColor(getColor(remind.getTxtColor()));
        blNewTip.setLook(remind.getLook());
        blNewTip.setLookPosition((int) context.getResources().getDimension(remind.getLookPositionDimId()));
        // A zero or negative delay keeps the tip up until it is closed some other way; otherwise a
        // delayed task closes it, checking isShowing first so a tip that is already gone is not
        // dismissed again.
        if (remind.getDelay2Dismiss() > 0) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isShowing()) {
                        dismiss();
                    }
                }
            }, remind.getDelay2Dismiss());
        }
        blNewTip.setBubbleImageBgRes(remind.getBubbleBackground());
        // Only the LOGIN tip gets the 19dp bubble radius; every other value keeps the layout's
        // radius.
        if (EFunctionRemind.LOGIN.equals(remind)) {
            blNewTip.setBubbleRadius((int) getDim(R.dimen.dp_19));
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim7(300);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim7(300);
    }

    @Override
    public void onDismiss() {
        // Only KTV_ROOM has a side effect here; every other value goes straight on to
        // super.onDismiss.
        switch (remind) {
            case KTV_ROOM:
                FunctionTipHelper.onKtvRoomTipDismissed();
                break;
        }
        super.onDismiss();
    }
}
