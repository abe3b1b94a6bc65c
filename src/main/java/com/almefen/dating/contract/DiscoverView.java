/*
 * Declares the view callback that receives a whole DiscoverDataBean, the same type the model
 * delivers.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.home.DiscoverDataBean;

public interface DiscoverView extends BaseView<DiscoverPresenter> {
    void showDiscoverData(DiscoverDataBean dataBean);
}
