/*
 * Renders a system notice in its small-picture layout: an optional rounded image, title, body
 * text, a button label and an optional tap link. Unlike the card holder it computes no width and
 * has no divider, bubble choice or background colour. It calls fillParent and then shows or hides
 * each optional part on every bind, so a reused holder keeps nothing from an earlier message. The
 * views cached in initView must be set before loadMsgContent runs.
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
import com.almefen.dating.bean.im.MsgSysNoticeBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

/**
 * 小图系统通知
 *
 */
public class SysNoticeSmallPicViewHolder extends BaseMsgViewHolder {

    public SysNoticeSmallPicViewHolder(@NonNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    // 图片
    private ImageView imageView;

    // 标题
    private TextView titleView;

    // 内容
    private TextView contentView;

    // 按钮
    private TextView buttonView;

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_sys_notice_image);
        titleView = itemView.findViewById(R.id.tv_sys_notice_title);
        contentView = itemView.findViewById(R.id.tv_sys_notice_content);
        buttonView = itemView.findViewById(R.id.tv_sys_notice_btn);
    }

    @Override
    protected void loadMsgContent(MsgBean item) {
        // Null items and contents that are not a MsgSysNoticeBean return early, leaving the views
        // unchanged.
        if (item == null)
            return;
        Object o = item.getMsgContent();
        if (!(o instanceof MsgSysNoticeBean))
            return;
        MsgSysNoticeBean content = (MsgSysNoticeBean) o;

        // 设置父容器宽度
        fillParent();

        // 图片
        String image = content.getImage();
        if (image != null && !image.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            // The corner radius is the dp_6 dimension as converted to pixels by
            // Resources.getDimension.
            GlideUtils.loadRounded(context, image, imageView, context.getResources().getDimension(R.dimen.dp_6));
        } else {
            imageView.setVisibility(View.GONE);
        }

        // 底部按钮
        String button = content.getButton();
        if (button != null && !button.isEmpty()) {
            // Unlike the card layout, there is no divider to toggle with the button.
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(button);
        } else {
            buttonView.setVisibility(View.GONE);
        }

        // 标题和内容
        String title = content.getTitle();
        String text = content.getText();
        if (text != null && !text.isEmpty()) {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(text);
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (title != null && !title.isEmpty()) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // 点击事件
        String link = content.getLink();
        if (link != null && !link.isEmpty()) {
            // The listener captures the local link, so a tap opens the link of the message bound
            // at that time; the null listener in the else branch stops a reused holder from
            // opening an older one.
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
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_sys_notice_small_pic;
    }

}
