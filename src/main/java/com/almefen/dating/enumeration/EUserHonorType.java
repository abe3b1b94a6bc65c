/*
 * Honor sections of a user profile: each carries a title, an empty-state message, an icon drawable
 * and a flag read by isShowBtn. Only RIDE and GIFT_RECEIVED set the flag to true, and
 * GIFT_RECEIVED and GIFT_SEND share the same gift icon.
 */
package com.almefen.dating.enumeration;

import com.ralnonor.shiguang.R;

public enum EUserHonorType {

    MEDAL("勋章", "暂时还没有勋章", R.drawable.ic_honor_medal, false),
    RIDE("座驾", "暂时还没有座驾", R.drawable.ic_honor_ride, true),
    GIFT_RECEIVED("收到的礼物", "暂时还没有收到的礼物", R.drawable.ic_honor_gift, true),
    GIFT_SEND("送出的礼物", "暂时还没有送出的礼物", R.drawable.ic_honor_gift, false),
    ;

    private String title;

    private String desc;

    private int icon;

    private boolean isShowBtn;

    public String getDesc() {
        return desc;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowBtn() {
        return isShowBtn;
    }

    EUserHonorType(String title, String desc, int icon, boolean isShowBtn) {
        this.title = title;
        this.desc = desc;
        this.icon = icon;
        this.isShowBtn = isShowBtn;
    }
}
