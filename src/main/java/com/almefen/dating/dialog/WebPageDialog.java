/*
 * Shows a URL in a web view inside a card popup and shapes the popup from the URL's own query
 * parameters. One parameter sets the card's height as a percentage of the root; another decides
 * whether tapping outside the card closes it and whether the close button shows. Links the page
 * follows are classified by the override listener from their scheme and a style parameter. While
 * shown, the dialog is registered on the default EventBus so pages can hide the close button or
 * close the dialog, and back first walks the web history.
 */
package com.almefen.dating.dialog;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BasePopupDialog;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.WebViewEvent;
import com.almefen.dating.enumeration.web.EWebCloseType;
import com.almefen.dating.enumeration.web.EWebOpenType;
import com.almefen.dating.enumeration.web.EWebOverrideType;
import com.almefen.dating.enumeration.web.EWebUrlParam;
import com.almefen.dating.util.image.UriSchemeUtils;
import com.almefen.dating.widget.component.view.MyDsWebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebPageDialog extends BasePopupDialog {
    @BindView(R.id.iv_web_page_close)
    ImageView ivWebPageClose;
    @BindView(R.id.cl_web_page_root)
    ConstraintLayout clWebPageRoot;
    @BindView(R.id.cv_web_page)
    CardView cvWebPage;
    @BindView(R.id.dwv_web_page)
    MyDsWebView dwvWebPage;

    private String url;
    /**
     * Read by onClick: when false, taps on the root outside the card no longer dismiss.
     */
    private boolean closable = true;

    public WebPageDialog(Context context, String url) {
        super(context);
        this.url = url;
        onCreateContentView();
    }

    /**
     * 应用关闭参数
     */
    private void applyCloseParam() {
        // The query value is compared with enum ordinals as strings, so reordering EWebCloseType
        // changes which values match; an absent or empty value leaves closable true and the button
        // as the layout set it.
        String closeType = Uri.parse(url).getQueryParameter(EWebUrlParam.CLOSE.getValue());
        if (!NullCheckUtils.isNullOrEmpty(closeType)) {
            if (closeType.equals(String.valueOf(EWebCloseType.DEFAULT_ALLOW.ordinal()))) {
                closable = true;
                ivWebPageClose.setVisibility(View.GONE);
            } else if (closeType.equals(String.valueOf(EWebCloseType.NOT_ALLOW.ordinal()))) {
                closable = false;
                ivWebPageClose.setVisibility(View.VISIBLE);
            } else {
                closable = true;
                ivWebPageClose.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 应用大小参数
     */
    private void applySizeParam() {
        String size = Uri.parse(url).getQueryParameter(EWebUrlParam.SIZE.getValue());
        // The default card height is 85% of the root. For example, size=60 gives 0.6, while 150,
        // -5 or a non-number leave 0.85.
        float percent = 0.85f;
        if (!NullCheckUtils.isNullOrEmpty(size)) {
            try {
                int temp = Integer.parseInt(size);
                if (temp >= 0 && temp <= 100) {
                    percent = temp / 100f;
                }
            } catch (NumberFormatException e) {
                Logger.wtf("size is invalid");
            }
        }
        // The root's constraints are cloned so that only the card's percent height changes when
        // applied.
        ConstraintSet set = new ConstraintSet();
        set.clone(clWebPageRoot);
        set.constrainPercentHeight(cvWebPage.getId(), percent);
        set.applyTo(clWebPageRoot);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.popup_web_page;
    }

    @Override
    protected void init() {
        // An empty URL is logged, and nothing is loaded or configured.
        if (NullCheckUtils.isNullOrEmpty(url)) {
            Logger.wtf("url is invalid");
        } else {
            applySizeParam();
            applyCloseParam();
            dwvWebPage.loadUrl(url);
            dwvWebPage.setOverrideUrlLoadingListener(new MyDsWebView.OverrideUrlLoadingListener() {
                @Override
                public EWebOverrideType interceptUrl(WebView webView, String url) {
                    Uri uri = Uri.parse(url);
                    if (UriSchemeUtils.isAppSchemeUrl(url)) {
                        return EWebOverrideType.UN_INTERCEPT_FALSE;
                    }
                    String style = uri.getQueryParameter(EWebUrlParam.STYLE.getValue());
                    if (!NullCheckUtils.isNullOrEmpty(style)) {
                        EWebOverrideType webOverrideType = EWebOverrideType.UN_INTERCEPT_FALSE;
                        if (style.equals(String.valueOf(EWebOpenType.OPEN_DIALOG.ordinal()))) {
                            webOverrideType = EWebOverrideType.INTERCEPT_FALSE;
                        }
                        return webOverrideType;
                    }
                    return EWebOverrideType.UN_INTERCEPT_FALSE;
                }
            });
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2(500);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2(500);
    }

    @Override
    public void onShowing() {
        Logger.attention("onShowing");
        super.onShowing();
        // Registered on show and unregistered on dismiss, so events reach only a dialog that is on
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDismiss() {
        Logger.attention("onDismiss");
        super.onDismiss();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressed() {
        // Back pops one page of web history while any exists, and defers to the base behaviour
        // only from the first page.
        if (dwvWebPage.canGoBack()) {
            dwvWebPage.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Delivered on the main thread, so the view change and dismiss run where UI calls are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WebViewEvent event) {
        switch (event.getWebViewEventCode()) {
            case HIDE_CLOSE_BTN:
                ivWebPageClose.setVisibility(View.GONE);
                break;
            case CLOSE_WEB_VIEW:
                dismiss();
                break;
        }
    }

    @OnClick({R.id.cl_web_page_root, R.id.iv_web_page_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cl_web_page_root:
                if (closable) {
                    dismiss();
                }
                break;
            case R.id.iv_web_page_close:
                dismiss();
                break;
        }
    }

    @Override
    public void showPopupWindow() {
        // The status bar overlay is configured before super shows the window so it applies to this
        // showing.
        setOverlayStatusbar(true);
        setOverlayStatusbarMode(805306368);
        super.showPopupWindow();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Checked because the web view field may already have been cleared by unbind.
        if (dwvWebPage != null) {
            dwvWebPage.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dwvWebPage != null) {
            dwvWebPage.onResume();
        }
    }
}
