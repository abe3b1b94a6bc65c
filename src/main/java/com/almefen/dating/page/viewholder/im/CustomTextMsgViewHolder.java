/*
 * Displays a custom text message. When the message carries a link, tapping the content area opens
 * that link through SchemeHandler.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MyCustomTextBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.util.helper.SchemeHandler;

import org.jetbrains.annotations.NotNull;

public class CustomTextMsgViewHolder extends BaseMsgViewHolder {

    private TextView contentText;

    public CustomTextMsgViewHolder(@NonNull @NotNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    @Override
    protected void initView(View itemView) {
        contentText = itemView.findViewById(R.id.tv_msg_content_custom_text);
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {
        if (msgBean == null) return;

        Object object = msgBean.getMsgContent();
        // Content of any other type leaves the text and the click listener as they were.
        if (!(object instanceof MyCustomTextBean)) return;

        MyCustomTextBean customTextBean = (MyCustomTextBean) object;

        contentText.setText(customTextBean.getContent());

        // The listener is cleared when there is no link, because the container belongs to a reused
        // holder and would otherwise keep opening the link of a message bound earlier. An empty
        // link counts as none.
        if (!NullCheckUtils.isNullOrEmpty(customTextBean.getLink())) {
            flImContainer.setOnClickListener(v -> SchemeHandler.INSTANCE.handleUrl(context, customTextBean.getLink()));
        } else {
            flImContainer.setOnClickListener(null);
        }
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_custom_text;
    }
}
