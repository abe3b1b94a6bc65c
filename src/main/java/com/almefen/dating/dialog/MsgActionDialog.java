/*
 * Shows a bubble-shaped popup of message actions as a row of buttons, one per EMsgAction,
 * separated by thin dividers, for a single MsgBean. The constructor builds the bubble and inflates
 * the layout, then addActionViews creates each button through createActionButton, which records
 * the button's generated view id against its action in actionIdPairs. When a button is tapped,
 * onClick looks up that view id in the list and passes the action and the message to the listener
 * set through setOnMsgActionClickListener, then dismisses. The listener must be set before a tap,
 * and setLocation moves the window to absolute offsets.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.enumeration.im.EMsgAction;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.b_2;

import java.util.ArrayList;
import java.util.List;

public class MsgActionDialog extends b_2 implements View.OnClickListener {

    /**
     * Receives the chosen action; while it is null, taps are logged and ignored and the popup
     * stays open.
     */
    private MsgActionClickListener clickListener;

    /**
     * Pair<viewId ,Action>
     */
    private List<Pair<Integer, EMsgAction>> actionIdPairs = new ArrayList<>();

    private MsgBean msgBean;
    private List<EMsgAction> actions;
    private LinearLayout actionContainer;

    private Context context;

    public MsgActionDialog(Context context, List<EMsgAction> actionList, MsgBean msgBean) {
        super(context);
        this.context = context;
        this.msgBean = msgBean;
        this.actions = actionList;

        n(e_2.TOP);
        p();

        BubbleLayout bubble2 = new BubbleLayout(context);
        bubble2.setBubbleColor(context.getResources().getColor(R.color.colorMsgActionBackground));
        bubble2.setShadowColor(context.getResources().getColor(R.color.transparent));
        bubble2.setBubblePadding(0);
        o(8);
        k(bubble2);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        actionContainer = view.findViewById(R.id.ll_action_root);
        j(view);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialogWindowAnim);
        }
        // With a null or empty list no buttons are added, so the popup shows only the empty
        // container.
        if (!NullCheckUtils.isNullOrEmpty(actionList)) {
            addActionViews();
        }
    }

    private Button createActionButton(EMsgAction action) {
        Button button = new Button(context);
        // A fresh id for each button is what lets onClick map a tapped view back to its action
        // through actionIdPairs.
        int viewId = View.generateViewId();
        button.setId(viewId);
        button.setText(action.getActionName());
        button.setTextSize(12.f);
        button.setTextColor(ContextCompat.getColor(context, R.color.colorTextLight));
        button.setBackground(ContextCompat.getDrawable(context, R.drawable.trans_bg));
        actionIdPairs.add(new Pair<>(viewId, action));
        return button;
    }

    private View createDivider() {
        View divider = new View(context);
        divider.setId(View.generateViewId());
        divider.setPadding(0, 8, 0, 8);
        divider.setBackground(ContextCompat.getDrawable(context, R.drawable.divider_msg_action));
        return divider;
    }

    private void addActionViews() {
        for (EMsgAction action : actions) {
            Button actionBtn = createActionButton(action);
            actionContainer.addView(actionBtn);
            // Must run after addView, because the container attaches layout params during addView
            // and setButtonSize edits those; the sizes are raw pixels, 160 wide and 100 high.
            setButtonSize(actionBtn);
            actionBtn.setOnClickListener(this);
            
            // Adds a divider after each action unless its first index is the last position; with
            // three distinct actions the row is button, divider, button, divider, button, and a
            // single action gets no divider.
            if (actions.size() > 1 && actions.indexOf(action) < actions.size() - 1) {
                View divider = createDivider();
                actionContainer.addView(divider);
                setDividerParams(divider);
            }
        }
    }

    private void setButtonSize(Button actionBtn) {
        if (actionBtn == null) return;
        ViewGroup.LayoutParams layoutParams = actionBtn.getLayoutParams();
        layoutParams.width = 160;
        layoutParams.height = 100;
        actionBtn.setLayoutParams(layoutParams);
    }

    private void setDividerParams(View divider) {
        if (divider == null) return;
        // The cast holds because the divider has just been added to a LinearLayout, which gives
        // its children LinearLayout.LayoutParams; the 2-pixel-wide line then fills the row's
        // height.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) divider.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = 2;
        divider.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        if (NullCheckUtils.isNullOrEmpty(actions)) {
            Logger.wtf("actionList is invalid");
            return;
        }
        if (clickListener == null) {
            Logger.wtf("onMsgActionClickListener is null");
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(actionIdPairs)) {
            Logger.wtf("pairList is invalid");
            return;
        }
        for (Pair<Integer, EMsgAction> pair : actionIdPairs) {
            // The Integer id unboxes for the comparison, the first match wins, and the popup is
            // dismissed right after the listener returns.
            if (pair.first == view.getId()) {
                clickListener.onClick(pair.second, msgBean);
                dismiss();
                return;
            }
        }
        Logger.wtf("点击的view未查到对应MsgAction");
    }

    public void setOnMsgActionClickListener(MsgActionClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    /**
     * Places the bubble at the given point on screen.
     */
    public void setLocation(int x, int y) {
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        // TOP | START makes x and y offsets from the top and start edges of the screen, so callers
        // pass the position where the bubble's corner should sit.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        window.setAttributes(params);
    }

    private int getLayoutId() {
        return R.layout.dialog_msg_action;
    }

    public interface MsgActionClickListener {
        void onClick(EMsgAction action, MsgBean msgBean);
    }

}
