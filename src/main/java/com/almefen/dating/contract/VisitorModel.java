package com.almefen.dating.contract;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.user.VisitorUserBean;

import java.util.List;

public interface VisitorModel extends BaseModelInterface {
    /**
     * Pages are addressed by count and page, in that order.
     */
    void getVisitorList(int count, int page, BaseDataHandler<List<VisitorUserBean>, ?> dataHandler);
}
