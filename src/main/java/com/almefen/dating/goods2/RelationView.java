package com.almefen.dating.goods2;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.medium.RelationUiBean;

import java.util.List;

/**
 * List and search results both arrive through showRelationList; showDressSent is a separate
 * signal.
 */
public interface RelationView extends BaseView<RelationPresenter> {
    void showRelationList(List<RelationUiBean> list);
    void showDressSent();
    void showRelationLoadFailed();
}
