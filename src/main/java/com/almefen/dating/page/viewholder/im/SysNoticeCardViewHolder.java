/*
 * Renders a system notice as a card: an optional banner image, title, body text, a button with
 * divider, and an optional tap link. loadMsgContent uses the views cached by initView and takes
 * the card width from calculateMaxWidth. It derives the banner height from that width and, for one
 * UI type, sets the side margins to match it. Each optional part is shown or hidden on every bind,
 * so a reused holder keeps nothing from an earlier message.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.ralnonor.shiguang.R;
import com.luck.picture.lib.tools.ScreenUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.bean.im.MsgSysNoticeBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.enumeration.im.EMsgUiType;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.SchemeHandler;

import org.jetbrains.annotations.NotNull;

/**
 * 卡片系统通知
 *
 */
public class SysNoticeCardViewHolder extends BaseMsgViewHolder {

    public SysNoticeCardViewHolder(@NonNull @NotNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    // 图片
    private ImageView imageView;

    // 标题
    private TextView titleView;

    // 内容
    private TextView contentView;

    // 分隔符
    private ImageView dividerView;

    // 按钮
    private TextView buttonView;

    private CardView cardView;

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_sys_notice_image);
        titleView = itemView.findViewById(R.id.tv_sys_notice_title);
        contentView = itemView.findViewById(R.id.tv_sys_notice_content);
        dividerView = itemView.findViewById(R.id.iv_sys_notice_divider);
        buttonView = itemView.findViewById(R.id.tv_sys_notice_btn);
        // The root must be a CardView in the layout, or this cast throws.
        cardView = (CardView) itemView.findViewById(R.id.cardView_sys_notice_root);
    }

    @Override
    protected void loadMsgContent(MsgBean item) {
        // Null items and contents that are not a MsgSysNoticeBean return early, leaving the views
        // as they were.
        if (item == null)
            return;
        Object o = item.getMsgContent();
        if (!(o instanceof MsgSysNoticeBean))
            return;
        MsgSysNoticeBean content = (MsgSysNoticeBean) o;

        // 设置父容器宽度
        int maxWidth = calculateMaxWidth();
        // Zero means there is no data, no UI type, or a type other than the two big-picture ones;
        // the bind then stops before any view changes.
        if (maxWidth == 0) {
            Logger.wtf("maxWidth = 0");
            return;
        }
        fillParent();

        // The bubble is loaded only when there is no image.
        if (NullCheckUtils.isNullOrEmpty(content.getImage())) {
            loadBubble();
        } else {
            hideBubble();
        }
        if (EMsgUiType.HIDE_SENDER_BIG_PIC.equals(item.getUiType())) {
            // The cast requires LinearLayout.LayoutParams; 12dp on each side matches the 24dp that
            // calculateMaxWidth subtracts for this type.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flImContainer.getLayoutParams();
            layoutParams.leftMargin = ScreenUtils.dip2px(context, 12);
            layoutParams.rightMargin = ScreenUtils.dip2px(context, 12);
            flImContainer.setLayoutParams(layoutParams);
        }

        // 图片
        String image = content.getImage();
        if (image != null && !image.isEmpty()) {
            imageView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams imageViewParams = imageView.getLayoutParams();
            // 固定图片比例
            imageViewParams.height = (int) (maxWidth / 2.789);
            imageView.setLayoutParams(imageViewParams);
            Glide.with(context)
                    .load(GlideUtils.resolveUrl(image))
                    .into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // 底部按钮
        String button = content.getButton();
        if (button != null && !button.isEmpty()) {
            dividerView.setVisibility(View.VISIBLE);
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(button);
        } else {
            dividerView.setVisibility(View.GONE);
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
            // at that time; the null listener below stops a reused holder from opening an older
            // link.
            flImContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SchemeHandler.INSTANCE.handleUrl(context, link);
                }
            });
        } else {
            flImContainer.setOnClickListener(null);
        }

        // 无背景气泡
        cardView.setCardBackgroundColor(getColor((isRoomTheme || NullCheckUtils.isNullOrEmpty(content.getImage())) ? R.color.transparent : R.color.colorBackgroundSysNoticeCard));
    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_sys_notice;
    }

    /**
     * Gives the card width in pixels: screen width minus 120dp for SHOW_SENDER_BIG_PIC or minus
     * 24dp for HIDE_SENDER_BIG_PIC, e.g. 1080 - 360 = 720 for the first at density 3. It reads
     * getData(), not the item passed to loadMsgContent.
     */
    protected int calculateMaxWidth() {
        if (getData() == null) {
            return 0;
        }
        // This is checked before the switch because switching on a null enum throws
        // NullPointerException.
        if (getData().getUiType() == null) {
            return 0;
        }
        int maxWidth = 0;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        switch (getData().getUiType()) {
            case SHOW_SENDER_BIG_PIC:
                maxWidth = screenWidth - ScreenUtils.dip2px(context, 120);
                break;
            case HIDE_SENDER_BIG_PIC:
                maxWidth = screenWidth - ScreenUtils.dip2px(context, 24);
                break;
        }
        return maxWidth;
    }

}
