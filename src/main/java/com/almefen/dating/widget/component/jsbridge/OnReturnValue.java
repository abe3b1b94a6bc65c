/*
 * Callback through which DWebView.callHandler delivers the page's returned value.
 */
package com.almefen.dating.widget.component.jsbridge;

/**
 * Receives what a page's handler returned to DWebView.callHandler.
 */
public interface OnReturnValue<T> {
    void onValue(T value);
}
