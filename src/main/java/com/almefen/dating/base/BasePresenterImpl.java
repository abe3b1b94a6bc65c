package com.almefen.dating.base;

/**
 * Presenter base holding its view and model. Lifecycle hooks do nothing unless overridden.
 */
public abstract class BasePresenterImpl<View extends BaseView, Model> implements BasePresenter {

    protected View view;
    protected Model model;

    public BasePresenterImpl(View view) {
        this.view = view;
    }

    /** Binds (or rebinds) the view. */
    public void bind(View view) {
        this.view = view;
    }

    public void dismissLoading() {
        if (view != null) {
            view.dismissLoading();
        }
    }

    /**
     * An empty message shows nothing.
     */
    public void toastErrMsg(String msg) {
        if (view != null && msg != null && !msg.isEmpty()) {
            view.toast(msg);
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
