/*
 * Renders a one-line system tip: an icon loaded through GlideUtils, a content text and an optional
 * tap link. Unlike the notice holders it takes no action listener and hides no view. Instead,
 * onViewRecycled clears the icon and text so a reused holder starts blank.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgSysTipBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

/**
 * 系统提示
 *
 */
public class SysTipViewHolder extends BaseMsgViewHolder {

    public SysTipViewHolder(@NonNull ViewGroup parent) {
        super(parent);
    }

    // 图标
    private ImageView iconView;

    // 内容
    private TextView contentView;

    @Override
    protected void initView(View itemView) {
        iconView = itemView.findViewById(R.id.iv_tip_icon);
        contentView = itemView.findViewById(R.id.tv_tip_content);
    }

    @Override
    protected void loadMsgContent(MsgBean item) {
        // Null items and contents that are not a MsgSysTipBean return early.
        if (item == null)
            return;
        Object o = item.getMsgContent();
        if (!(o instanceof MsgSysTipBean))
            return;
        MsgSysTipBean content = (MsgSysTipBean) o;

        // The icon and content are set without an empty check, unlike the link below.
        GlideUtils.loadImage(context, content.getIcon(), iconView);
        contentView.setText(content.getContent());

        // 点击事件
        String link = content.getLink();
        if (link != null && !link.isEmpty()) {
            // A null listener when there is no link stops a reused holder from opening a previous
            // tip's link.
            flImContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeHandler.INSTANCE.handleUrl(context, link);
                }
            });
        } else {
            flImContainer.setOnClickListener(null);
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        // Resource id 0 leaves the ImageView with no drawable.
        iconView.setImageResource(0);
        contentView.setText("");
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_sys_tip;
    }

}
