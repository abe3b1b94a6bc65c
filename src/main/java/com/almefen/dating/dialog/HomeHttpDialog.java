/*
 * Centered popup that shows a web page from a url and closes through its close button, through the
 * page navigating to a host named clickCloseBtn, or through a WebViewEvent posted on EventBus. It
 * reports the page's opened, loaded, error and closed states to PageTracker. init registers the
 * dialog on EventBus and sets up the views, onDestroy unregisters it, and pause and resume are
 * passed on to the web view.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.event.WebViewEvent;
import com.almefen.dating.enumeration.web.EWebOverrideType;
import com.almefen.dating.util.stats.PageStatus;
import com.almefen.dating.util.stats.PageTracker;
import com.almefen.dating.widget.component.view.MyDsWebView;

import com.almefen.dating.base.util.NullCheckUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeHttpDialog extends BasePopupDialog {

    private String url;
    private MyDsWebView webView;
    private ImageView closeButton;

    public HomeHttpDialog(Context context, String url) {
        super(context);
        this.url = url;
        // 初始化布局
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.popup_check_in;
    }

    @Override
    protected void init() {
        // An empty url or missing content view ends set-up early, leaving webView and closeButton
        // null and the dialog unregistered; the null checks in onBackPressed, onPause and onResume
        // cover that case.
        if (NullCheckUtils.isNullOrEmpty(url)) {
            Logger.wtf("init:'url' is invalid");
            return;
        }
        if (view == null) {
            Logger.wtf("init:'view' is null");
            return;
        }
        // 注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        webView = view.findViewById(R.id.wv_home_dialog);
        closeButton = view.findViewById(R.id.iv_home_dialog_close);
        // 点击事件
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // 重定向
        webView.setOverrideUrlLoadingListener(new MyDsWebView.OverrideUrlLoadingListener() {
            @Override
            public EWebOverrideType interceptUrl(WebView view, String requestUrl) {
                // Only the host is compared, so any scheme or path with host clickCloseBtn closes
                // the dialog; every other URL returns UN_INTERCEPT_FALSE.
                boolean isClose = "clickCloseBtn".equals(Uri.parse(requestUrl).getHost());
                if (isClose) {
                    dismiss();
                }
                return isClose ? EWebOverrideType.UN_INTERCEPT_TRUE :
                        EWebOverrideType.UN_INTERCEPT_FALSE;
            }
        });
        // webView事件
        webView.setOnPageEventListener(new MyDsWebView.PageEventListener() {
            @Override
            public void onTitleReceived(String title) {
                // A received title is taken as the page having loaded.
                PageTracker.trackPage(url, PageStatus.LOADED);
            }

            @Override
            public void onLoadError() {
                PageTracker.trackPage(url, PageStatus.ERROR);
            }
        });
        PageTracker.trackPage(url, PageStatus.OPENED);
        webView.loadUrl(url);
    }

    @Override
    public boolean onBackPressed() {
        // Back steps through the page history when possible and otherwise does nothing; true is
        // returned in both cases.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        }
        return true;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim1();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim1();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        PageTracker.trackPage(url, PageStatus.CLOSED);
    }

    /**
     * Delivered on the main thread, where view changes such as hiding closeButton are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event) {
        switch (event.getWebViewEventCode()) {
            case CLOSE_WEB_VIEW:
                dismiss();
                break;
            case HIDE_CLOSE_BTN:
                closeButton.setVisibility(View.GONE);
                break;
            default:
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void showPopupWindow() {
        // Gravity and outside dismissal are applied on each show, before the base class displays
        // the popup.
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(true);
        super.showPopupWindow();
    }
}
