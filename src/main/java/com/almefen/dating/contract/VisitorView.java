/*
 * Declares the view callback that receives the visitor list as a List of VisitorUserBean.
 */
package com.almefen.dating.contract;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.user.VisitorUserBean;

import java.util.List;

public interface VisitorView extends BaseView<VisitorPresenter> {
    void showVisitorList(List<VisitorUserBean> list);
}
