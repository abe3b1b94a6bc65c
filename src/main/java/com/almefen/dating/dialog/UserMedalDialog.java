/*
 * Shows one medal in a popup with its image, name, description and date text and, when enabled, a
 * checkbox and label for hiding it. Tapping either of those asks the presenter to set the opposite
 * of the current flag. showMedalHidden then stores the confirmed value, redraws the checkbox,
 * tells any MedalHiddenListener and shows a toast. Content is filled once in init from the bean
 * passed at construction.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.user.UserMedalBean;
import com.almefen.dating.room.RoomSwitchPresenter;
import com.almefen.dating.room.RoomSwitchView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.UserLogicPresenter;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;

/**
 * Popup showing one medal's image, name, description and date, with an optional hide toggle that
 * is confirmed through showMedalHidden.
 */
public class UserMedalDialog extends BasePopupDialog<RoomSwitchPresenter> implements RoomSwitchView {
    @BindView(R.id.sdv_medal_dialog)
    SimpleDraweeView sdvMedalDialog;
    @BindView(R.id.tv_medal_dialog_name)
    TextView tvMedalDialogName;
    @BindView(R.id.tv_medal_dialog_desc)
    TextView tvMedalDialogDesc;
    @BindView(R.id.tv_medal_dialog_time)
    TextView tvMedalDialogTime;
    @BindView(R.id.tv_medal_dialog_hidden)
    TextView tvMedalDialogHidden;
    @BindView(R.id.iv_medal_dialog_cb)
    ImageView ivMedalDialogCb;

    private UserMedalBean medalBean;
    /**
     * Fixed at construction; decides whether the label and checkbox are shown at all.
     */
    private boolean showHiddenControls;
    private MedalHiddenListener listener;

    public UserMedalDialog(Context context, UserMedalBean userMedalBean, boolean showHidden) {
        super(context);
        this.medalBean = userMedalBean;
        this.showHiddenControls = showHidden;
        // Called after the fields are set, so any content setup reached from here sees the medal
        // and the flag.
        onCreateContentView();
    }

    /**
     * The label and checkbox are toggled separately because no group wraps them; the checkbox
     * image is read from the bean only while they are visible.
     */
    private void refreshHiddenState() {
        tvMedalDialogHidden.setVisibility(showHiddenControls ? View.VISIBLE : View.GONE);
        ivMedalDialogCb.setVisibility(showHiddenControls ? View.VISIBLE : View.GONE);
        if (showHiddenControls) {
            ivMedalDialogCb.setImageResource(medalBean.isHidden() ? R.drawable.checkbox_sync_square_checked : R.drawable.checkbox_sync_square_uncheck);
        }
    }

    public void setListener(MedalHiddenListener listener) {
        this.listener = listener;
    }

    @Override
    public void showMedalHidden(boolean hidden) {
        medalBean.setHidden(hidden);
        refreshHiddenState();
        if (listener != null) {
            listener.onHiddenChanged(hidden);
        }
        toast("操作成功");
    }

    @Override
    protected void init() {
        // A null bean is logged, and no presenter or text is set.
        if (medalBean == null) {
            Logger.wtf("UserMedalDialog->init", "userMedalBean is null");
            return;
        }
        // Bound here so that presenter is available when a click reaches setMedalHidden.
        bindPresenter(new UserLogicPresenter(this));
        FrescoUtil.load(sdvMedalDialog, CdnUrlUtil.resolveCdnUrl(medalBean.getAvatar()));
        tvMedalDialogName.setText(medalBean.getName());
        tvMedalDialogDesc.setText(medalBean.getDesc());
        // The date is shown exactly as the bean returns it, with no formatting here.
        tvMedalDialogTime.setText(medalBean.getDate());
        refreshHiddenState();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_user_medal;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @OnClick({R.id.iv_medal_dialog_close, R.id.tv_medal_dialog_hidden, R.id.iv_medal_dialog_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_medal_dialog_close:
                dismiss();
                break;
            case R.id.tv_medal_dialog_hidden:
            case R.id.iv_medal_dialog_cb:
                // Sends the opposite of the current flag. The local state changes only in
                // showMedalHidden.
                presenter.setMedalHidden(medalBean.getMedalId(), !medalBean.isHidden());
                break;
        }
    }

    public interface MedalHiddenListener {
        void onHiddenChanged(boolean hidden);
    }
}
