/*
 * Abstract DialogFragment base that ties a presenter's lifecycle to the fragment's and leaves the
 * layout, arguments, presenter and view setup to subclasses. onCreateView runs the setup in a
 * fixed order: inflate the layout from requestLayoutId, bind views with ButterKnife, pass any
 * arguments to initArgs, install the back-key listener, obtain the presenter from
 * requestPresenter, then call initView. The fragment's start, resume, pause, stop and destroy
 * callbacks are forwarded to the presenter whenever one is bound. It also offers a loading popup,
 * toasts, colour and drawable lookup, picture-selector results and upload callbacks that only log.
 */
package com.almefen.dating.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.util.helper.PictureSelectorHelper;
import com.almefen.dating.util.image.Toaster;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Base dialog fragment
 */
public abstract class BaseDialogFragment<Presenter extends BasePresenter> extends DialogFragment {
    protected static final String PARAM = "param";
    /**
     * Set through bindPresenter, which onCreateView calls; until then it is null, so every
     * lifecycle forward checks for null first.
     */
    public Presenter mPresenter;
    /**
     * Evaluated per instance, so it holds the concrete subclass's simple name, not this base
     * class's.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * Assigned in onCreateView and released in onDestroyView, since the fragment can outlive its
     * view.
     */
    protected Unbinder unbinder;

    /**
     * Created lazily by showLoading and then reused for later loading calls.
     */
    protected LoadingPopWindow loadingPopWindow;

    public void bindPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    public void dialogToast(String msg) {
        Toaster.showCustomToast(msg);
    }

    @Override
    public void dismiss() {
        // When the host activity is already destroyed the call is dropped; with no host at all
        // (getActivity null) super.dismiss still runs.
        if (getActivity() != null && getActivity().isDestroyed()) return;
        super.dismiss();
    }

    public void dismissLoading() {
        // Returns quietly if showLoading was never called, and only dismisses a popup that is
        // currently showing.
        BasePopupWindow loadingPopWindow = this.loadingPopWindow;
        if (loadingPopWindow == null) {
            return;
        }
        if (loadingPopWindow.isShowing()) {
            this.loadingPopWindow.dismiss();
        }
    }

    /**
     * Resolved against the application context from getCtxt, not the dialog's themed context.
     */
    public int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getCtxt(), id);
    }

    public Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getCtxt(), id);
    }

    /**
     * 处理后退事件
     */
    protected void initBackPressed() {

        // Relies on getDialog() being non-null, which holds when called from onCreateView after
        // the dialog is built.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key is routed; true from onBackPressed consumes it and keeps the
                // dialog open, false lets Dialog handle it. onKey fires for both key down and key
                // up, so one press reaches onBackPressed twice.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return BaseDialogFragment.this.onBackPressed();
                } else {
                    return false;
                }
            }
        });
    }

    protected abstract void initView();

    /**
     * Called only when arguments are present, and always before initView.
     */
    protected abstract void initArgs(Bundle bundle);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: request code of the picture selector
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Without a listener set, the selected media are discarded.
            if (onMediaSelectListener != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                onMediaSelectListener.onSelect(selectList);
            }
        }
    }

    /**
     * Upload callbacks only log; overrides must call super to keep that logging.
     */
    @CallSuper
    public void onAudioUploadFailed(String taskId, String errMsg) {
        Logger.attention(getClass().getSimpleName(), "音频上传失败 id = " + taskId + " errMsg = " + errMsg);
    }

    @CallSuper
    public void onAudioUploadProgress(String taskId, double percent) {
        Logger.logMsg(getClass().getSimpleName(), "音频上传进度 id = " + taskId + " percent = " + percent);
    }

    @CallSuper
    public void onAudioUploadSuccess(String taskId, String path) {
        Logger.logMsg(getClass().getSimpleName(), "音频上传成功 id = " + taskId + " key = " + path);
    }

    /**
     * Default false leaves the back key to the dialog's normal handling.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestPresenter runs later, in onCreateView, so this is skipped unless bindPresenter
        // was called before the fragment was created.
        if (null != mPresenter) {
            mPresenter.onCreate();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog is built on the host's context with the TransAnimDialog style.
        return new Dialog(requireContext(), com.ralnonor.shiguang.R.style.TransAnimDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null root returns early, so binding, initArgs and initView are all skipped.
        View root = inflater.inflate(requestLayoutId(), container);
        if (root == null) {
            return null;
        }

        // Binding comes before initArgs and initView so annotated view fields are already set when
        // they run.
        unbinder = ButterKnife.bind(this, root);

        // 判断是否携带参数
        if (getArguments() == null) {
            Logger.attention(TAG, "args is null");
        } else {
            initArgs(getArguments());
        }

        initBackPressed();

        // A fresh presenter is requested each time the view is created, replacing any earlier one.
        bindPresenter(requestPresenter());
        initView();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The presenter gets onStop here as well, so it receives that call after stopping and
            // again on destroy.
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

    @CallSuper
    public void onImageUploadFailed(String taskId, String errMsg) {
        Logger.attention(getClass().getSimpleName(), "图片上传失败 id = " + taskId + " errMsg = " + errMsg);
    }

    @CallSuper
    public void onImageUploadProgress(String taskId, double percent) {
        Logger.logMsg(getClass().getSimpleName(), "图片上传进度 id = " + taskId + " percent = " + percent);
    }

    @CallSuper
    public void onImageUploadSuccess(String taskId, String url) {
        Logger.logMsg(getClass().getSimpleName(), "图片上传成功 id = " + taskId + " key = " + url);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mPresenter) {
            mPresenter.onPause();
        }
    }

    /**
     * 列表加载刷新回调方法
     */
    public void onListLoadMoreFailed(int errorType, String errMsg) {

    }

    public void onListRefreshFailed(int requestCode, String errMsg) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mPresenter) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mPresenter) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mPresenter) {
            mPresenter.onStop();
        }
    }

    @CallSuper
    public void onVideoUploadFailed(String taskId, String errMsg) {
        Logger.attention(getClass().getSimpleName(), "视频上传失败 id = " + taskId + " errMsg = " + errMsg);
    }

    @CallSuper
    public void onVideoUploadProgress(String taskId, double percent) {
        Logger.logMsg(getClass().getSimpleName(), "音频上传进度 id = " + taskId + " percent = " + percent);
    }

    @CallSuper
    public void onVideoUploadSuccess(String taskId, String path) {
        Logger.logMsg(getClass().getSimpleName(), "视频上传成功 id = " + taskId + " key = " + path);
    }

    protected abstract Presenter requestPresenter();

    protected abstract int requestLayoutId();

    /**
     * 提示框加载对话框
     */
    public void showLoading(String tips) {
        // Built once with the dialog as its host. Example: showLoading("A") then showLoading("B")
        // while showing only swaps the text to "B" and does not show it twice. tips must be
        // non-null, because equals is called on it.
        if (loadingPopWindow == null) {
            loadingPopWindow = new LoadingPopWindow(getDialog(), tips);
        }
        if (!tips.equals(loadingPopWindow.getLoadingTitle())) {
            loadingPopWindow.setLoadingText(tips);
        }
        if (loadingPopWindow.isShowing()) {
            return;
        }
        loadingPopWindow.showPopupWindow();
    }

    /**
     * Receives the picture-selector results in onActivityResult; null by default.
     */
    protected BaseFragment.OnMediaSelectListener onMediaSelectListener = null;

    protected void setOnMediaSelectListener(BaseFragment.OnMediaSelectListener onMediaSelectListener) {
        this.onMediaSelectListener = onMediaSelectListener;
    }

    protected interface OnMediaSelectListener {
        void onSelect(List<LocalMedia> selectList);
    }

    protected void selectImage() {
        PictureSelectorHelper.openSingleImageGallery((Activity) MainApplication.getAppContext(), null, true);
    }

    public void toast(String msg) {
        // Each message is logged under a fixed tag before it is shown.
        Logger.logMsg("toast_short", msg);
        Toaster.showShortToast(msg);
    }

    public void toastLong(String msg) {
        Logger.logMsg("toast_long", msg);
        Toaster.showLongToast(msg);
    }

    /**
     * Uses the application context, so getColor and getDrawable still work when the fragment has
     * no host.
     */
    private Context getCtxt() {
        return MainApplication.getAppContext();
    }
}
