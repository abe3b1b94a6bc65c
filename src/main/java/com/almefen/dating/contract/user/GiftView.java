/*
 * Receives the GiftListBean from either gift query for display.
 */
package com.almefen.dating.contract.user;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.GiftListBean;

public interface GiftView extends BaseView<GiftPresenter> {
    /**展示礼物列表*/
    void showGifts(GiftListBean giftListBean);
}
