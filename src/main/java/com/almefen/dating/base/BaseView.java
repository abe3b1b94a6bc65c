package com.almefen.dating.base;

/**
 * View side of the MVP split. Fragments, activities and dialogs already carry these members.
 */
public interface BaseView<Presenter extends BasePresenter> {

    void toast(String msg);

    void dismissLoading();
}
