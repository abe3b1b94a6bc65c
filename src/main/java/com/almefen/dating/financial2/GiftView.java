/*
 * Declares the view callback that receives the gifts as a List of GiftItemBean.
 */
package com.almefen.dating.financial2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.gift.GiftItemBean;

import java.util.List;

public interface GiftView extends BaseView<GiftPresenter> {
    void showGiftList(List<GiftItemBean> gifts);
}
