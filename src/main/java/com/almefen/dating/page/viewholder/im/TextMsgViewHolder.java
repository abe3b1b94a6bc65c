/*
 * Renders a plain text chat message whose content must be a String. The colour and size depend on
 * isRoomTheme. Outside the room theme the text goes through EmojiUtils after wrapContent; in the
 * room theme it gets padding and is passed to loadUserExtraInfo.
 */
package com.almefen.dating.page.viewholder.im;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.util.im.EmojiUtils;

/**
 * 文本消息
 *
 */
public class TextMsgViewHolder extends BaseMsgViewHolder {

    public TextMsgViewHolder(@NonNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    private TextView contentView;

    @Override
    protected void initView(View itemView) {
        contentView = itemView.findViewById(R.id.tv_msg_content_text);
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {
        if (msgBean == null)
            return;
        Object o = msgBean.getMsgContent();
        // Any other content type is logged and the bind stops with the view unchanged.
        if (!(o instanceof String)) {
            Logger.wtf("o is not instanceof String");
            return;
        }
        String s = (String) o;

        contentView.setTextColor(getColor(isRoomTheme ? R.color.white : R.color.colorTextChat));
        // The size is given in raw pixel units, so the value from getDimension is applied without
        // further scaling.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(isRoomTheme ? R.dimen.sp_13 : R.dimen.sp_14));

        if (!isRoomTheme) {
            wrapContent();
            EmojiUtils.getInstance().setEmojiText(contentView, s, false);
        } else {
            // This gives 8dp of horizontal and 4dp of vertical padding; at density 3 that is 24px
            // and 12px.
            int padding = DensityUtils.dp2px(8f);
            contentView.setPadding(padding, padding / 2, padding, padding / 2);
            loadUserExtraInfo(contentView, s);
        }
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_text;
    }

}
