/*
 * Shows a fixed placeholder for message types the chat cannot display. The only per-message change
 * is its text colour: white for the user's own messages and the accent colour for others.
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

// 未支持的消息
public class UnsupportedMsgViewHolder extends BaseMsgViewHolder {

    public UnsupportedMsgViewHolder(@NonNull @NotNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    // 未支持
    private TextView unsupportedView;

    @Override
    protected void initView(View itemView) {
        unsupportedView = itemView.findViewById(R.id.tv_im_chat_unsupport);
    }

    @Override
    protected void loadMsgContent(MsgBean item) {
        // Unlike the other holders there is no null check here, so item must be non-null.
        unsupportedView.setTextColor(getColor(item.isSelf() ? R.color.white : R.color.colorTextAccent));
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_unsupport;
    }

}
