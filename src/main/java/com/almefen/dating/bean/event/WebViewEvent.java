/*
 * Stores an EWebViewEvent as its ordinal, and getWebViewEventCode indexes values() with it, so
 * reordering the enum changes what a stored code means.
 */
package com.almefen.dating.bean.event;

import com.almefen.dating.enumeration.EWebViewEvent;

/**
 * webView事件
 */
public class WebViewEvent {

    private int webViewEventCode;

    public WebViewEvent(EWebViewEvent webViewEvent) {
        this.webViewEventCode = webViewEvent.ordinal();
    }

    public EWebViewEvent getWebViewEventCode() {
        return EWebViewEvent.values()[webViewEventCode];
    }
}
