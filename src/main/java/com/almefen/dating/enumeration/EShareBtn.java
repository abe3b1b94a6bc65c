/*
 * Lists the share targets, each with a display title and a mipmap icon resource id read through
 * getTitle and getIconRes. values() returns them in declaration order, from WeChat through to
 * saving to the album.
 */
package com.almefen.dating.enumeration;

import com.ralnonor.shiguang.R;

/**
 * The buttons available for sharing
 */
public enum EShareBtn {

    WECHAT_SESSION("微信", R.mipmap.ic_share_wx),
    WECHAT_TIMELINE("微信朋友圈", R.mipmap.ic_share_wx_circle),
    QQ_SESSION("QQ", R.mipmap.ic_share_qq),
    QQ_ZONE("QQ空间", R.mipmap.ic_share_qq_zone),
    COPY_LINK("复制链接", R.mipmap.ic_share_copy_link),
    SAVE_PIC("保存到相册", R.mipmap.ic_share_save_pic),
    ;

    private String title;
    private int iconRes;

    EShareBtn(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }
}
