/*
 * Renders a chat message list: onCreateViewHolder maps each message type to its holder and sends
 * every unmatched type to UnsupportedMsgViewHolder, never to the base adapter. The image and
 * action listeners are passed into holders at creation, so their setters must run before rows
 * appear; each holder receives the value current at that moment. indexOfMessage and refreshMessage
 * let a caller replace one message's row in place after it changes.
 */
package com.almefen.dating.adapter.im;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.im.OnImageClickListener;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.page.viewholder.im.AnnounceMsgViewHolder;
import com.almefen.dating.page.viewholder.im.AudioMsgViewHolder;
import com.almefen.dating.page.viewholder.im.CustomTextMsgViewHolder;
import com.almefen.dating.page.viewholder.im.FaceMsgViewHolder;
import com.almefen.dating.page.viewholder.im.GameMsgViewHolder;
import com.almefen.dating.page.viewholder.im.ImageMsgViewHolder;
import com.almefen.dating.page.viewholder.im.SysNoticeCardViewHolder;
import com.almefen.dating.page.viewholder.im.SysNoticeSmallPicViewHolder;
import com.almefen.dating.page.viewholder.im.SysTipViewHolder;
import com.almefen.dating.page.viewholder.im.TextMsgViewHolder;
import com.almefen.dating.page.viewholder.im.UnsupportedMsgViewHolder;
import com.almefen.dating.util.im.MsgUtils;

public class IMMessageAdapter extends BaseMultiListAdapter {

    private OnImageClickListener imageClickListener;
    private MsgActionDialog.MsgActionClickListener actionDialog;

    public IMMessageAdapter(Context context, RecyclerView rvMsgList) {

        super(context, rvMsgList);
    }

    /**
     * msg must be non-null, because its equals method is called on each row's data. Returns the
     * index of the first row whose data equals msg, or -1 for an empty list or no match.
     */
    public int indexOfMessage(MsgBean msg) {
        if (NullCheckUtils.isNullOrEmpty(dataWrapperList)) {
            return -1;
        }
        MultiListItemDataWrapper wrapper = null;
        for (MultiListItemDataWrapper current : dataWrapperList) {
            if (msg.equals(current.getData())) {
                wrapper = current;
                break;
            }
        }
        if (wrapper == null) {
            return -1;
        }
        return dataWrapperList.indexOf(wrapper);
    }

    /**
     * Rebuilds the wrapper with the holder type MsgUtils derives from the current message, so a
     * message whose kind changed gets the matching holder; when the message is not in the list, -1
     * is passed on to refreshPosition.
     */
    public void refreshMessage(MsgBean msg) {
        refreshPosition(
                indexOfMessage(msg),
                new MultiListItemDataWrapper(
                        MsgUtils.getViewHolderType(msg),
                        msg
                )
        );
    }

    /**
     * 设置消息图片点击
     *
     * @param listener 回调监听
     */
    public void setImageClickListener(OnImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setActionDialog(MsgActionDialog.MsgActionClickListener listener) {
        this.actionDialog = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {
        // itemType must be a valid ViewHolderDictionary ordinal; larger values throw before the
        // fallback below is reached.
        ViewHolderDictionary itemTypeEnum = ViewHolderDictionary.values()[itemType];

        switch (itemTypeEnum) {
            case IM_MSG_TEXT:
                return new TextMsgViewHolder(parent, actionDialog);

            case IM_MSG_IMAGE:
                return new ImageMsgViewHolder(parent, imageClickListener, actionDialog);

            case IM_MSG_SOUND:
                return new AudioMsgViewHolder(parent, actionDialog);

            case IM_MSG_SYS_NOTICE:
                return new SysNoticeCardViewHolder(parent, actionDialog);

            case IM_MSG_SYS_TIP:
                // The system tip holder is the only one here built without the action listener.
                return new SysTipViewHolder(parent);

            case IM_MSG_SYS_NOTICE_SMALL_PIC:
                return new SysNoticeSmallPicViewHolder(parent, actionDialog);

            case IM_MSG_CUSTOM_TXT:
                return new CustomTextMsgViewHolder(parent, actionDialog);

            case IM_MSG_CHATROOM_ANNOUNCE:
                return new AnnounceMsgViewHolder(parent, actionDialog);

            case IM_MSG_CUSTOM_FACE:
                return new FaceMsgViewHolder(parent, actionDialog);

            case IM_MSG_GAME:
                return new GameMsgViewHolder(parent, actionDialog);

            default:
                break;
        }

        // Reached by every dictionary value without a case above, so unknown message kinds still
        // get a row.
        return new UnsupportedMsgViewHolder(parent, actionDialog);
    }
}
