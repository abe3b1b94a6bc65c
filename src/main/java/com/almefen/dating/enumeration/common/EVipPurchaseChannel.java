/*
 * Lists the ways to pay for VIP, each with a channel code, tab title and two tab drawables,
 * mirroring EChargeChannel but adding a diamond-balance option.
 */
package com.almefen.dating.enumeration.common;

import androidx.annotation.DrawableRes;

import com.ralnonor.shiguang.R;

/**
 * 购买VIP渠道
 */
public enum EVipPurchaseChannel {
    /**
     * Code -1 keeps diamond payment apart from the charge channel codes 2 and 9.
     */
    DIAMOND(-1, "钻石支付", R.mipmap.ic_diamond_unselect, R.mipmap.ic_diamond_selected),
    /**
     * Reading EChargeChannel here initializes that enum first, so ALIPAY_APP gets 2 and WECHAT_APP
     * gets 9, keeping both enums in step.
     */
    ALIPAY_APP(EChargeChannel.ALIPAY.getCode(), "支付宝", R.mipmap.ic_alipay_unselect, R.mipmap.ic_alipay_selected),
    WECHAT_APP(EChargeChannel.WECHAT.getCode(), "微信支付", R.mipmap.ic_wechat_unselect, R.mipmap.ic_wechat_selected);

    private final int code;
    private final String tabTitle;
    @DrawableRes
    private final int tabUnSelectIcon;
    @DrawableRes
    private final int tabSelectedIcon;

    EVipPurchaseChannel(int code, String tabTitle,int tabUnSelectIcon,int tabSelectedIcon) {
        this.code = code;
        this.tabTitle = tabTitle;
        this.tabUnSelectIcon = tabUnSelectIcon;
        this.tabSelectedIcon = tabSelectedIcon;
    }

    public int getCode() {
        return code;
    }

    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public int getTabUnSelectIcon() {
        return tabUnSelectIcon;
    }
}
