/*
 * Renders one row of a conversation list: avatar, nick, last message, relative time, unread badge,
 * level icon and pinned marker. Taps and long presses go to a ConversationActionListener, which
 * arrives after construction through setListener and may stay null, in which case both are only
 * logged. A missing nick, time or last message is logged and its view is left unchanged, relying
 * on onViewRecycled having blanked it. Avatar animation pause and resume are handed to
 * SvgaAnimHelper.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.ConversationListBean;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.widget.component.view.AvatarView;

public class ConversationViewHolder extends BaseViewHolder<ConversationListBean> {
    @BindView(R.id.av_conversation)
    AvatarView avConversation;
    @BindView(R.id.tv_conversation_nick)
    TextView tvConversationNick;
    @BindView(R.id.tv_conversation_time)
    TextView tvConversationTime;
    @BindView(R.id.tv_conversation_last_msg)
    TextView tvConversationLastMsg;
    @BindView(R.id.tv_conversation_unread)
    TextView tvConversationUnread;
    @BindView(R.id.iv_conversation_level)
    ImageView ivConversationLevel;
    @BindView(R.id.cl_conversation_root)
    ConstraintLayout clConversationRoot;
    @BindView(R.id.iv_conversation_pinned)
    ImageView ivConversationPinned;
    /**
     * Not final: null until setListener is called, and each use checks it first.
     */
    private ConversationActionListener listener;

    public interface ConversationActionListener {
        void onItemClick(ConversationListBean data);

        void onItemLongClick(int position, String convId, boolean isPinned);
    }

    public ConversationViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_conversation);
    }

    public void setListener(ConversationActionListener m_listener) {
        listener = m_listener;
    }

    @Override
    public void setViewData(ConversationListBean data) {
        super.setViewData(data);
        if (dataIsNull()) {
            return;
        }
        avConversation.setIsSvgaPaused(isAllSvgaAnimPaused);
        avConversation.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        avConversation.setShowVipIcon(data.isVip());
        // The color is set on every bind because recycling resets it to a third color.
        tvConversationNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        if (NullCheckUtils.isNullOrEmpty(data.getNick())) {
            Logger.attention(ConversationViewHolder.class.getSimpleName(), "data.getNick is invalid");
        } else {
            tvConversationNick.setText(data.getNick());
        }
        // A zero or negative timestamp counts as invalid and leaves the time text as it was.
        if (data.getTime() <= 0) {
            Logger.attention(ConversationViewHolder.class.getSimpleName(), "data.getTime is invalid");
        } else {
            tvConversationTime.setText(TimeFormatUtil.formatRelativeTime(data.getTime()));
        }
        if (NullCheckUtils.isNullOrEmpty(data.getLastMsg())) {
            Logger.attention(ConversationViewHolder.class.getSimpleName(), "data.getLastMsg is invalid");
        } else {
            tvConversationLastMsg.setText(data.getLastMsg());
        }
        if (data.getUnread() <= 0) {
            tvConversationUnread.setVisibility(View.GONE);
        } else {
            tvConversationUnread.setVisibility(View.VISIBLE);
            // Caps the badge text: an unread count of 7 shows "7" and 150 shows "99+"; counts of
            // zero or less hide the badge above.
            String unreadCount = data.getUnread() > 99 ? "99+" : String.valueOf(data.getUnread());
            tvConversationUnread.setText(unreadCount);
        }
        if (NullCheckUtils.isNullOrEmpty(data.getLevel())) {
            ivConversationLevel.setVisibility(View.GONE);
        } else {
            ivConversationLevel.setVisibility(View.VISIBLE);
            // The level string is handed to Glide as an image source; the icon is hidden when the
            // string is empty.
            GlideUtils.load(context, data.getLevel(), ivConversationLevel);
        }

        // A fresh listener is set on each bind. It captures this bind's convId and pinned flag but
        // reads the adapter position when the press happens.
        clConversationRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onItemLongClick(getAdapterPosition(), data.getConvId(), data.isPinned());
                } else {
                    Logger.attention(TAG, "onMsgClickListener is null");
                }
                // Returns true only when a listener got the event, so without one the long press
                // is not consumed.
                return listener != null;
            }
        });

        ivConversationPinned.setVisibility(data.isPinned() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAnimPause() {
        // Pauses the avatar's SVGA animation; onAnimResume resumes it.
        SvgaAnimHelper.pauseAnim(avConversation);
    }

    @Override
    public void onAnimResume() {
        SvgaAnimHelper.resumeAnim(avConversation);
    }

    @OnClick({R.id.av_conversation, R.id.cl_conversation_root})
    public void onViewClicked(View view) {
        // Avatar and root taps both pass the whole bean, read at tap time, to onItemClick.
        if (listener != null) {
            listener.onItemClick(getData());
        } else {
            Logger.attention(TAG, "onMsgClickListener is null");
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resets every view to an empty or hidden state so a reused row shows nothing stale before
        // its next bind. This matters because setViewData skips fields it judges invalid.
        avConversation.reset();
        tvConversationNick.setText("");
        tvConversationNick.setTextColor(ContextCompat.getColor(context, R.color.colorTextMiddle));
        tvConversationUnread.setVisibility(View.GONE);
        tvConversationLastMsg.setText("");
        tvConversationTime.setText("");
        ivConversationLevel.setImageResource(0);
        ivConversationLevel.setVisibility(View.GONE);
        ivConversationPinned.setVisibility(View.GONE);
    }
}
