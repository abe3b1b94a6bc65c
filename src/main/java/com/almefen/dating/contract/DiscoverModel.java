/*
 * Declares the paged data source for discover data: page and pageSize go in, and a
 * DiscoverDataBean comes back through the handler.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.home.DiscoverDataBean;

public interface DiscoverModel extends BaseModelInterface {
    void getDiscoverData(int page, int pageSize, BaseDataHandler<DiscoverDataBean, ?> dataHandler);
}
