/*
 * Shows one skill listing: a header with the owner's avatar, nickname, last-online time and
 * status, and a vertical list of the skill header, a comment title, a tag row and comment rows. A
 * refresh clears both cached beans and asks the presenter for the detail and the first comment
 * page. Each answer arrives through showSkillDetail or showSkillComment, and the list is rebuilt
 * only once both beans are present. Load-more asks for further comment pages, which are appended
 * as plain comment rows. Follow, chat, order and edit clicks all read the cached detail bean.
 */
package com.almefen.dating.page.skill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.SkillDetailAdapter;
import com.almefen.dating.base.DynamicListFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.skill.SkillCommentBean;
import com.almefen.dating.bean.skill.SkillCommentItemBean;
import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.contract.skill.ISkillDetailPresenter;
import com.almefen.dating.contract.skill.SkillDetailView;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillDetailFragment extends DynamicListFragment<LinearLayoutManager, SkillDetailAdapter, ISkillDetailPresenter> implements SkillDetailView {
    @BindView(R.id.iv_skill_detail_avatar)
    ImageView ivSkillDetailAvatar;
    @BindView(R.id.iv_skill_detail_status)
    ImageView ivSkillDetailStatus;
    @BindView(R.id.tv_skill_detail_nick)
    TextView tvSkillDetailNick;
    @BindView(R.id.tv_skill_detail_time)
    TextView tvSkillDetailTime;
    @BindView(R.id.iv_skill_detail_follow)
    ImageView ivSkillDetailFollow;
    @BindView(R.id.tv_skill_detail_follow)
    TextView tvSkillDetailFollow;
    @BindView(R.id.group_skill_detail_btns)
    Group groupSkillDetailBtns;
    @BindView(R.id.tv_skill_detail_edit)
    TextView tvSkillDetailEdit;


    /**
     * Cached detail and first comment page; both are null until their response arrives and are
     * reset to null on every refresh, so refreshCommentList never mixes old and new data.
     */
    private SkillDetailBean detailBean = null;
    private SkillCommentBean commentBean = null;
    /**
     * Mirrors the follow button's state and decides whether a follow click calls followUser or
     * unfollowUser.
     */
    private boolean isFollowed = false;
    /**
     * Skill key read from the arguments, with null and -1 marking absence; both values are sent on
     * every request.
     */
    private String skillId;
    private int certifyId;

    /**
     * Runs after each of the two responses but builds only when both beans are set, so whichever
     * arrives second triggers it. Rows are the header, the comment title, one tag row holding the
     * whole tag list, then one row per comment. The title's flag is true only when tags and
     * comments are both empty, and then no other rows follow. Example: 2 tags and 3 comments give
     * 1 + 1 + 1 + 3 = 6 rows.
     */
    private void refreshCommentList() {
        if (detailBean != null
                && commentBean != null) {
            List<MultiListItemDataWrapper> listData = new ArrayList<>();
            listData.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_SKILL_DETAIL_HEADER, detailBean));
            if (NullCheckUtils.isNullOrEmpty(commentBean.getTags())
                    && NullCheckUtils.isNullOrEmpty(commentBean.getComments())) {
                listData.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_SKILL_DETAIL_COMMENT_TITLE, true));
            } else {
                listData.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_SKILL_DETAIL_COMMENT_TITLE, false));
                if (!NullCheckUtils.isNullOrEmpty(commentBean.getTags())) {
                    listData.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_SKILL_DETAIL_COMMENT_TAG, commentBean.getTags()));
                }
                if (!NullCheckUtils.isNullOrEmpty(commentBean.getComments())) {
                    for (SkillCommentItemBean item : commentBean.getComments()) {
                        listData.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_SKILL_DETAIL_COMMENT_ITEM, item));
                    }
                }
            }

            // Replaces the whole list, so rows appended by earlier load-more pages are dropped.
            adapter.refreshData(listData);

            // Passes whether the first page came back full; with count 10, exactly 10 comments
            // gives true and 7 gives false.
            int commentSize = commentBean.getComments() == null ? 0 : commentBean.getComments().size();
            baseListRefreshLayout.L(commentSize >= count);
            finishRefresh();
        }
    }

    /**
     * The owner viewing their own skill gets only the edit button. Anyone else gets the button
     * group and a follow state taken from the detail bean's user.
     */
    private void updateActionButtons() {
        if (detailBean == null) {
            return;
        }
        if (UserInfoManager.getInstance().getUserId().equals(detailBean.getUser().getUserId())) {
            groupSkillDetailBtns.setVisibility(View.GONE);
            tvSkillDetailEdit.setVisibility(View.VISIBLE);
        } else {
            groupSkillDetailBtns.setVisibility(View.VISIBLE);
            tvSkillDetailEdit.setVisibility(View.GONE);
            updateFollowState(detailBean.getUser().isFollowed());
        }
    }

    /**
     * Returns without touching views or the isFollowed field when the fragment is detached or its
     * activity is finishing or destroyed; the field is stored only past this guard.
     */
    private void updateFollowState(boolean isFollowed) {
        if (!isAdded() || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        this.isFollowed = isFollowed;
        ivSkillDetailFollow.setImageResource(isFollowed ? R.drawable.ic_unfollow : R.drawable.ic_follow);

        tvSkillDetailFollow.setText(isFollowed ? "已关注" : "关注");
        tvSkillDetailFollow.setTextColor(getColor(isFollowed ?
                R.color.colorTextTrivial :
                R.color.colorTextSecondary));
    }

    /**
     * Fills the fixed header views from the detail bean's user. The status value picks a
     * background: 0 gives free, 1 gives busy, and any other value, such as 2 or -1, gives the
     * not-disturb shape.
     */
    private void bindUserInfo() {
        if (detailBean == null) {
            return;
        }

        GlideUtils.loadCircleWithCache(activity,
                detailBean.getUser().getAvatar(),
                ivSkillDetailAvatar,
                true);

        tvSkillDetailNick.setText(detailBean.getUser().getNick());

        tvSkillDetailTime.setText(TimeFormatUtil.formatRelativeTime(detailBean.getUser().getLastOnlineTime()));

        int status = detailBean.getUser().getStatus();
        int bgResId;
        switch (status) {
            case 0:
                bgResId = R.drawable.shape_user_status_free;
                break;
            case 1:
                bgResId = R.drawable.shape_user_status_busy;
                break;
            default:
                bgResId = R.drawable.shape_user_status_not_disturb;
                break;
        }
        ivSkillDetailStatus.setBackground(getDrawable(bgResId));
    }

    /**
     * The Bundle should carry "skillId" and/or "certifyId", the keys read by getArgumentData.
     */
    public static SkillDetailFragment newInstance(Bundle args) {
        SkillDetailFragment fragment = new SkillDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int requestLayoutRes() {
        return R.layout.fragment_skill_detail;
    }

    @Override
    protected void doYourJobsBeforeInitList() {
        // The presenter receives this fragment as its view and calls back into the show methods
        // below; both data callbacks go through mPresenter.
        bindPresenter(new SkillDetailPresenter(this));
    }

    @Override
    protected void getArgumentData(Bundle arguments) {
        skillId = arguments.getString("skillId", null);
        certifyId = arguments.getInt("certifyId", -1);
        // Finishes the activity only when neither key was supplied; one valid key is enough.
        if (NullCheckUtils.isNullOrEmpty(skillId)
                && certifyId < 0) {
            toast("数据错误");
            activity.finish();
        }
    }

    @Override
    protected SkillDetailAdapter requestAdapter() {
        return new SkillDetailAdapter(activity, baseListRecyclerView);
    }

    @Override
    protected LinearLayoutManager requestLayoutManager() {
        return new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void doYourJobsAfterInitList() {
    }

    /**
     * Pull-to-refresh and load-more are both on, and refresh runs on every pull rather than once.
     */
    @Override
    protected boolean isRefreshEnable() {
        return true;
    }

    @Override
    protected boolean isLoadMoreEnable() {
        return true;
    }

    @Override
    protected boolean isRefreshJust1Time() {
        return false;
    }

    @Override
    protected void setListenerOnAdapter() {
    }

    @Override
    protected void onDataLoadMore(Callback<Boolean> loaded) {
        super.onDataLoadMore(loaded);
        // page and count come from the base list class; the result returns through
        // showSkillComment, which appends when page is not zero.
        mPresenter.requestSkillComments(
                skillId,
                certifyId,
                page,
                count
        );
    }

    @Override
    protected void onDataRefresh(Callback<Object> refreshed) {
        super.onDataRefresh(refreshed);
        // Clearing both beans makes refreshCommentList wait until the new detail and the new first
        // comment page have both arrived.
        detailBean = null;
        commentBean = null;
        mPresenter.requestSkillDetail(skillId, certifyId);
        mPresenter.requestSkillComments(skillId, certifyId, page, count);
    }

    /**
     * The audio helper is a shared instance: pause on onPause, stopPlay on onStop, release on
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioBubblePlayHelper.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        AudioBubblePlayHelper.getInstance().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        AudioBubblePlayHelper.getInstance().stopPlay();
    }

    @OnClick({R.id.iv_skill_detail_avatar, R.id.tv_skill_detail_nick, R.id.iv_skill_detail_chat, R.id.iv_skill_detail_follow,
            R.id.tv_skill_detail_follow,R.id.iv_skill_detail_order_icon, R.id.stv_skill_detail_take_order, R.id.tv_skill_detail_edit, R.id.tv_skill_detail_chat})
    public void onViewClicked(View view) {
        // Each case pairs an icon with its text, or the avatar with the nickname. Every branch
        // needs detailBean, so clicks before the detail response do nothing.
        switch (view.getId()) {
            case R.id.iv_skill_detail_avatar:
            case R.id.tv_skill_detail_nick:
                if (detailBean != null) {
                    Jumper.openUserInfo(activity, detailBean.getUser());
                }
                break;
            case R.id.iv_skill_detail_chat:
            case R.id.tv_skill_detail_chat:
                if (detailBean != null && detailBean.getUser() != null) {
                    Jumper.openChatActivity(activity, detailBean.getUser().getUserId(), false, detailBean.getUser().getNick());
                }
                break;
            case R.id.iv_skill_detail_follow:
            case R.id.tv_skill_detail_follow:
                if (detailBean != null
                        && detailBean.getUser() != null) {
                    // Picks the request from the current isFollowed; the answer comes back through
                    // showFollowed or showUnfollowed, which update the button.
                    if (isFollowed) {
                        mPresenter.unfollowUser(detailBean.getUser().getUserId());
                    } else {
                        mPresenter.followUser(detailBean.getUser().getUserId());
                    }
                }
                break;
            case R.id.iv_skill_detail_order_icon:
            case R.id.stv_skill_detail_take_order:
                if (detailBean != null
                        && detailBean.getUser() != null) {
                    // The order screen gets the skill id, the owner's nick and avatar, and the
                    // skill's price, sku and name, all from the cached detail.
                    Jumper.openNewOrderActivity(
                            activity,
                            detailBean.getSkillId(),
                            detailBean.getUser().getNick(),
                            detailBean.getUser().getAvatar(),
                            detailBean.getPrice(),
                            detailBean.getSku(),
                            detailBean.getName()
                    );
                }
                break;
            case R.id.tv_skill_detail_edit:
                if (detailBean != null) {
                    // Editing uses the certifyId from the loaded detail, not the one from the
                    // arguments.
                    Jumper.openSkillEditActivity(activity, detailBean.getCertifyId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showSkillDetail(SkillDetailBean detailBean) {
        // Header views and buttons are bound at once; the list waits in refreshCommentList until
        // the comments are also cached.
        this.detailBean = detailBean;
        bindUserInfo();
        updateActionButtons();
        refreshCommentList();
    }

    @Override
    public void showSkillComment(SkillCommentBean commentListBean) {
        // Page 0 replaces the cached bean and rebuilds the whole list. Later pages append only
        // comment rows, so their tags are not shown.
        if (page == 0) {
            commentBean = commentListBean;
            refreshCommentList();
        } else {
            simpleLoadList(simpleProcessData(
                    ViewHolderDictionary.VH_CODE_SKILL_DETAIL_COMMENT_ITEM,
                    commentListBean.getComments()
            ));
        }
    }

    @Override
    public void showFollowed() {
        toast("关注成功");
        // The field is set here as well as in updateFollowState, so it changes even when that
        // method's guard returns early.
        isFollowed = true;
        updateFollowState(true);
    }

    @Override
    public void showUnfollowed() {
        toast("取关成功");
        isFollowed = false;
        updateFollowState(false);
    }
}
