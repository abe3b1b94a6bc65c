/*
 * Shows a popup filled from data that a GuardianMsgPresenter loads for a tracking id: two circular
 * avatars, a title, tips text with an optional highlighted range, a row of privilege items built
 * in code, and an action button. init binds the presenter and starts the load, and
 * showGuardianMsg, the view callback, writes the loaded bean into the views. Taps reach
 * onViewClicked through the generated binding: the left avatar opens a profile, the button closes
 * the dialog and calls the given listener, and the rule link swaps this dialog for a
 * GuardianRuleDialog, with the two dialogs trading animation settings across that hand-off.
 */
package com.almefen.dating.dialog.guardian;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.guardian.GuardianMsgBean;
import com.almefen.dating.bean.guardian.GuardianPrivilegeBean;
import com.almefen.dating.room.GuardianMsgPresenter;
import com.almefen.dating.room.GuardianMsgView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.glide.GlideUtils;

import razerdp.basepopup.BasePopupWindow;

public class GuardianMsgDialog extends BasePopupDialog<GuardianMsgPresenter> implements GuardianMsgView {
    @BindView(R.id.iv_guardian_avatar_angel)
    ImageView ivGuardianAvatarAngel;
    @BindView(R.id.iv_guardian_avatar_user)
    ImageView ivGuardianAvatarUser;
    @BindView(R.id.tv_guardian_msg_value)
    TextView tvGuardianMsgValue;
    @BindView(R.id.tv_guardian_msg)
    TextView tvGuardianMsg;
    @BindView(R.id.tv_guardian_privilege_title)
    TextView tvGuardianPrivilegeTitle;
    @BindView(R.id.ll_guardian_privilege_list)
    LinearLayout llGuardianPrivilegeList;
    @BindView(R.id.tv_guardian_msg_btn)
    TextView tvGuardianMsgBtn;
    /**
     * Optional; when null the main button only dismisses the dialog.
     */
    private View.OnClickListener clickListener;
    /**
     * Stays null until showGuardianMsg runs, so the avatar click ignores taps made before data
     * arrives.
     */
    private GuardianMsgBean msgBean;
    private String trackingId;

    public GuardianMsgDialog(Context context, String trackingId, View.OnClickListener listener) {
        super(context);
        clickListener = listener;
        this.trackingId = trackingId;
        // trackingId and the listener are assigned before content creation starts, so they are in
        // place for it.
        onCreateContentView();
    }

    @Override
    protected void init() {
        setBackgroundColor(getColor(R.color.blackTrans80));

        bindPresenter(new com.almefen.dating.dialog.presenter.GuardianMsgPresenter(this));
        presenter.loadGuardianMsg(trackingId);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_guardian_msg;
    }

    @Override
    public void showGuardianMsg(GuardianMsgBean bean) {
        msgBean = bean;

        GlideUtils.loadCircle(context, bean.getLeftUser().getAvatar(), ivGuardianAvatarAngel);
        GlideUtils.loadCircle(context, bean.getRightUser().getAvatar(), ivGuardianAvatarUser);
        tvGuardianMsgValue.setText(bean.getTitle());
        if (bean.isNeedRichText()) {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB or a colour name and throws
            // IllegalArgumentException for anything else.
            RichTextOptionBean option = new RichTextOptionBean(bean.getTipsHighlightStart(), bean.getTipsHighlightEnd(), Color.parseColor(bean.getTipsHighlightColor()));
            RichTextUtils.setRichTextVarargs(tvGuardianMsg, bean.getTips(), option);
        } else {
            tvGuardianMsg.setText(bean.getTips());
        }
        tvGuardianPrivilegeTitle.setText(bean.getPrivilegeTitle());
        // Each call appends one item per privilege to whatever the list already holds.
        for (GuardianPrivilegeBean privilegeBean : bean.getPrivileges()) {
            llGuardianPrivilegeList.addView(createPrivilegeItem(privilegeBean));
        }
        tvGuardianMsgBtn.setText(bean.getButton());
    }

    /**
     * Builds one centred vertical column, a 42dp square icon above a 12sp white label set 4dp
     * lower, with 20dp margins on both sides to space adjacent items; returns null for a null
     * bean.
     */
    private LinearLayout createPrivilegeItem(GuardianPrivilegeBean bean) {
        if (bean == null)
            return null;

        LinearLayout linearLayout = new LinearLayout(context);
        // generateViewId gives an id that does not clash with resource ids.
        linearLayout.setId(View.generateViewId());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginStart((int) getDim(R.dimen.dp_20));
        params.setMarginEnd((int) getDim(R.dimen.dp_20));
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(createPrivilegeIcon(bean.getIcon()));
        linearLayout.addView(createPrivilegeText(bean.getTitle()));
        return linearLayout;
    }

    private ImageView createPrivilegeIcon(String url) {
        ImageView icon = new ImageView(context);
        icon.setId(View.generateViewId());
        int dimen = (int) getDim(R.dimen.dp_42);
        icon.setLayoutParams(new ViewGroup.LayoutParams(dimen, dimen));
        GlideUtils.load(context, url, icon);
        return icon;
    }

    private TextView createPrivilegeText(String value) {
        TextView textView = new TextView(context);
        textView.setId(View.generateViewId());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) getDim(R.dimen.dp_4);
        textView.setLayoutParams(params);
        textView.setText(value);
        // COMPLEX_UNIT_PX makes the TextView use the value as raw pixels with no further scaling.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_12));
        textView.setTextColor(getColor(R.color.white));
        return textView;
    }

    @OnClick({R.id.iv_guardian_avatar_angel, R.id.tv_guardian_msg_btn, R.id.view_guardian_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guardian_avatar_angel:
                // Opens the profile only once data has loaded and the left user has a non-empty
                // id.
                if (msgBean != null && msgBean.getLeftUser() != null && !NullCheckUtils.isNullOrEmpty(msgBean.getLeftUser().getUserId())) {
                    Jumper.openUserInfo(context, msgBean.getLeftUser());
                }
                break;
            case R.id.tv_guardian_msg_btn:
                // Restores dismiss variant 2, then dismisses before passing the tapped button view
                // to the listener.
                setDismissAnimation(genDismissAnim2());
                dismiss();
                if (clickListener != null)
                    clickListener.onClick(view);
                break;
            case R.id.view_guardian_rule:
                // Both animations switch to variant 10 for the hand-off; the show animation is
                // left there, so when the rule dialog's back button reopens this dialog it enters
                // with variant 10.
                setShowAnimation(genShowAnim10());
                setDismissAnimation(genDismissAnim10());
                GuardianRuleDialog ruleDialog = new GuardianRuleDialog(context, this);
                // When the rule dialog closes, this dialog's exit animation goes back to variant 2
                // for later dismissals.
                ruleDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setDismissAnimation(genDismissAnim2());
                    }
                });
                ruleDialog.showPopupWindow();
                // The rule dialog keeps a reference to this dialog so its back button can show it
                // again.
                dismiss();
                break;
        }
    }
}
