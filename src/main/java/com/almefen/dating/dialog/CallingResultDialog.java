/*
 * A bottom popup shown after a call. It displays the call's duration and intimacy gain, plus the
 * coins spent or diamonds earned, and lets the user pick positive and negative tags about the
 * other party. The constructor stores the peer, the caller role and the call id. Then init() binds
 * the presenter, places both avatars and requests the tags. showCallingResult, showCallingTags and
 * showTagsSubmitted are the view callbacks that fill and close the dialog. Tag selections from the
 * two flow layouts are kept as position sets and only turned into tag ids when the button is
 * clicked.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.quararen.ut.ScreenUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.calling.CallingResultBean;
import com.almefen.dating.bean.calling.TagItemBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.LoginUserBean;
import com.almefen.dating.room.CallingTagPresenter;
import com.almefen.dating.room.CallingTagView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.CallingResultPresenter;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.AvatarView;
import com.almefen.dating.widget.component.view.ShadowTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 通话评价弹框
 */
public class CallingResultDialog extends BasePopupDialog<CallingTagPresenter> implements CallingTagView {

    @BindView(R.id.tv_calling_result_time)
    TextView tvCallingResultTime;
    @BindView(R.id.tv_calling_result_intimate)
    TextView tvCallingResultIntimate;
    @BindView(R.id.tv_calling_result_cost_title)
    TextView tvCallingResultCostTitle;
    @BindView(R.id.tv_calling_result_cost)
    TextView tvCallingResultCost;
    @BindView(R.id.tfl_calling_result_positive)
    TagFlowLayout tflCallingResultPositive;
    @BindView(R.id.tfl_calling_result_negative)
    TagFlowLayout tflCallingResultNegative;
    @BindView(R.id.group_calling_result_comment)
    Group groupCallingResultComment;
    @BindView(R.id.av_calling_result_callee)
    AvatarView avCallingResultCallee;
    @BindView(R.id.av_calling_result_caller)
    AvatarView avCallingResultCaller;
    @BindView(R.id.stv_calling_result_btn)
    ShadowTextView stvCallingResultBtn;
    @BindView(R.id.pb_calling_result)
    ProgressBar pbCallingResult;
    @BindView(R.id.group_calling_result_result)
    Group groupCallingResultResult;

    /**
     * The other party of the call. It may be null: init() then skips the avatars, and
     * onViewClicked() dismisses instead of submitting.
     */
    private BaseUserBean peerUser;
    private String callId;
    /**
     * Decides which avatar slot holds the signed-in user, and whether the cost line shows coins
     * spent or diamonds earned.
     */
    private boolean isCaller;

    /**
     * Filled by showCallingTags according to isPositive. Each list backs one flow layout's
     * adapter, so a position in a selection set is an index into the matching list here.
     */
    private List<TagItemBean> positiveTags = new ArrayList<>();
    private List<TagItemBean> negativeTags = new ArrayList<>();

    /**
     * These hold the sets passed in by the flow layouts' select listeners. They stay null until
     * the user changes a selection, and onViewClicked() treats null the same as empty.
     */
    private Set<Integer> positiveSelection;
    private Set<Integer> negativeSelection;

    /**
     * Tag width in pixels, cached by getTagWidth(). It is zero until the first tag view is built.
     */
    private int tagWidth;

    public CallingResultDialog(Context context, BaseUserBean peerUserInfo,
                               boolean isCaller, String callId) {
        super(context);
        // These are assigned before onCreateContentView() because init() reads peerUser, isCaller
        // and callId.
        this.peerUser = peerUserInfo;
        this.isCaller = isCaller;
        this.callId = callId;
        onCreateContentView();
    }

    @Override
    protected void init() {
        setStandardBlurBackground();
        setOutSideDismiss(false);
        setPopupGravity(Gravity.BOTTOM);
        bindPresenter(new CallingResultPresenter(this));
        // With no peer, the problem is logged and both avatars are left unset, but the tag request
        // below still runs.
        if (peerUser == null) {
            Logger.wtf("CallingResultDialog->init", "'peerUserInfo' is null");
        } else {
            // As caller, the signed-in user goes in the caller slot and the peer in the callee
            // slot. As callee, the two are swapped.
            LoginUserBean loginUser = UserInfoManager.getInstance().getUser();
            (isCaller?avCallingResultCaller:avCallingResultCallee).setAvatarAndMedia(loginUser.getAvatar(), loginUser.getAvatarCover());
            (isCaller?avCallingResultCallee:avCallingResultCaller).setAvatarAndMedia(peerUser.getAvatar(), peerUser.getAvatarCover());
        }
        // The presenter is bound above before this call. Tags and the result summary come back
        // later through the view callbacks.
        presenter.loadCallingTags(callId);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_calling_result;
    }

    @Override
    public void showCallingResult(CallingResultBean data) {
        // A null result closes the whole dialog rather than showing an empty summary.
        if (data == null) {
            dismiss();
        } else {
            // The progress bar gives way to the result group only once data has arrived.
            pbCallingResult.setVisibility(View.GONE);
            groupCallingResultResult.setVisibility(View.VISIBLE);
            // The caller sees coins as a loss and the callee sees diamonds as a gain; for example,
            // a cost of 30 shows as "-30".
            tvCallingResultCost.setText(isCaller ? "-" + data.getCostGold() : "+" + data.getReceiveDiamond());
            tvCallingResultCostTitle.setText(isCaller ? "支出金币" : "收入钻石");
            tvCallingResultIntimate.setText("+" + data.getIntimateValue());
            // The voice length is divided by 1000 before the int cast, so 125000 becomes 125, with
            // any remainder dropped. That value is formatted with day, hour, minute and second
            // unit labels.
            tvCallingResultTime.setText(TimeFormatUtil.formatDurationWithUnits("天", "时", "分", "秒", (int) (data.getVoiceLength() / 1000)));
        }
    }

    @Override
    public void showCallingTags(List<TagItemBean> callingTagsBean) {
        // With no tags, the comment area is hidden and the button shows an acknowledgement label.
        // Because both selections stay null, a click then only dismisses.
        if (NullCheckUtils.isNullOrEmpty(callingTagsBean)) {
            groupCallingResultComment.setVisibility(View.GONE);
            stvCallingResultBtn.setText("我知道了");
        } else {
            groupCallingResultComment.setVisibility(View.VISIBLE);
            stvCallingResultBtn.setText("提交");
            for (TagItemBean tag : callingTagsBean) {
                (tag.isPositive() ? positiveTags : negativeTags).add(tag);
            }
            tflCallingResultPositive.setAdapter(new TagAdapter<TagItemBean>(positiveTags) {
                @Override
                public View getView(FlowLayout parent, int position, TagItemBean bean) {
                    return createTagView(bean.getName());
                }
            });
            tflCallingResultNegative.setAdapter(new TagAdapter<TagItemBean>(negativeTags) {
                @Override
                public View getView(FlowLayout parent, int position, TagItemBean bean) {
                    return createTagView(bean.getName());
                }
            });
            tflCallingResultPositive.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Keeps the set exactly as the layout hands it over; onViewClicked() reads it
                    // later.
                    positiveSelection = selectPosSet;
                }
            });
            tflCallingResultNegative.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    negativeSelection = selectPosSet;
                }
            });
        }
    }

    private TextView createTagView(String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setBackground(getDrawable(R.drawable.selector_calling_comment));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_13));
        tv.setTextColor(Color.WHITE);
        int padding = DensityUtils.dp2px(6);
        // The 75dp width is overwritten two lines below by getTagWidth(). Only the 30dp height and
        // the 6dp margin on every side take effect.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(DensityUtils.dp2px(75), DensityUtils.dp2px(30));
        params.setMargins(padding, padding, padding, padding);
        params.width = getTagWidth();
        tv.setLayoutParams(params);
        return tv;
    }

    private int getTagWidth() {
        if (tagWidth <= 0) {
            // Four tags per row. For example, on a 1080 px screen where dp2px(76) yields 228, each
            // tag gets (1080 - 228) / 4 = 213 px. A result of zero or less is recomputed on every
            // call.
            tagWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(70 + 6)) / 4;
        }
        return tagWidth;
    }

    @Override
    public void showTagsSubmitted(boolean success) {
        // Loading is cleared for both outcomes. On failure the dialog stays open, so the user can
        // submit again.
        dismissLoading();
        if (success) {
            toast("提交成功");
            dismiss();
        }
    }

    @OnClick(R.id.stv_calling_result_btn)
    public void onViewClicked() {
        // With nothing selected on either side, the dialog closes without any request.
        if (NullCheckUtils.isNullOrEmpty(negativeSelection) && NullCheckUtils.isNullOrEmpty(positiveSelection)) {
            dismiss();
        } else {
            // Negative tag ids are added first, then positive ones. Each selected position is
            // looked up in the list its adapter was built on.
            List<Long> tagIds = new ArrayList<>();
            if (!NullCheckUtils.isNullOrEmpty(negativeSelection) && !NullCheckUtils.isNullOrEmpty(negativeTags)) {
                for (Integer index : negativeSelection) {
                    tagIds.add(negativeTags.get(index).getTagId());
                }

            }
            if (!NullCheckUtils.isNullOrEmpty(positiveSelection) && !NullCheckUtils.isNullOrEmpty(positiveTags)) {
                for (Integer index : positiveSelection) {
                    tagIds.add(positiveTags.get(index).getTagId());
                }

            }
            // The dialog also closes without submitting when the peer is unknown, since its user
            // id is needed for the request.
            if (NullCheckUtils.isNullOrEmpty(tagIds) || peerUser == null) {
                dismiss();
            } else {
                // This loading indicator is cleared in showTagsSubmitted().
                showLoading("提交中...");
                presenter.submitCallingTags(callId, peerUser.getUserId(), tagIds);
            }
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }
}
