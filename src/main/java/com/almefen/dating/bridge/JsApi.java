/*
 * Exposes three calls to page script, and each posts one EWebViewEvent on the default EventBus.
 */
package com.almefen.dating.bridge;

import android.webkit.JavascriptInterface;

import com.almefen.dating.bean.event.WebViewEvent;
import com.almefen.dating.enumeration.EWebViewEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Methods a web page calls through the bridge of MyDsWebView; each tells the page's screen an
 * EWebViewEvent.
 */
public class JsApi {

    /**
     * JavascriptInterface marks a method as callable from the page; the msg argument is never
     * read, so every call posts the same event whatever the page passes.
     */
    @JavascriptInterface
    public void hideCloseBtn(Object msg) {
        EventBus.getDefault().post(new WebViewEvent(EWebViewEvent.HIDE_CLOSE_BTN));
    }

    @JavascriptInterface
    public void closeWebView(Object msg) {
        EventBus.getDefault().post(new WebViewEvent(EWebViewEvent.CLOSE_WEB_VIEW));
    }

    @JavascriptInterface
    public void clickInviteBtn(Object msg) {
        EventBus.getDefault().post(new WebViewEvent(EWebViewEvent.CLICK_INVITE_BTN));
    }
}
