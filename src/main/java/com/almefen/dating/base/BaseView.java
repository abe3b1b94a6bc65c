package com.almefen.dating.base;

/**
 * View side of the MVP split. Fragments, activities and dialogs already carry these members.
 */
public interface BaseView<Presenter extends BasePresenter> {

    void toast(String msg);

    void dismissLoading();

    /** List screens (BaseFragment, BaseDialogFragment, BasePopupDialog) show a failed refresh or load-more. */
    default void onListRefreshFailed(int code, String msg) {
    }

    default void onListLoadMoreFailed(int code, String msg) {
    }
}
