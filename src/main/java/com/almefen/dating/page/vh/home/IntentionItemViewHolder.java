/*
 * Binds one gift-confession entry (sender, receiver, gift, message, like and comment counts) into
 * a reusable list row, with an extra headline style. setViewData fills every view and then calls
 * updateCardStyle, which chooses between the headline and plain layouts. Only the headline path
 * starts a 24-hour countdown and builds the comment bubble. The countdown timer is the one piece
 * of state that outlives a bind: it is cancelled on a non-headline rebind and on recycle, and when
 * it finishes it turns the entry into a plain item and rebinds it. Clicks open detail or profile
 * screens or toggle the like, and are reported to an optional listener.
 */
package com.almefen.dating.page.vh.home;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FrescoUtil;
import com.almefen.dating.widget.component.view.AvatarView;
import com.xujiaji.happybubble.BubbleLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 意愿条目 viewHolder
 * <pre>
 */
public class IntentionItemViewHolder extends BaseViewHolder<IntentionBean> {

    /**
     * Holds the one running headline countdown, or null when none runs; cancelCountDown both stops
     * it and clears it, so at most one timer per holder ticks at a time.
     */
    private CountDownTimer countDownTimer = null;

    @BindView(R.id.tv_intention_value)
    TextView tvIntentionValue;
    @BindView(R.id.guideline_intention)
    Guideline guidelineIntention;
    @BindView(R.id.tv_intention_send)
    TextView tvIntentionSend;
    @BindView(R.id.av_intention_sender_avatar)
    AvatarView avIntentionSenderAvatar;
    @BindView(R.id.iv_intention_sender_level)
    ImageView ivIntentionSenderLevel;
    @BindView(R.id.tv_intention_sender_nick)
    TextView tvIntentionSenderNick;

    @BindView(R.id.tv_intention_to)
    TextView tvIntentionTo;
    @BindView(R.id.av_intention_receiver_avatar)
    AvatarView avIntentionReceiverAvatar;
    @BindView(R.id.iv_intention_receiver_level)
    ImageView ivIntentionReceiverLevel;
    @BindView(R.id.tv_intention_receiver_nick)
    TextView tvIntentionReceiverNick;
    @BindView(R.id.tv_intention_msg)
    TextView tvIntentionMsg;
    @BindView(R.id.tv_intention_like)
    TextView tvIntentionLike;
    @BindView(R.id.tv_intention_comment)
    TextView tvIntentionComment;
    @BindView(R.id.tv_intention_ts)
    TextView tvIntentionTs;
    @BindView(R.id.cl_intention_card)
    ConstraintLayout clIntentionCard;
    @BindView(R.id.iv_intention_wave)
    ImageView ivIntentionWave;
    @BindView(R.id.group_intention_headline)
    Group groupIntentionHeadline;
    @BindView(R.id.sdv_intention_gift)
    SimpleDraweeView sdvIntentionGift;
    @BindView(R.id.cl_intention_root)
    ConstraintLayout clIntentionRoot;
    @BindView(R.id.bl_intention_bubble)
    BubbleLayout blIntentionBubble;
    @BindView(R.id.ll_intention_comment_container)
    LinearLayout llIntentionCommentContainer;

    @BindView(R.id.tv_intention_hour)
    TextView tvIntentionHour;
    @BindView(R.id.tv_intention_min)
    TextView tvIntentionMin;
    @BindView(R.id.tv_intention_sec)
    TextView tvIntentionSec;

    @BindView(R.id.tv_intention_count)
    TextView tvIntentionCount;
    @BindView(R.id.tv_intention_comment_count)
    TextView tvIntentionCommentCount;

    /**
     * May be null; click paths that would notify it log a warning instead and still do their local
     * work.
     */
    @Nullable
    private final IntentionClickListener listener;

    public IntentionItemViewHolder(@NonNull ViewGroup parent, @Nullable IntentionClickListener listener) {
        super(parent, R.layout.item_intention);
        this.listener = listener;
    }

    /**
     * 创建一条评论文本 view
     *
     * @param comment 评论
     * @return 评论 view
     */
    private TextView createCommentView(@NonNull CommentBean comment, int index) {
        // Gets a fresh generated id so bindComments can tell built comment rows apart from the
        // fixed comment-count view, which it matches by id.
        TextView commentView = new TextView(context);
        commentView.setId(View.generateViewId());
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.dp_12));
        commentView.setTextColor(getColor(R.color.colorTextSecondary));

        // Builds "nick：content", or "nick 回复 replyNick：content" when replying; e.g. nick "A",
        // reply "B", content "hi" gives "A 回复 B：hi".
        String content = comment.getNick()
                + (null != comment.getReply() ? " 回复 " + comment.getReply().getNick() + "：" : "：")
                + comment.getContent();

        List<RichTextOptionBean> optionList = new ArrayList<>();

        // 会员评论者昵称着色
        if (comment.isVip()) {
            // The span covers the commenter nick, which always starts the text at offset 0.
            optionList.add(new RichTextOptionBean(0, comment.getNick().length(), getColor(R.color.colorVip)));
        }

        // 会员被回复者昵称着色
        if (null != comment.getReply() && comment.getReply().isVip()) {
            // The reply nick starts after the commenter nick plus the four-character " 回复 "
            // separator; for nick "A" that is 1 + 4 = 5, so a reply nick "B" is colored over [5,
            // 6).
            int start = comment.getNick().length() + " 回复 ".length();
            optionList.add(new RichTextOptionBean(start, start + comment.getReply().getNick().length(), getColor(R.color.colorVip)));
        }

        // With no VIP span the plain text is set; only rows that got a colored span also get a
        // listener that routes the tap to the same handling as a bubble tap.
        if (NullCheckUtils.isNullOrEmpty(optionList)) {
            commentView.setText(content);
        } else {
            RichTextUtils.setRichTextList(commentView, content, optionList);
            commentView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onViewClicked(blIntentionBubble);
                }
            });
        }

        commentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) getDimension(R.dimen.dp_2);
        // The first comment (index 0) gets no top padding so the list sits flush with the bubble
        // top; later rows get dp_2 above and below.
        commentView.setPadding(0, index == 0 ? 0 : padding, 0, padding);

        return commentView;
    }

    /**
     * Switches the card between headline and plain styles from the entry's headline flag; it runs
     * last in setViewData because it reads that flag and may start the timer.
     */
    private void updateCardStyle() {
        boolean headline = getData().isHeadline();

        tvIntentionSend.setVisibility(headline ? View.INVISIBLE : View.VISIBLE);
        tvIntentionTo.setVisibility(!headline ? View.VISIBLE : View.INVISIBLE);
        ivIntentionWave.setVisibility(headline ? View.VISIBLE : View.GONE);

        clIntentionCard.setBackground(getDrawable(headline ? R.drawable.bg_intention_headline_card : R.drawable.trans_bg));
        groupIntentionHeadline.setVisibility(headline ? View.VISIBLE : View.GONE);
        // bindComments, called below on the headline path, may hide the bubble again when there
        // are no comments.
        blIntentionBubble.setVisibility(headline ? View.VISIBLE : View.GONE);

        clIntentionRoot.setBackground(headline ? null : getDrawable(R.drawable.bg_intention_list_item));

        int giftSize;

        if (headline) {
            // The headline path starts a fresh countdown and rebuilds the comments; the plain path
            // cancels any timer left from an earlier bind of this reused holder.
            startCountDown();
            bindComments();
            giftSize = (int) getDimension(R.dimen.dp_80);
        } else {
            cancelCountDown();
            giftSize = (int) getDimension(R.dimen.dp_75);
        }

        // The gift image is resized on every bind (80 dp for headline, 75 dp otherwise), because
        // the holder may have last shown the other style.
        ViewGroup.LayoutParams params = sdvIntentionGift.getLayoutParams();
        params.height = giftSize;
        params.width = giftSize;
        sdvIntentionGift.setLayoutParams(params);
    }

    /**
     * A null user returns early, leaving that side's views as they were last set. Every ternary
     * selects the sender views when isSender is true and the receiver views otherwise.
     */
    private void bindUser(@Nullable BaseUserBean user, boolean isSender) {
        if (null == user) {
            return;
        }

        (isSender ? avIntentionSenderAvatar : avIntentionReceiverAvatar).setIsSvgaPaused(isAllSvgaAnimPaused);
        (isSender ? avIntentionSenderAvatar : avIntentionReceiverAvatar).setAvatarAndMedia(user.getAvatar(), user.getAvatarCover());

        // Without a level image URL the level icon is hidden, so a previous user's badge is not
        // left visible.
        if (NullCheckUtils.isNullOrEmpty(user.getLevel())) {
            (isSender ? ivIntentionSenderLevel : ivIntentionReceiverLevel).setVisibility(View.GONE);
        } else {
            (isSender ? ivIntentionSenderLevel : ivIntentionReceiverLevel).setVisibility(View.VISIBLE);
            GlideUtils.load(context, user.getLevel(), isSender ? ivIntentionSenderLevel : ivIntentionReceiverLevel);
        }

        (isSender ? tvIntentionSenderNick : tvIntentionReceiverNick).setText(user.getNick());
        (isSender ? tvIntentionSenderNick : tvIntentionReceiverNick).setTextColor(getColor(user.isVip() ? R.color.colorVip :
                R.color.colorTextAccent));
    }

    /**
     * Rebuilds the comment rows inside the bubble on each headline bind. The bubble is hidden and
     * nothing is rebuilt when the entry has no comments.
     */
    private void bindComments() {
        if (NullCheckUtils.isNullOrEmpty(getData().getComments())) {
            blIntentionBubble.setVisibility(View.GONE);
            return;
        } else {
            blIntentionBubble.setVisibility(View.VISIBLE);
        }

        // Walks the children from last to first so removeViewAt never shifts an index still to be
        // visited; only the comment-count view, matched by id, survives.
        int childCount = llIntentionCommentContainer.getChildCount();
        for (; childCount > 0; childCount--) {
            if (llIntentionCommentContainer.getChildAt(childCount - 1).getId() == tvIntentionCommentCount.getId()) {
                continue;
            }

            llIntentionCommentContainer.removeViewAt(childCount - 1);
        }

        // The "全部N条评论" footer appears only when the total count exceeds 3; with 3 or fewer it is
        // hidden.
        if (getData().getCommentCount() <= 3) {
            tvIntentionCommentCount.setVisibility(View.GONE);
        } else {
            tvIntentionCommentCount.setVisibility(View.VISIBLE);
            tvIntentionCommentCount.setText("全部" + getData().getCommentCount() + "条评论");
        }

        // Inserts comments in reverse at index 0, so the first comment ends up on top and the
        // count view stays below all of them; e.g. [c0, c1, c2] is added as c2, c1, c0.
        int i = getData().getComments().size();
        for (; i > 0; i--) {
            CommentBean comment = getData().getComments().get(i - 1);
            TextView commentView = createCommentView(comment, getData().getComments().indexOf(comment));
            llIntentionCommentContainer.addView(commentView, 0);
        }
    }

    /**
     * Shows the wish count and a liked or unliked icon from the bean; like, unlike and the like
     * click all update the bean first and then call this.
     */
    private void refreshLikeView() {
        if (null == tvIntentionLike) {
            return;
        }

        tvIntentionLike.setText(String.valueOf(getData().getWishCount()));
        Drawable likeDrawable = getDrawable(getData().isWish() ? R.drawable.ic_common_like : R.drawable.ic_common_dislike);
        tvIntentionLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
    }

    /**
     * Offsets the guideline by dp_5 only for a headline item at adapter position 0, and otherwise
     * resets it to 0. The cloned constraint set is applied back to the root.
     */
    private void updateGuideline() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(clIntentionRoot);
        if (getAdapterPosition() == 0 && getData().isHeadline()) {
            constraintSet.setGuidelineBegin(guidelineIntention.getId(), (int) getDimension(R.dimen.dp_5));
        } else {
            constraintSet.setGuidelineBegin(guidelineIntention.getId(), 0);
        }
        constraintSet.applyTo(clIntentionRoot);
    }

    private void startCountDown() {
        cancelCountDown();
        // The countdown ends 24 hours (86,400,000 ms) after the entry timestamp and is measured
        // against server time, not the device clock.
        long endTs = getData().getTimestamp() + (1000L * 60 * 60 * 24);
        long nowTs = ServerTimeSync.getServerTime();
        // The tick callback reaches the three time views only through weak references; if any of
        // them has been cleared, the timer cancels itself.
        WeakReference<TextView> hourRef = new WeakReference<>(tvIntentionHour);
        WeakReference<TextView> minRef = new WeakReference<>(tvIntentionMin);
        WeakReference<TextView> secRef = new WeakReference<>(tvIntentionSec);

        countDownTimer = new CountDownTimer(endTs - nowTs, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (null == hourRef.get() || null == minRef.get() || null == secRef.get()) {
                    cancelCountDown();
                    return;
                }

                // Splits the remaining time into h:m:s; e.g. 3,725,400 ms gives 3725 s, so 1 h,
                // (3725 % 3600) / 60 = 2 min and 3725 % 60 = 5 s, shown as "01", "02", "05".
                int totalSeconds = (int) (millisUntilFinished / 1000);
                int hours = totalSeconds / (60 * 60);
                int minutes = (totalSeconds % (60 * 60)) / 60;
                int seconds = totalSeconds % 60;

                hourRef.get().setText(String.format("%02d", hours));
                minRef.get().setText(String.format("%02d", minutes));
                secRef.get().setText(String.format("%02d", seconds));
            }

            @Override
            public void onFinish() {
                // When the countdown expires, the entry is demoted to a plain item and rebound, so
                // updateCardStyle takes the non-headline path and cancels this timer.
                getData().setHeadline(false);
                setViewData(getData());
            }
        }.start();
    }

    /**
     * Safe to call repeatedly; after the first call the field is null and later calls do nothing.
     */
    private void cancelCountDown() {
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Public entry point for owners that reset the row outside the adapter's own recycle callback.
     */
    public void recycleItem() {
        onViewRecycled();
    }

    @Override
    public void setViewData(IntentionBean data) {
        // The base class runs first; the method stops when dataIsNull reports no data, so nothing
        // below runs for an empty bind.
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }

        updateGuideline();

        bindUser(data.getSender(), true);
        bindUser(data.getReceiver(), false);

        FrescoUtil.load(sdvIntentionGift, CdnUrlUtil.resolveCdnUrl(data.getGift().getAvatar()));

        String currencyStr;
        // Any currency other than DIAMOND falls into the default branch and shows coin icon and
        // label.
        switch (data.getGift().getCurrency()) {
            default:
                tvIntentionValue.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_coin_common), null, null, null);
                currencyStr = "金币";
                break;
            case DIAMOND:
                tvIntentionValue.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.mipmap.ic_diamond_common), null, null, null);
                currencyStr = "钻石";
                break;
        }

        tvIntentionValue.setText(data.getGift().getValue() + currencyStr);
        // The "×N" multiplier appears only for two or more gifts; a single gift hides it.
        if (data.getGiftCount() > 1) {
            tvIntentionCount.setVisibility(View.VISIBLE);
            tvIntentionCount.setText("×" + data.getGiftCount());
        } else {
            tvIntentionCount.setVisibility(View.GONE);
        }
        String msg = "并对TA说：" + data.getGift().getMessage();
        // The span [0, 6) covers exactly the six-character prefix "并对TA说：", so only the prefix is
        // colored and the gift message keeps the default color.
        RichTextUtils.setRichTextVarargs(tvIntentionMsg, msg, new RichTextOptionBean(0, 6, getColor(R.color.colorTextSecondary)));
        refreshLikeView();
        tvIntentionComment.setText(String.valueOf(data.getCommentCount()));

        // A home headline turns the timestamp view into a "更多表白" link. The else branch resets
        // background, padding, drawables and color as well as text, because the same view may have
        // shown the link style in an earlier bind.
        if (data.isHome() && data.isHeadline()) {
            tvIntentionTs.setText("更多表白");
            tvIntentionTs.setBackground(getDrawable(R.drawable.bg_more_intention));

            int horizontalPadding = (int) getDimension(R.dimen.dp_8);
            int verticalPadding = (int) getDimension(R.dimen.dp_3);
            tvIntentionTs.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            tvIntentionTs.setCompoundDrawablePadding((int) getDimension(R.dimen.dp_4));
            tvIntentionTs.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.ic_more_intention), null, getDrawable(R.mipmap.ic_more_color_light), null);
            tvIntentionTs.setTextColor(getColor(R.color.colorTextAccent));
        } else {
            tvIntentionTs.setText(TimeFormatUtil.formatRelativeTime(data.getTimestamp()));
            tvIntentionTs.setBackground(null);
            tvIntentionTs.setPadding(0, 0, 0, 0);
            tvIntentionTs.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvIntentionTs.setTextColor(getColor(R.color.colorTextSecondary));
        }

        updateCardStyle();
    }

    /**
     * Idempotent: a second like changes nothing. Otherwise the count rises by one, e.g. 7 becomes
     * 8, and the wished flag is set.
     */
    public void like() {
        if (getData().isWish()) {
            // 已经点过赞了
            return;
        }

        getData().setWishCount(getData().getWishCount() + 1);
        getData().setWish(true);
        refreshLikeView();
    }

    /**
     * Mirror of like: does nothing if not wished, otherwise lowers the count by one and clears the
     * flag.
     */
    public void unlike() {
        if (!getData().isWish()) {
            // 已经取消赞了
            return;
        }

        getData().setWishCount(getData().getWishCount() - 1);
        getData().setWish(false);
        refreshLikeView();
    }

    /**
     * Forwards pause to both avatars' SVGA animations after the base class handles its own.
     */
    @Override
    public void onAnimPause() {
        super.onAnimPause();
        SvgaAnimHelper.pauseAnim(avIntentionSenderAvatar);
        SvgaAnimHelper.pauseAnim(avIntentionReceiverAvatar);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avIntentionSenderAvatar);
        SvgaAnimHelper.resumeAnim(avIntentionReceiverAvatar);
    }

    @OnClick({
            R.id.cl_intention_root,
            R.id.bl_intention_bubble,
            R.id.av_intention_sender_avatar,
            R.id.iv_intention_sender_level,
            R.id.tv_intention_sender_nick,
            R.id.av_intention_receiver_avatar,
            R.id.iv_intention_receiver_level,
            R.id.tv_intention_receiver_nick,
            R.id.tv_intention_like,
            R.id.tv_intention_comment,
            R.id.tv_intention_msg,
            R.id.ll_intention_comment_container,
            R.id.cl_intention_card,
            R.id.tv_intention_ts
    })
    public void onViewClicked(View view) {
        // Card, bubble, comment and message taps open the detail screen unless the entry is
        // already shown in detail, which stops a detail page from reopening itself.
        switch (view.getId()) {
            case R.id.cl_intention_root:
            case R.id.bl_intention_bubble:
            case R.id.ll_intention_comment_container:
            case R.id.cl_intention_card:
            case R.id.tv_intention_comment:
            case R.id.tv_intention_msg:
                if (getData().isShowDetail()) {
                    return;
                }
                Jumper.openIntentionDetail(context, getData().getIntentionId());
                if (null != listener) {
                    listener.onIntentionClick(getData().getIntentionId());
                } else {
                    Logger.wtf(TAG, "onViewClicked", "onIntentionClickListener is null");
                }
                break;
            case R.id.av_intention_sender_avatar:
            case R.id.iv_intention_sender_level:
            case R.id.tv_intention_sender_nick:
                Jumper.openUserInfo(context, getData().getSender());
                break;
            case R.id.av_intention_receiver_avatar:
            case R.id.iv_intention_receiver_level:
            case R.id.tv_intention_receiver_nick:
                Jumper.openUserInfo(context, getData().getReceiver());
                break;
            // The listener receives the state before the toggle, then the bean flips locally; e.g.
            // wished with count 5 reports true and becomes unwished with count 4.
            case R.id.tv_intention_like:
                if (null != listener) {
                    listener.onWishChanged(getData().isWish(), getData().getIntentionId());
                } else {
                    Logger.wtf(TAG, "onViewClicked", "onIntentionClickListener is null");
                }
                getData().setWishCount(getData().getWishCount() + (getData().isWish() ? -1 : 1));
                getData().setWish(!getData().isWish());
                refreshLikeView();
                break;
            // The timestamp view acts as a link only in the same home-headline case in which
            // setViewData styled it as "更多表白".
            case R.id.tv_intention_ts:
                if (getData().isHeadline() && getData().isHome()) {
                    Jumper.openIntentionListActivity(context);
                }
                break;
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();

        avIntentionSenderAvatar.reset();
        ivIntentionSenderLevel.setVisibility(View.GONE);
        tvIntentionSenderNick.setText("");
        tvIntentionSenderNick.setTextColor(getColor(R.color.colorTextSecondary));

        avIntentionReceiverAvatar.reset();
        ivIntentionReceiverLevel.setVisibility(View.GONE);
        tvIntentionReceiverNick.setText("");
        tvIntentionReceiverNick.setTextColor(getColor(R.color.colorTextSecondary));

        sdvIntentionGift.setImageResource(0);
        tvIntentionValue.setText("");
        tvIntentionValue.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvIntentionCount.setVisibility(View.GONE);

        tvIntentionMsg.setText("");
        tvIntentionLike.setText("0");
        Drawable likeDrawable = getDrawable(R.drawable.ic_common_dislike);
        tvIntentionLike.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
        tvIntentionCommentCount.setText("0");
        tvIntentionTs.setText("");

        tvIntentionSend.setVisibility(View.VISIBLE);
        tvIntentionTo.setVisibility(View.VISIBLE);
        ivIntentionWave.setVisibility(View.GONE);
        clIntentionCard.setBackground(getDrawable(R.drawable.trans_bg));
        groupIntentionHeadline.setVisibility(View.GONE);
        blIntentionBubble.setVisibility(View.GONE);
        cancelCountDown();
    }

    /**
     * Callbacks for row taps; onWishChanged gets the wished state as it was before the tap toggled
     * it.
     */
    public interface IntentionClickListener {
        void onIntentionClick(long intentionId);

        void onWishChanged(boolean originWishState, long intentionId);
    }
}
