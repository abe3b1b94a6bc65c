/*
 * Binds each IM chat bubble style to a drawable resource. Bubbles split into the other party's
 * side (left), your own side (right), small-picture system notices and group-room messages, and
 * getBubbleId hands back the resource for display.
 */
package com.almefen.dating.enumeration.im;

import androidx.annotation.DrawableRes;

import com.ralnonor.shiguang.R;

public enum EImBubble {
    /**
     * 对方-男
     */
    BUBBLE_LEFT_MALE(R.drawable.bg_im_bubble_c2c_male_left),
    /**
     * 对方-女
     */
    BUBBLE_LEFT_FEMALE(R.drawable.bg_im_bubble_c2c_female_left),
    /**
     * 对方-默认
     */
    BUBBLE_LEFT_DEFAULT(R.drawable.bg_im_bubble_c2c_default_left),
    /**
     * 自己-男
     */
    BUBBLE_RIGHT_MALE(R.drawable.bg_im_bubble_c2c_male_right),
    /**
     * 自己-女
     */
    BUBBLE_RIGHT_FEMALE(R.drawable.bg_im_bubble_c2c_female_right),
    /**
     * 自己-默认
     */
    BUBBLE_RIGHT_DEFAULT(R.drawable.bg_im_bubble_c2c_male_right),


    /**
     * 小图系统通知
     */
    BUBBLE_SMALL_PIC_SYS_NOTICE_LEFT(R.drawable.bg_im_bubble_small_pic_notice_left),
    /**
     * Right-side counterpart of the small-picture system notice bubble.
     */
    BUBBLE_SMALL_PIC_SYS_NOTICE_RIGHT(R.drawable.bg_im_bubble_small_pic_notice_right),


    /**
     * 群消息
     */
    BUBBLE_CHAT_ROOM_DEFAULT(R.drawable.bg_im_bubble_group_message),
    /**
     * Group announcements use their own drawable, distinct from ordinary group messages.
     */
    BUBBLE_CHAT_ROOM_ANNOUNCE(R.drawable.bg_im_bubble_group_announce);

    /**
     * Annotated so lint flags any non-drawable resource id passed in.
     */
    @DrawableRes
    private final int bubbleId;

    EImBubble(int resId) {
        this.bubbleId = resId;
    }

    public int getBubbleId() {
        return bubbleId;
    }
}
