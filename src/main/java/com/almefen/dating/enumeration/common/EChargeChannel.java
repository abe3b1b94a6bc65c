/*
 * Describes the two recharge payment channels. Each holds a numeric channel code plus the tab
 * title and the unselected and selected drawables used to draw its tab.
 */
package com.almefen.dating.enumeration.common;

import androidx.annotation.DrawableRes;

import com.ralnonor.shiguang.R;

public enum EChargeChannel {
    ALIPAY(2, "支付宝", R.mipmap.ic_alipay_unselect, R.mipmap.ic_alipay_selected),
    WECHAT(9, "微信支付", R.mipmap.ic_wechat_unselect, R.mipmap.ic_wechat_selected);

    /**
     * Channel codes are 2 and 9; EVipPurchaseChannel copies these values, so changing one here
     * also changes the VIP purchase codes.
     */
    private final int code;
    private final String tabTitle;
    @DrawableRes
    private final int tabUnSelectIcon;
    @DrawableRes
    private final int tabSelectedIcon;

    EChargeChannel(int code, String tabTitle,int tabUnSelectIcon,int tabSelectedIcon) {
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
