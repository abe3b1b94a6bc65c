/*
 * Shows a chat-room game message as wrap-content text, with one fixed leading prefix stripped.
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

public class GameMsgViewHolder extends BaseMsgViewHolder {


    TextView gameText;

    public GameMsgViewHolder(@NonNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }


    @Override
    protected void initView(View itemView) {
        gameText = itemView.findViewById(R.id.tv_room_game_msg);
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {
        if (msgBean == null) return;
        wrapContent();

        Object object = msgBean.getMsgContent();
        if (!(object instanceof String)) return;

        String text = (String) object;
        // Only a leading prefix is removed: the startsWith check makes the first match found by
        // replaceFirst the leading one, and the same text elsewhere stays. The prefix holds no
        // regex metacharacters, so replaceFirst treats it literally.
        if (text.startsWith("小管家：")) {
            text = text.replaceFirst("小管家：", "");
        }

        gameText.setText(text);
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_game;
    }

}
