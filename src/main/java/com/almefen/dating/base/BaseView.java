/*
 * Members a presenter calls on its screen. Only toast and dismissLoading are required; the list
 * and upload callbacks default to doing nothing, so a screen overrides just those it uses.
 */
package com.almefen.dating.base;

/**
 * View side of the MVP split. Fragments, activities and dialogs already carry these members.
 */
public interface BaseView<Presenter extends BasePresenter> {

    /**
     * Shows a short message; BasePresenterImpl.toastErrMsg calls it only with non-empty text.
     */
    void toast(String msg);

    void dismissLoading();

    /** List screens (BaseFragment, BaseDialogFragment, BasePopupDialog) show a failed refresh or load-more. */
    default void onListRefreshFailed(int code, String msg) {
    }

    default void onListLoadMoreFailed(int code, String msg) {
    }

    /** Upload results, by the task id the presenter's upload call returned (BaseFragment, BaseDialogFragment, BasePopupDialog). */
    default void onImageUploadSuccess(String id, String key) {
    }

    default void onImageUploadFailed(String id, String errMsg) {
    }

    default void onVideoUploadSuccess(String id, String key) {
    }

    default void onVideoUploadFailed(String id, String errMsg) {
    }

    default void onAudioUploadSuccess(String id, String key) {
    }

    default void onAudioUploadFailed(String id, String errMsg) {
    }
}
