/*
 * Shows a chat-room announcement message. It binds one text view, stretches the content to fill
 * its parent, and puts the message content in that text view when the content is a String.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.dialog.MsgActionDialog;

import org.jetbrains.annotations.NotNull;

public class AnnounceMsgViewHolder extends BaseMsgViewHolder{

    private TextView announceText;

    public AnnounceMsgViewHolder(@NonNull @NotNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    @Override
    protected void initView(View itemView) {
        announceText = itemView.findViewById(R.id.tv_room_announce);
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {
        if(msgBean == null) return;
        // fillParent runs before the type check, so a message whose content is not a String still
        // gets the full-width layout, but its text view is not updated.
        fillParent();
        Object object = msgBean.getMsgContent();
        if (!(object instanceof String)) return;

        String hitsoryAnnounce = (String) object;

        announceText.setText(hitsoryAnnounce);
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_chatroom_announce;
    }

}
