/*
 * Shared base for the app's fragments. It forwards lifecycle callbacks to an optional presenter,
 * inflates and binds the subclass layout, and offers hooks for parameter setup, eager or lazy
 * initialisation, soft-keyboard events and view-state recovery. Helpers cover toasts, logging,
 * resource lookup that falls back to the application context, and a loading popup built on demand.
 * A media flow runs from selectImage, selectPhotos or selectVideo through a storage permission
 * request and the picture selector into onActivityResult. It can pass through a square UCrop step
 * and always ends at the registered OnMediaSelectListener. The presenter must be bound before
 * onCreate, and the keyboard helpers need isInitSoftKeyBoard to return true.
 */
package com.almefen.dating.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.base.interfaces.SvgaEventCallback;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.base.LoadingPopWindow;
import com.almefen.dating.page.home.TabHomeFragment;
import com.almefen.dating.util.helper.PictureSelectorHelper;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.gift.SoftKeyboardListener;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类
 */
public class BaseFragment<Presenter extends BasePresenter> extends Fragment implements SvgaEventCallback {

    /**
     * Uses the runtime class's simple name, so each log line from a subclass is tagged with the
     * concrete fragment rather than with BaseFragment.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Stays null unless bindPresenter is called. Every lifecycle forward checks for null, so a
     * fragment without a presenter still works, but a presenter bound after onCreate misses its
     * onCreate call.
     */
    public Presenter mPresenter;
    /**
     * Captured in onCreate from getActivity(). Until then it is null, and the resource and picker
     * helpers fall back to the application context.
     */
    public FragmentActivity activity;
    protected Unbinder unbinder;
    /**
     * Set through setDialog. It is handed to every storage permission request and, when non-null,
     * also hosts the loading popup.
     */
    protected Dialog dialog;

    /**
     * Root view inflated in onCreateView and kept so that onResume can pass it to init when
     * initialisation is lazy.
     */
    protected View view;

    public static final String PARAM = "param";

    // 是否是恢复的状态
    protected boolean isRecovery;

    //加载框
    protected LoadingPopWindow loadingPopWindow;

    /**
     * Receives the final media list from onActivityResult through handleResult. While it is null,
     * results are only logged as an error and then dropped.
     */
    protected BaseFragment.OnMediaSelectListener onMediaSelectListener = null;

    public interface OnMediaSelectListener {
        void onSelect(List<LocalMedia> medias);
    }

    /**
     * Written only when the storage permission is granted in selectImage, and read on the next
     * picker result. The image branch clears it after one use, so later picks are not cropped
     * unless requested again.
     */
    protected boolean isNeedCrop = false;

    /**
     * Single exit point of the media flow. Cropped images, uncropped picks, videos and unknown
     * types all arrive here, including a null or empty pick list.
     */
    private void handleResult(List<LocalMedia> mediaList) {
        if (onMediaSelectListener != null) {
            onMediaSelectListener.onSelect(mediaList);
        } else {
            logErrMsg("onMediaSelectListener is null");
        }
    }

    //软键盘监听器
    protected SoftKeyboardListener softKeyBoardManager = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter receives onCreate here only if bindPresenter ran earlier, for example
        // right after the fragment was constructed.
        super.onCreate(savedInstanceState);
        activity = getActivity();
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    /**
     * 初始化参数
     *
     * @param savedInstanceState
     */
    protected void initParams(Bundle savedInstanceState) {

    }



    /**
     * 绑定presenter
     *
     * @param presenter
     */
    public void bindPresenter(Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 返回的布局ID
     *
     * @return
     */
    protected int requestLayoutId() {
        return 0;
    }

    /**
     * 基础的传递过来的View赋值
     *
     * @param baseView
     */
    protected void init(View baseView) {

    }

    /**
     * 是否支持懒加载，在onResume时初始化
     *
     * @return
     */
    protected boolean isLazyInit() {
        return false;
    }

    /**
     * 是否支持状态恢复
     *
     * @return
     */
    protected boolean isSaveViewStateEnable() {
        return false;
    }

    /**
     * 是否需要初始化软键盘
     *
     * @return
     */
    protected boolean isInitSoftKeyBoard() {
        return false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: inflate, apply the optional grayscale layer, bind ButterKnife fields,
        // attach the keyboard listener to the root, run initParams with the saved state, and only
        // then run init. This lets init rely on bound views and parsed parameters. requestLayoutId
        // must be overridden with a real layout resource, since the default returns 0.
        view = inflater.inflate(requestLayoutId(), container, false);
        // 标志开启时首页显示为黑白色
        if (AppSpCache.getInstance().isForceUpdate()) {
            if (this instanceof TabHomeFragment) {
                // A saturation of 0 maps every color to its gray level. Applying the filter
                // through a hardware layer paint grays out the whole view tree at once instead of
                // each child separately.
                Paint paint = new Paint();
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0);
                paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            }
        }
        // The Unbinder is kept so onDestroyView can release the bound view references.
        unbinder = ButterKnife.bind(this, view);
        if (isInitSoftKeyBoard()) {
            initSoftKeyBoardManager(view);
        }
        initParams(savedInstanceState);
        // In lazy mode init is deferred to the first onResume; initParams still runs here either
        // way.
        if (!isLazyInit()) {
            init(view);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    /**
     * Marks that lazy init has run. It lives on the fragment instance and is not cleared in
     * onDestroyView, so in lazy mode init runs at most once per instance.
     */
    private boolean isLazyInited = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, when the view from onCreateView is already in place; later
        // resumes skip init because of the flag.
        if (isLazyInit() && !isLazyInited) {
            init(view);
            isLazyInited = true;
        }
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView never ran for this instance, so nothing was bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * No-op implementations of SvgaEventCallback; subclasses that react to animation pause and
     * resume override them.
     */
    @Override
    public void onAnimPause() {

    }

    @Override
    public void onAnimResume() {

    }

    public boolean onBackPressed() {
        return false;
    }
    //-------------------------------吐司/位置/方向/颜色设置-------------------------------

    /**
     * 吐司
     *
     * @param message
     */
    public void toast(String message) {
        // Each toast is also logged under a fixed tag, with short and long toasts kept apart, so
        // shown messages can be traced in the logs.
        Logger.logMsg("toast_short", message);
        Toaster.showShortToast(message);
    }

    public void toastLong(String message) {
        Logger.logMsg("toast_long", message);
        Toaster.showLongToast(message);
    }


    /**
     * 弹窗吐司
     *
     * @param message
     */
    public void dialogToast(String message) {
        Toaster.showCustomToast(message);
    }

    /**
     * 获取颜色
     *
     * @param colorId 颜色id
     * @return
     */
    public int getColor(@ColorRes int colorId) {
        // Falls back to the application context while activity is null, for example before
        // onCreate. Theme-dependent colors then resolve against the application theme instead of
        // the activity's.
        if (activity == null) {
            return ContextCompat.getColor(MainApplication.getAppContext(), colorId);
        } else {
            return ContextCompat.getColor(activity, colorId);
        }

    }

    public ColorStateList getColorStateList(int id) {
        if (activity == null) {
            return ContextCompat.getColorStateList(MainApplication.getAppContext(), id);
        } else {
            return ContextCompat.getColorStateList(activity, id);
        }

    }

    /**
     * 获取drawable
     */
    public Drawable getDrawable(@DrawableRes int drawableId) {
        if (activity == null) {
            return ContextCompat.getDrawable(MainApplication.getAppContext(), drawableId);
        } else {
            return ContextCompat.getDrawable(activity, drawableId);
        }

    }

    /**
     * 获取dimen尺寸
     */
    public float getDim(@DimenRes int dimenId) {
        // Unlike the color and drawable helpers, there is no fallback here. Fragment.getResources
        // needs an attached context and throws when the fragment is detached. The result is in
        // pixels.
        return getResources().getDimension(dimenId);
    }

    //-------------------------------打印/显示隐藏Loading和键盘-------------------------------

    /**
     * log打印
     *
     * @param message 消息
     */
    public void logMsg(String message) {
        Logger.logMsg(TAG, message);
    }

    public void logMsg(String function, String message) {
        Logger.logMsg(TAG, function, message);
    }

    public void logErrMsg(String message) {
        Logger.attention(TAG, message);
    }

    public void logErrMsg(int code, Throwable err) {
        // err must be non-null. For example, code 404 with message timeout logs "code = 404 msg =
        // timeout".
        logErrMsg("code = " + code + " msg = " + err.getMessage());
    }

    public void logErrMsg() {
    }

    /**
     * 弹出loading
     *
     * @param title
     * @param atView 显示在指定view 下发
     */
    public void showLoading(String title, View atView) {
        // Without an activity no popup can be built, so the call is dropped silently.
        if (activity == null) {
            return;
        }
        // The popup is built once and then reused; setDialog can replace it with one tied to a
        // dialog.
        if (loadingPopWindow == null) {
            loadingPopWindow = new LoadingPopWindow(activity, title);
        }
        // A null title is turned into an empty string only after construction. A first call with
        // null therefore passes null to the constructor, but later comparisons use "".
        if (title == null) {
            title = "";
        }
        // Text is rewritten only when it differs. For example, showLoading("A") followed by
        // showLoading("B") while the popup is visible changes the text to B without showing the
        // popup again.
        if (!title.equals(loadingPopWindow.getLoadingTitle())) {
            loadingPopWindow.setLoadingText(title);
        }

        if (loadingPopWindow.isShowing()) {
            return;
        }
        // A null anchor uses the popup's default placement; otherwise the popup is anchored to the
        // given view.
        if (atView == null) {
            loadingPopWindow.showPopupWindow();
        } else {
            loadingPopWindow.showPopupWindow(atView);
        }
    }

    public void showLoading(String title) {
        showLoading(title, null);
    }

    /**
     * 延迟关闭loading
     *
     * @param delayMillis 延迟时间
     */
    public void dismissLoading(final int delayMillis) {
        // The showing check runs inside the posted task, not at call time. A popup shown between
        // the call and the delay is still dismissed, and a missing or hidden one is ignored. For
        // example, dismissLoading(500) hides a visible popup about 500 ms later.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadingPopWindow == null) {
                    return;
                }
                if (loadingPopWindow.isShowing()) {
                    loadingPopWindow.dismiss();
                }
            }
        }, delayMillis);
    }

    public void dismissLoading() {
        dismissLoading(0);
    }

    /**
     * 显示键盘
     *
     * @param et
     */
    protected void showKeyboard(EditText et) {
        // Requires isInitSoftKeyBoard to return true; otherwise softKeyBoardManager is still null
        // when this runs.
        softKeyBoardManager.showKeyboard(et);
    }

    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // Same precondition as showKeyboard: the listener exists only if isInitSoftKeyBoard
        // returned true during onCreateView.
        softKeyBoardManager.hideKeyboard();
    }

    /**
     * 软键盘开启
     *
     * @param keyboardHeight 软键盘高度
     */
    protected void onSoftKeyboardOpened(int keyboardHeight) {
        logMsg("键盘被打开 键盘高度：" + keyboardHeight);
    }

    /**
     * 软键盘关闭
     */
    protected void onSoftKeyboardClosed() {
        logMsg("键盘被关闭");
    }

    /**
     * 初始化软键盘监听器
     *
     * @param view
     */
    protected void initSoftKeyBoardManager(@NonNull View view) {
        // Attached to the root view during onCreateView. Its events are forwarded to the two
        // overridable hooks above, which only log by default.
        softKeyBoardManager = new SoftKeyboardListener(view, activity);
        softKeyBoardManager.addListener(new SoftKeyboardListener.OnSoftKeyboardListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                BaseFragment.this.onSoftKeyboardOpened(keyboardHeight);
            }

            @Override
            public void onSoftKeyboardClosed() {
                BaseFragment.this.onSoftKeyboardClosed();
            }
        });
    }

    /*-------------------------------------------------通用回调-------------------------------------------------*/

    /**
     * 图片资源上传成功回调通用处理方法
     *
     * @param id  请求ID
     * @param url key
     */
    @CallSuper
    public void onImageUploadSuccess(String id, String url) {
        // The upload callbacks here only log. @CallSuper makes overriding subclasses keep that
        // logging by calling super.
        logMsg("图片上传成功 id = " + id + " key = " + url);
    }

    /**
     * 图片上传失败
     *
     * @param id
     * @param errMsg
     */
    @CallSuper
    public void onImageUploadFailed(String id, String errMsg) {
        logErrMsg("图片上传失败 id = " + id + " errMsg = " + errMsg);
    }


    /**
     * 图片上传进度
     *
     * @param id
     * @param percent 百分比
     */
    @CallSuper
    public void onImageUploadProgress(String id, double percent) {
        logMsg("图片上传进度 id = " + id + " percent = " + percent);
    }

    /**
     * 用于处理列表刷新失败回调
     *
     * @param code
     * @param msg
     */
    public void onListRefreshFailed(int code, String msg) {

    }

    /**
     * 用于处理列表加载更多失败回调
     *
     * @param code
     * @param msg
     */
    public void onListLoadMoreFailed(int code, String msg) {

    }

    /*----------------------------------------音频上传相关-----------------------------------------------------------*/

    /**
     * 音频上传成功
     *
     * @param id  : 请求ID
     * @param key ：音频地址
     */
    @CallSuper
    public void onAudioUploadSuccess(String id, String key) {
        logMsg("音频上传成功 id = " + id + " key = " + key);
    }

    /**
     * 音频上传失败
     *
     * @param id
     * @param errMsg
     */
    @CallSuper
    public void onAudioUploadFailed(String id, String errMsg) {
        logErrMsg("音频上传失败 id = " + id + " errMsg = " + errMsg);
    }

    /**
     * 音频上传进度
     *
     * @param id
     * @param percent
     */
    @CallSuper
    public void onAudioUploadProgress(String id, double percent) {
        logMsg("音频上传进度 id = " + id + " percent = " + percent);
    }

    /*----------------------------------------视频上传相关-----------------------------------------------------------*/
    @CallSuper
    public void onVideoUploadSuccess(String id, String url) {
        logMsg("视频上传成功 id = " + id + " key = " + url);
    }

    /**
     * 视频上传失败
     *
     * @param id
     * @param errMsg
     */
    @CallSuper
    public void onVideoUploadFailed(String id, String errMsg) {
        logErrMsg("视频上传失败 id = " + id + " errMsg = " + errMsg);
    }


    /**
     * 视频上传进度
     *
     * @param id
     * @param percent 百分比
     */
    @CallSuper
    public void onVideoUploadProgress(String id, double percent) {
        logMsg("音频上传进度 id = " + id + " percent = " + percent);
    }

    //-------------------------------业务封装-------------------------------

    /**
     * 是否是安全访问状态
     *
     * @return
     */
    protected boolean isSafeInvoke() {
        // True only while the fragment is attached and its activity is neither destroyed nor
        // finishing. It relies on activity having been set in onCreate.
        return isAdded() && !activity.isDestroyed() && !activity.isFinishing();
    }

    /**
     * 简单的数据处理流程
     *
     * @param type     :ViewHolderDictionary
     * @param dataList
     * @return
     */
    protected List<MultiListItemDataWrapper> simpleProcessData(ViewHolderDictionary type, List<?> dataList) {
        // Uses the enum's ordinal as the view type, so reordering the ViewHolderDictionary
        // constants changes the type numbers the lists produce.
        return simpleProcessData(type.ordinal(), dataList);
    }


    /**
     * 简单的数据处理流程
     *
     * @param type:     ViewHolderDictionary 的序号
     * @param dataList：用于显示的数据
     * @return
     */
    protected List<MultiListItemDataWrapper> simpleProcessData(int type, List<?> dataList) {
        // Null and empty inputs both yield a new empty list, never null, so callers can add to it
        // or iterate without checks.
        if (NullCheckUtils.isNullOrEmpty(dataList)) {
            Logger.attention(TAG, "simpleProcessData", "dataList is invalid");
            return new ArrayList<>();
        }
        List<MultiListItemDataWrapper> multiItemDataList = new ArrayList<>();
        // Every element gets the same view type. For example, type 2 with [a, b] gives two
        // wrappers, (2, a) then (2, b), in input order.
        for (Object obj : dataList) {
            multiItemDataList.add(new MultiListItemDataWrapper(type, obj));
        }

        return multiItemDataList;
    }

    /**
     * 用于回滚的回调
     *
     * @param savedInstanceState
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Restoration is opt-in through isSaveViewStateEnable, which is the same check
        // onSaveInstanceState uses before writing the marker.
        if (!isSaveViewStateEnable()) {
            return;
        }
        if (savedInstanceState == null) {
            return;
        }
        // The flag is true only when onSaveInstanceState wrote it. A bundle without the key leaves
        // isRecovery false, and onViewStateRecovery is not called.
        isRecovery = savedInstanceState.getBoolean("isRecovery", false);
        if (isRecovery) {
            onViewStateRecovery(savedInstanceState);
        }
    }

    /**
     * 重写该方法进行恢复
     *
     * @param savedInstanceState
     */
    protected void onViewStateRecovery(@NonNull Bundle savedInstanceState) {

    }

    /**
     * 使用saveInstanceState 进行恢复
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!isSaveViewStateEnable()) {
            return;
        }
        // Only a marker is stored. A subclass that needs its data back must write its own keys by
        // overriding this method and calling super, then read them in onViewStateRecovery.
        outState.putBoolean("isRecovery", true);
    }

    /**
     * 列表滚动到顶部
     *
     * @param rv
     */
    protected void scroll2Top(RecyclerView rv) {
        // A null list is logged and ignored instead of throwing.
        if (rv == null) {
            Logger.wtf(TAG, "scroll2Top", "param 'rv' is null");
            return;
        }
        rv.smoothScrollToPosition(0);
    }

    //----------------------------------------------调用图片选择器------------------------------------------------------------

    /**
     * 图片选择
     *
     * @param isNeedCrop
     */
    public void selectImage(boolean isNeedCrop) {
        // The crop choice is recorded only on permission grant, so a denied or cancelled request
        // leaves the earlier value as it was. The picker result comes back through
        // onActivityResult with PictureConfig.CHOOSE_REQUEST.
        PermissionManager.getInstance().requestStoragePermissionWithDialog(getActivity(), dialog, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                BaseFragment.this.isNeedCrop = isNeedCrop;
                PictureSelectorHelper.openSingleImageGallery(activity == null ? (Activity) MainApplication.getAppContext() : activity, null, !isNeedCrop);
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }

            @Override
            public void onAlert() {

            }

            @Override
            public void onDenied() {
                toast("授权失败，无法选择图片");
            }

            @Override
            public void onCanceled() {
                toast("授权失败，无法选择图片");
            }
        });
    }

    /**
     * 打开相册选择图片
     */
    protected void selectPhotos(List<LocalMedia> selection) {
        // Same permission flow as selectImage, but the crop flag is left untouched and the given
        // selection list is passed on to the helper.
        PermissionManager.getInstance().requestStoragePermissionWithDialog(getActivity(), dialog, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                PictureSelectorHelper.openImageGallery(activity == null ? (Activity) MainApplication.getAppContext() : activity, selection);
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }

            @Override
            public void onAlert() {

            }

            @Override
            public void onDenied() {
                toast("授权失败，无法选择图片");
            }

            @Override
            public void onCanceled() {
                toast("授权失败，无法选择图片");
            }
        });

    }

    /**
     * 视频选择
     */
    protected void selectVideo(List<LocalMedia> selection) {
        // Uses the same permission flow as the image pickers, with video-specific denial messages;
        // results reach the VIDEO branch of onActivityResult.
        PermissionManager.getInstance().requestStoragePermissionWithDialog(getActivity(), dialog, new PermissionManager.PermissionCallback() {
            @Override
            public void onPermit() {
                PictureSelectorHelper.openVideoGallery(activity == null ? (Activity) MainApplication.getAppContext() : activity, selection);
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }

            @Override
            public void onAlert() {

            }

            @Override
            public void onDenied() {
                toast("授权失败，无法选择视频");
            }

            @Override
            public void onCanceled() {
                toast("授权失败，无法选择视频");
            }
        });
    }

    /**
     * 裁剪
     */
    public void startCrop(String selectPath) {
        Activity localActivity = this.activity == null ? (Activity) MainApplication.getAppContext() : this.activity;
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getColor(R.color.colorBackgroundPrimary));
        options.setStatusBarColor(getColor(R.color.colorBackgroundPrimary));
        options.setToolbarWidgetColor(getColor(R.color.colorTextLight));
        options.setRootViewBackgroundColor(getColor(R.color.colorBackgroundPrimary));
        options.setCircleDimmedLayer(false);
        // 显示裁剪框，不显示网格
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        // 设置拖动不能调整框
        options.setDragFrameEnabled(false);
        //  设置图片在缩放状态
        options.setScaleEnabled(true);
        // 旋转功能
        options.setRotateEnabled(true);
        // Compression quality on UCrop's scale of 0 to 100.
        options.setCompressionQuality(90);
        // 显示底部控件
        options.setHideBottomControls(false);
        // 禁止拖动选框
        options.setFreeStyleCropEnabled(false);
        options.setActiveWidgetColor(getColor(R.color.colorMainColor));
        options.setRootViewBackgroundColor(getColor(R.color.colorBackgroundPrimary));
        boolean isHttp = PictureMimeType.isHasHttp(selectPath);
        String imgType = PictureMimeType.getLastImgType(selectPath);
        // A path that PictureMimeType recognises as http or content is parsed as a URI as it
        // stands; any other path is treated as a local file.
        Uri fromFile = isHttp || PictureMimeType.isContent(selectPath) ? Uri.parse(selectPath) : Uri.fromFile(new File(selectPath));
        // The output goes to the picker library's disk cache directory, named by the server time
        // followed by the source's image type; for example, a time of 1000 and a type of .png give
        // 1000.png. The 1:1 ratio forces a square crop, and the result returns with
        // UCrop.REQUEST_CROP.
        UCrop.of(fromFile, Uri.fromFile(new File(PictureFileUtils.getDiskCacheDir(localActivity), ServerTimeSync.getServerTime() + imgType)))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(localActivity, UCrop.REQUEST_CROP);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results are handled here; among failures only UCrop's error code is logged,
        // and cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            //裁減完
            if (requestCode == UCrop.REQUEST_CROP) {
                // The cropped file takes the place of the picked one. A single LocalMedia is built
                // from the output path and passed on as a one-item list.
                final Uri resultUri = UCrop.getOutput(data);
                if (resultUri == null) {
                    Logger.attention(TAG, "resultUri is null");
                    return;
                }
                String image = resultUri.getPath();
                List<LocalMedia> list = new ArrayList<>();
                LocalMedia media = LocalMedia.parseLocalMedia(image, 0, 0);
                list.add(media);
                handleResult(list);
            }
            //选图
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // A null or empty pick is logged but still forwarded, so the listener must accept
                // a null or empty list.
                if (NullCheckUtils.isNullOrEmpty(mediaList)) {
                    Logger.wtf("'localMediaList' is invalid");
                    handleResult(mediaList);
                    return;
                }

                // Only the first item's MIME type decides how the whole list is handled.
                LocalMedia mediaFile = mediaList.get(0);
                switch (TextFormatUtil.getMediaType(mediaFile.getMimeType())) {
                    case IMAGE:
                        // GIFs skip cropping and go straight to the listener. Other images go to
                        // startCrop and reach the listener only after the REQUEST_CROP result. The
                        // flag is cleared in both cases.
                        if (isNeedCrop) {
                            boolean isGif = FileUtils.isGifFile(new File(mediaList.get(0).getPath()));
                            if (isGif) {
                                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                                handleResult(medias);
                            } else {
                                startCrop(mediaList.get(0).getPath());
                            }
                            isNeedCrop = false;
                        } else {
                            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                            handleResult(medias);
                        }
                        break;

                    case VIDEO:
                        handleResult(mediaList);
                        break;
                    // Audio picks are logged and not forwarded, so the listener gets no call for
                    // them.
                    case AUDIO:
                        Logger.attention("This media type is audio.");
                        break;

                    // Unknown types are forwarded unchanged.
                    default:
                        Logger.wtf("The media type is unknown");
                        handleResult(mediaList);
                        break;
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            //裁剪失败
            Throwable error = (Throwable) data.getSerializableExtra(UCrop.EXTRA_ERROR); // 拿到错误信息
            Logger.attention(TAG, "裁剪出错 err:" + error.getMessage());
        }

    }


    /**
     * Besides storing the dialog for permission requests, this replaces the loading popup with one
     * built on the dialog. A null dialog clears the field but keeps the old popup.
     */
    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
        initLoading(dialog);
    }


    protected void setOnMediaSelectListener(BaseFragment.OnMediaSelectListener onMediaSelectListener) {
        // Must be set before a pick completes; results that arrive while it is null are only
        // logged.
        this.onMediaSelectListener = onMediaSelectListener;
    }


    /**
     * 初始化loading
     *
     * @param dialog
     */
    protected void initLoading(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // Built with a null title; showLoading sets the text later.
        loadingPopWindow = new LoadingPopWindow(dialog, null);
    }

    protected void setTopMargin(ConstraintLayout mRlTitleLayer, View titleView, float margin) {
        if (mRlTitleLayer == null || titleView == null) {
            return;
        }
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mRlTitleLayer);
        // The top margin is the status bar height plus margin, truncated to int; for example, a
        // height of 72 plus 16.5 gives 88. Cloning first keeps all other constraints of the layout
        // intact.
        constraintSet.setMargin(titleView.getId(), ConstraintSet.TOP, (int) (BreadCrumb.getStatusBarHeight(activity) + margin));
        constraintSet.applyTo(mRlTitleLayer);
    }
}
