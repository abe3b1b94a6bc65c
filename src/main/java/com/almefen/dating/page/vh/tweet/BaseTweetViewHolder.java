/*
 * Renders one tweet row in a list. setViewData fills the shared header (author avatar, nick,
 * level, age and sex, review tag, time, topic plus content, counters), then rebuildContent lets a
 * subclass inflate and bind its own body inside llTweetContainer. Taps reach onViewClicked, which
 * opens the profile or detail page, toggles the like optimistically, opens the gift dialog, or
 * builds the more-menu whose choice handleMenuItem dispatches. Network work goes through the
 * TweetActionListener given at construction, and its callbacks write results back into the bound
 * TweetBean before refreshing the affected views. onViewRecycled blanks the shared header before
 * the holder is reused.
 */
package com.almefen.dating.page.vh.tweet;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.activity.ImageViewerActivity;
import com.almefen.dating.activity.TweetDetailActivity;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.dialog.ShareDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.gift.CommonGiftDialog;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.ECommonGiftType;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses only supply the body, through getContentLayoutId, initView and bindContent; the
 * header, the counters, the menu and the click handling stay in this class.
 */
public abstract class BaseTweetViewHolder extends BaseViewHolder<TweetBean> {
    @BindView(R.id.cl_tweet_root)
    protected ConstraintLayout clTweetRoot;
    @BindView(R.id.av_tweet_avatar)
    AvatarView avTweetAvatar;
    @BindView(R.id.iv_tweet_level)
    ImageView ivTweetLevel;
    @BindView(R.id.tv_tweet_checking)
    TextView tvTweetChecking;
    @BindView(R.id.tv_tweet_update)
    TextView tvTweetUpdate;
    @BindView(R.id.tv_tweet_nick)
    TextView tvTweetNick;
    @BindView(R.id.iv_tweet_more)
    ImageView ivTweetMore;
    @BindView(R.id.tv_tweet_topic_content)
    TextView tvTweetTopicContent;
    @BindView(R.id.ll_tweet_container)
    LinearLayout llTweetContainer;
    @BindView(R.id.tv_tweet_gift)
    TextView tvTweetGiftCount;
    @BindView(R.id.tv_tweet_comment)
    TextView tvTweetCommentCount;
    @BindView(R.id.tv_tweet_favor)
    TextView tvTweetFavorCount;
    @BindView(R.id.tv_tweet_age)
    TextView tvTweetAge;
    @BindView(R.id.tv_tweet_private)
    TextView tvTweetPrivate;

    /**
     * Fixed at construction; when true the time label shows getUpdated, otherwise getTimestamp.
     */
    private final boolean showUpdateTime;//是否显示更新时间，否则显示发布时间
    /**
     * Called without null checks by the delete, visibility, like and gift paths, so it must be
     * non-null for those taps to work.
     */
    protected TweetActionListener actionListener;

    public BaseTweetViewHolder(@NonNull ViewGroup parent, TweetActionListener actionListener, boolean showUpdateTime) {
        // The shared shell layout; subclass bodies are inflated into its ll_tweet_container.
        super(parent, R.layout.item_base_tweet_list);
        this.actionListener = actionListener;
        this.showUpdateTime = showUpdateTime;
    }

    /**
     * 根据菜单项处理逻辑
     */
    private void handleMenuItem(EMenuItem menuItem, String tweetId, TweetBean tweet, boolean isOwner) {
        // tweetId, tweet and isOwner were captured by showMoreMenu when the menu opened; the
        // delete and visibility cases do nothing unless isOwner is true.
        switch (menuItem) {
            case MENU_ITEM_REPORT: {
                Jumper.openReportActivity(context, EReportCategory.REPORT_TWEET, tweetId);
                break;
            }

            case MENU_ITEM_SHARE: {
                // The share dialog needs an Activity, so with any other context choosing share
                // does nothing. The title is the nick followed by the topic wrapped in '#', and
                // empty content falls back to a fixed slogan.
                if (context instanceof Activity) {
                    new ShareDialog((Activity) context, tweet.getAuthor().getNick() + "#" + tweet.getTopic() + "#",
                            NullCheckUtils.isNullOrEmpty(tweet.getContent()) ? "用声音遇见你，用声音彼此温暖" : tweet.getContent(),
                            "http://www.dating-app.example/invite.html?tid=" + tweet.getTweetId() + "&from=groupmessage",
                            GlideUtils.resolveUrl(tweet.getAuthor().getAvatar())).showPopupWindow();
                }

                break;
            }

            case MENU_ITEM_DELETE: {
                if (isOwner) {
                    // Deletion is confirmed first; the listener reads getAdapterPosition only when
                    // it fires, so deleteTweet receives the row's position at that moment.
                    new BaseMessageDialog(context,
                            "确定删除吗？",
                            "删除后将无法恢复。",
                            "取消",
                            "删除", null,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    actionListener.deleteTweet(tweetId, getAdapterPosition());
                                }
                            }).showPopupWindow();
                }

                break;
            }

            case MENU_ITEM_VISIBLE2EVERYONE:
            case MENU_ITEM_VISIBLE2SELF: {
                if (isOwner) {
                    new BaseMessageDialog(context,
                            "提示",
                            "确定设置为" + menuItem.getMenuTitle() + "吗？",
                            "确认",
                            "取消",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The flag sent is true only for VISIBLE2SELF. On success the
                                    // visibility returned by the server, not the one requested, is
                                    // stored in the bean before the tag is redrawn.
                                    actionListener.setTweetPrivate(tweetId, menuItem.equals(EMenuItem.MENU_ITEM_VISIBLE2SELF), new DataCallback<Boolean>() {
                                        @Override
                                        public void onSuccess(Boolean result) {
                                            getData().setPrivate(result);
                                            refreshPrivateTag();
                                        }

                                        @Override
                                        public void onFailed(String errMsg) {
                                            // A failure is only logged; the bean and the private
                                            // tag keep their old state.
                                            Logger.wtf("dialogItemClick", "设置动态可见性出错，menuItem:" + menuItem + " errMsg = " + errMsg);
                                        }
                                    });
                                }
                            }, null
                    ).showPopupWindow();
                }

                break;
            }

            default:
                break;
        }
    }

    @Override
    public void setViewData(TweetBean data) {
        super.setViewData(data);

        // Rows without data or without an author keep whatever the views last showed.
        if (dataIsNull() || data.getAuthor() == null) return;

        // Applies the list-wide pause flag before setting the avatar, so a freshly bound row does
        // not start animating while the list is paused.
        avTweetAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        avTweetAvatar.setAvatarAndMedia(data.getAuthor().getAvatar(), data.getAuthor().getAvatarCover());
        tvTweetNick.setText(data.getAuthor().getNick());
        tvTweetNick.setTextColor(getColor(data.getAuthor().isVip() ? R.color.colorVip : R.color.colorTextAccent));

        //用户等级
        if (NullCheckUtils.isNullOrEmpty(data.getAuthor().getLevel())) {
            ivTweetLevel.setVisibility(View.GONE);
        } else {
            ivTweetLevel.setVisibility(View.VISIBLE);
            GlideUtils.load(context, data.getAuthor().getLevel(), ivTweetLevel);
        }

        //用户年龄
        String ageStr;
        if (data.getAuthor().getAge() > 0) {
            ageStr = String.valueOf(data.getAuthor().getAge());
        } else {
            //不大于0表示不公开
            ageStr = "保密";
        }

        tvTweetAge.setText(ageStr);
        tvTweetAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(data.getAuthor().isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male), null, null, null);
        tvTweetAge.setTextColor(data.getAuthor().isFemale() ? getColor(R.color.colorFemalePrimary) : Color.parseColor("#5F94FE"));

        // The review-status tag is only touched for the signed-in user's own tweets: status 0
        // shows under review, 2 shows rejected, 1 hides it, and any other value leaves the tag
        // unchanged.
        if (UserInfoManager.getInstance().getUserId() != null && UserInfoManager.getInstance().getUserId().equals(data.getAuthor().getUserId())) {//自己的动态
            switch (data.getStatus()) {
                case 0:
                    tvTweetChecking.setVisibility(View.VISIBLE);
                    tvTweetChecking.setText("审核中");
                    break;

                case 2:
                    tvTweetChecking.setVisibility(View.VISIBLE);
                    tvTweetChecking.setText("审核未通过");
                    break;

                case 1:
                    //通过，不用显示审核中这个tag
                    tvTweetChecking.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }

        //显示更新时间或发布时间
        tvTweetUpdate.setText(TimeFormatUtil.formatRelativeTime(showUpdateTime ? data.getUpdated() : data.getTimestamp()));
        // The text is '#', the topic, a space, then the content. The span colours the first
        // topic-length-plus-one characters, e.g. topic "music" gives "#music hi" with its first 6
        // characters, "#music", in the topic colour.
        String content = "#" + data.getTopic() + " " + data.getContent();
        RichTextUtils.setRichTextVarargs(tvTweetTopicContent, content, new RichTextOptionBean(0, data.getTopic().length() + 1, getColor(R.color.colorTopic)));

        tvTweetFavorCount.setText(String.valueOf(data.getFavorCount()));
        tvTweetCommentCount.setText(String.valueOf(data.getCommentCount()));
        tvTweetGiftCount.setText(String.valueOf(data.getGiftCount()));

        // The subclass body is rebuilt only after the header is filled, and the private tag is
        // evaluated last against the current bean.
        updateFavorIcon(data.getIsFavored());
        rebuildContent();
        refreshPrivateTag();
    }

    @Override
    public void onAnimPause() {
        SvgaAnimHelper.pauseAnim(avTweetAvatar);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAnim(avTweetAvatar);
    }


    /**
     * 获取子层的布局id，若返回0则不添加子layout
     */
    protected abstract int getContentLayoutId();

    /**
     * 初始化子view
     */
    protected abstract void initView(View contentView);

    /**
     * 绑定数据
     */
    protected abstract void bindContent(TweetBean data);

    /**
     * Clears and re-inflates the body on every bind. View.inflate with a root attaches the layout
     * and returns that root, so initView receives llTweetContainer itself. A layout id of 0 skips
     * the clear and the inflate, but bindContent is still called.
     */
    private void rebuildContent() {
        int layoutId = getContentLayoutId();

        if (layoutId != 0) {
            llTweetContainer.removeAllViews();
            View childContentView = View.inflate(context, layoutId, llTweetContainer);
            initView(childContentView);
        }

        bindContent(getData());
    }

    /**
     * Updates the bean's flag and count together, then redraws both. It is used for the optimistic
     * toggle and for the rollback, e.g. 5 likes, unlike gives 4, and a failed unlike calls
     * updateFavor(true) to restore 5.
     */
    private void updateFavor(boolean isFavored) {
        getData().setIsFavored(isFavored);
        getData().setFavorCount(getData().getFavorCount() + (isFavored ? 1 : -1));
        tvTweetFavorCount.setText(String.valueOf(getData().getFavorCount()));
        updateFavorIcon(isFavored);
    }

    private void updateFavorIcon(boolean isFavored) {
        tvTweetFavorCount.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(isFavored ? R.drawable.ic_common_like : R.drawable.ic_common_dislike), null, null, null);
    }

    @OnClick({R.id.av_tweet_avatar, R.id.tv_tweet_nick, R.id.iv_tweet_more, R.id.tv_tweet_topic_content,
            R.id.tv_tweet_gift, R.id.tv_tweet_favor, R.id.cl_tweet_root})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.av_tweet_avatar:
            case R.id.tv_tweet_nick: {
                // Opening a profile needs a context and an author with a non-empty user id;
                // otherwise the tap is ignored.
                if (context == null || getData() == null || getData().getAuthor() == null || NullCheckUtils.isNullOrEmpty(getData().getAuthor().getUserId()))
                    return;

                Jumper.openUserInfo(context, getData().getAuthor());
                break;
            }

            case R.id.tv_tweet_topic_content:
            case R.id.cl_tweet_root: {
                // Inside the detail activity, tapping the row would reopen the same page, so the
                // tap is ignored.
                if (context instanceof TweetDetailActivity) return;

                Jumper.openTweetDetail(context, getData().getTweetId());
                break;
            }

            case R.id.iv_tweet_more: {//更多
                //不管是他人的还是自己的动态都有更多
                showMoreMenu(getData());
                break;
            }

            case R.id.tv_tweet_favor: {//点赞/取消点赞
                TweetBean tweet = getData();
                // Despite its name, is2Favored is the state before the tap. The UI flips first,
                // then the opposite server call runs.
                boolean is2Favored = tweet.getIsFavored();
                updateFavor(!is2Favored);

                if (is2Favored) {
                    actionListener.unlikeTweet(tweet.getTweetId(), new DataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            // A false result or a failure restores the previous state through
                            // updateFavor, which also reverses the count change.
                            if (!result) updateFavor(true);
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            updateFavor(true);
                        }
                    });
                } else {
                    actionListener.likeTweet(tweet.getTweetId(), new DataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            if (!result) updateFavor(false);
                        }

                        @Override
                        public void onFailed(String errMsg) {
                            updateFavor(false);
                        }
                    });
                }

                break;
            }

            case R.id.tv_tweet_gift: {
                // Shown through the fragment manager supplied by actionListener, keyed by this
                // tweet's id.
                CommonGiftDialog.newInstance(ECommonGiftType.SEND2TWEET_CHECK_RECEIVED_GIFTS, "", getData().getTweetId()).show(actionListener.requestFragmentManager(), "CommonGiftDialog");
                break;
            }

            default:
                break;
        }
    }

    // 显示图片列表，index为点击的index
    protected void showImagePreview(List<String> urls, int index) {
        // Returns without opening the viewer when index is past the end. Each URL is passed
        // through GlideUtils.resolveUrl before the list goes to the viewer.
        if (index >= urls.size()) return;
        ArrayList<String> realUrls = new ArrayList<>();

        for (int i = 0; i < urls.size(); i++) {
            realUrls.add(GlideUtils.resolveUrl(urls.get(i)));
        }

        ImageViewerActivity.startWithUrls(context, realUrls, index);
    }

    /**
     * 显示更多动作菜单
     * <p>
     * 举报和转发（分享）对所有动态都显示；
     * 删除只针对自己的动态；
     * 可见性设置只针对自己且审核通过的动态
     */
    private void showMoreMenu(TweetBean tweet) {
        List<EMenuItem> menuItemList = new ArrayList<>();

        //举报
        menuItemList.add(EMenuItem.MENU_ITEM_REPORT);

        //转发（分享）
        menuItemList.add(EMenuItem.MENU_ITEM_SHARE);

        // Only the owner gets delete; the visibility item also needs status 1 and offers the
        // opposite of the current setting.
        if (tweet.isOwner()) {
            //删除
            menuItemList.add(EMenuItem.MENU_ITEM_DELETE);

            if (tweet.getStatus() == 1) {//审核通过才显示这个菜单
                //可见性
                menuItemList.add(tweet.isPrivate() ?
                        EMenuItem.MENU_ITEM_VISIBLE2EVERYONE : EMenuItem.MENU_ITEM_VISIBLE2SELF);
            }
        }

        ActionSheetMenuDialog.MenuItemBean menuItemBean = new ActionSheetMenuDialog.MenuItemBean();
        menuItemBean.setTitle("请选择操作");
        menuItemBean.setMenuItems(menuItemList);
        ActionSheetMenuDialog menuDialog = new ActionSheetMenuDialog(context, menuItemBean);
        menuDialog.setItemClickListener(new ActionSheetMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, EMenuItem menuItem) {
                // Uses the tweet captured when the menu was built, not whatever the holder is
                // bound to when the item is clicked.
                handleMenuItem(menuItem, tweet.getTweetId(), tweet, tweet.isOwner());
            }
        });
        menuDialog.showPopupWindow();
    }

    /**
     * 根据设置更新“隐私”标签
     */
    private void refreshPrivateTag() {
        // Visible only for the owner's private tweets that are not under review.
        tvTweetPrivate.setVisibility(getData().isOwner() && getData().isPrivate() && !getData().isUnderReview() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Blanks the header, the body container and the counters and resets the like icon, so a
        // reused row does not show the previous tweet before it is bound again.
        avTweetAvatar.reset();
        tvTweetNick.setText("");
        ivTweetLevel.setVisibility(View.GONE);
        tvTweetAge.setText("");
        tvTweetChecking.setVisibility(View.GONE);
        tvTweetUpdate.setText("");
        tvTweetTopicContent.setText("");
        llTweetContainer.removeAllViews();
        tvTweetFavorCount.setText("0");
        tvTweetCommentCount.setText("0");
        tvTweetGiftCount.setText("0");
        updateFavorIcon(false);
    }

    /**
     * Implemented by the list's host. For likeTweet and unlikeTweet a false result or a failure
     * makes the holder roll back its optimistic toggle; for setTweetPrivate the result is the
     * visibility that was applied.
     */
    public interface TweetActionListener {
        /**
         * 取消赞
         */
        void unlikeTweet(String id, DataCallback<Boolean> callback);

        /**
         * 赞
         */
        void likeTweet(String id, DataCallback<Boolean> callback);

        /**
         * 删除动态
         */
        void deleteTweet(String id, int position);

        /**
         * 设置动态可见性
         *
         * @param callback 返回执行给服务器后，服务器返回的可见性
         */
        void setTweetPrivate(String id, boolean isPrivate, DataCallback<Boolean> callback);

        /**
         * Supplies the FragmentManager used to show the gift dialog.
         */
        FragmentManager requestFragmentManager();
    }
}
