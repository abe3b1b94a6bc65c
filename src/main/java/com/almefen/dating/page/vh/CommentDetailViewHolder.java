/*
 * Shows one comment row in a comment-detail list and turns taps on it into reply, profile or
 * delete actions. setViewData builds the header from the bean as one string plus a list of span
 * options handed to RichTextUtils. The header is either the author's nick alone or "author 回复
 * other", so every span offset must match the joined text exactly. Click handlers and dialog
 * callbacks read getData() when they fire, so they act on whatever bean is bound at that moment.
 * Reply and delete go out through the optional CommentActionListener, profile taps go straight to
 * Jumper, and animation pause and resume are passed on to the avatar.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.SvgaAnimHelper;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 评论详情
 */
public class CommentDetailViewHolder extends BaseViewHolder<CommentBean> {

    private final CommentActionListener listener;

    /**
     * onReply fires for a root tap on someone else's comment; onDelete fires only after the delete
     * menu item and then the confirm dialog.
     */
    public interface CommentActionListener {
        void onReply(CommentBean actionReplyBean);

        void onDelete(CommentBean actionDeleteBean, int position);
    }

    @BindView(R.id.av_comment_avatar)
    AvatarView avCommentAvatar;
    @BindView(R.id.tv_comment_nick)
    TextView tvCommentNick;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.iv_comment_more)
    ImageView ivCommentMore;

    /**
     * m_listener may be null. Clicks then only log, delete confirmation included.
     */
    public CommentDetailViewHolder(@NonNull ViewGroup parent, CommentActionListener m_listener) {
        super(parent, R.layout.item_comment_detail);
        listener = m_listener;
    }

    @Override
    public void setViewData(CommentBean data) {
        super.setViewData(data);
        // With no bean the method returns before touching any view, so the row keeps what it last
        // showed.
        if (dataIsNull()) {
            return;
        }
        // Starts the avatar in the list's current paused state so a row bound during a pause stays
        // still.
        avCommentAvatar.setIsSvgaPaused(isAllSvgaAnimPaused);
        avCommentAvatar.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        // 处理：回复内容
        boolean isReply = data.getReply() != null && !NullCheckUtils.isNullOrEmpty(data.getReply().getUserId());
        String nick = data.getNick();
        String level = data.getLevel();
        boolean isVip = data.isVip();
        List<RichTextOptionBean> optionList = new ArrayList<>();
        int vipColor = R.color.colorVip;
        if (!isReply) {
            // The trailing space falls inside the clickable span and the level is anchored after
            // it: "Ann" becomes "Ann ", with the span from 0 to 4 and the level at 4.
            nick += " ";
            optionList.add(new RichTextOptionBean(0, nick.length(), getColor(isVip ? vipColor : R.color.colorTextSecondary), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the bean at click time, so a recycled row opens the profile of its
                    // current comment.
                    Jumper.openUserInfo(context, getData().getUserId(), getData().getNick(), getData().isVip());
                }
            }));
            // 拼接 等级
            if (!NullCheckUtils.isNullOrEmpty(level)) {
                optionList.add(new RichTextOptionBean(nick.length(), level));
            }
        } else {
            String anotherNick = data.getReply().getNick() + " ";
            String anotherNickLevel = data.getReply().getLevel();
            boolean isAnotherVip = data.getReply().isVip();
            // 拼接：作者 + 等级（如果存在）
            String authorNick = nick + (NullCheckUtils.isNullOrEmpty(level) ? "" : " ");
            int replyPosition;
            // 拼接：回复
            if (NullCheckUtils.isNullOrEmpty(level)) {
                nick = authorNick + " 回复 " + anotherNick;
                replyPosition = 4;
            } else {
                nick = authorNick + "回复 " + anotherNick;
                replyPosition = 3;
            }
            optionList.add(new RichTextOptionBean(0, authorNick.length(), getColor(isVip ? vipColor : R.color.colorTextSecondary), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jumper.openUserInfo(context, getData().getUserId(), getData().getNick(), getData().isVip());
                }
            }));
            // Its end bound is the full text length, so this span covers the other nick and its
            // trailing space.
            optionList.add(new RichTextOptionBean(authorNick.length() + replyPosition, nick.length(), getColor(isAnotherVip ? vipColor : R.color.colorTextSecondary), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jumper.openUserInfo(context, getData().getReply().getUserId(), getData().getReply().getNick(), getData().getReply().isVip());
                }
            }));
            // 拼接 等级
            if (!NullCheckUtils.isNullOrEmpty(level)) {
                // The author's level sits in the space slot at the end of authorNick; the other
                // user's level goes at the end of the whole text.
                optionList.add(new RichTextOptionBean(authorNick.length(), level));
            }
            if (!NullCheckUtils.isNullOrEmpty(anotherNickLevel)) {
                optionList.add(new RichTextOptionBean(nick.length(), anotherNickLevel));
            }
        }
        RichTextUtils.setRichTextList(tvCommentNick, nick, optionList);
        tvCommentContent.setText(data.getContent());
        tvCommentTime.setText(TimeFormatUtil.formatRelativeTime(data.getTimestamp()));

        // Only the owner sees the more button, and onViewClicked rechecks isOwner before opening
        // the menu.
        if (data.isOwner()) {
            ivCommentMore.setVisibility(View.VISIBLE);
        } else {
            ivCommentMore.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.av_comment_avatar, R.id.cl_comment_root, R.id.iv_comment_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_comment_root:
                if (getData() == null) {
                    Logger.wtf("CommentDetailViewHolder", "onViewClicked", "getData 数据不合法3");
                    return;
                } else if (UserInfoManager.getInstance().getUserId().equals(getData().getUserId())) {
                    Toaster.showShortToast("不能回复自己哟~");
                    return;
                }
                if (listener != null) {
                    listener.onReply(getData());
                } else {
                    Logger.wtf("CommentDetailViewHolder", "onViewClicked", "listener is null");
                }
                break;
            case R.id.av_comment_avatar:
            case R.id.tv_comment_nick:
                if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getUserId())) {
                    Logger.wtf("CommentDetailViewHolder", "onViewClicked", "getData 数据不合法1");
                    return;
                }
                // Opens the profile directly, without the listener, once the bean has a non-empty
                // user ID.
                Jumper.openUserInfo(context, getData().getUserId(), getData().getNick(), getData().isVip());
                break;
            case R.id.iv_comment_more:
                if (getData() == null || !getData().isOwner()) {
                    return;
                }
                showActionMenu();
                break;
        }
    }

    /**
     * The sheet holds only the delete entry, so delete is always at menu position 0.
     */
    private void showActionMenu() {
        List<EMenuItem> itemList = new ArrayList<>();
        itemList.add(EMenuItem.MENU_ITEM_DELETE);
        ActionSheetMenuDialog.MenuItemBean menuItemBean = new ActionSheetMenuDialog.MenuItemBean();
        menuItemBean.setTitle("请选择操作");
        menuItemBean.setMenuItems(itemList);

        ActionSheetMenuDialog menuDialog = new ActionSheetMenuDialog(context, menuItemBean);
        menuDialog.setItemClickListener(new ActionSheetMenuDialog.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, EMenuItem menuResId) {
                confirmDelete(position);
            }
        });
        menuDialog.showPopupWindow();
    }

    private void confirmDelete(int position) {
        // Only position 0 is handled; any other position does nothing.
        switch (position) {
            case 0:
                new BaseMessageDialog(context, "确定删除吗？", "删除后将无法恢复。", "取消", "删除", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The bean and adapter position are read when the delete button is
                            // tapped, not when the menu was opened.
                            listener.onDelete(getData(), getAdapterPosition());
                        } else {
                            Logger.wtf("CommentDetailViewHolder", "confirmDelete", "listener is null");
                        }
                    }
                }).showPopupWindow();
                break;
        }
    }

    @Override
    public void onAnimPause() {
        super.onAnimPause();
        // Pauses the avatar's SVGA animation after the base pause; onAnimResume mirrors this.
        SvgaAnimHelper.pauseAnim(avCommentAvatar);
    }

    @Override
    public void onAnimResume() {
        super.onAnimResume();
        SvgaAnimHelper.resumeAnim(avCommentAvatar);
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Blanks the avatar and texts so a reused row shows nothing stale before its next bind;
        // setViewData sets the more button's visibility again.
        avCommentAvatar.reset();
        tvCommentTime.setText("");
        tvCommentNick.setText("");
        tvCommentContent.setText("");
    }
}
