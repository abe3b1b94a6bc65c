/*
 * Extends WebView with a two-way string bridge. init turns on JavaScript and exposes one object to
 * the page. Every page call passes through callJava, which picks a registered object by the text
 * before the last dot and invokes its one-argument method by reflection. Calls the other way go
 * through callHandler, which evaluates a window function and hands the result to an OnReturnValue.
 */
package com.almefen.dating.widget.component.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.almefen.dating.base.util.Logger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JavaScript bridge. A page calls the app through
 * window._dsbridge.call("namespace.method", args): the object added under that namespace (no dot:
 * the one added under null) runs its @JavascriptInterface method(Object) and the page gets its
 * result as a string. The app calls the page's window functions with callHandler.
 */
public class DWebView extends WebView {
    /**
     * Objects keyed by namespace; a null namespace is stored as "", which is also the key a
     * dotless call name looks up.
     */
    private final Map<String, Object> javaScriptObjects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String name, String args) {
                return callJava(name, args);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptObjects.put(namespace == null ? "" : namespace, object);
    }

    String callJava(String name, String args) {
        int dot = name.lastIndexOf('.');
        // For "a.b", dot is 1 and the key is "a". For "b", dot is -1, so the key is "" and
        // substring(dot + 1) below yields the whole name.
        Object object = javaScriptObjects.get(dot < 0 ? "" : name.substring(0, dot));
        try {
            // getMethod finds only public methods with exactly one Object parameter, and the
            // page's args string is passed as that Object. An unknown namespace leaves object
            // null, and the exception that follows is caught below.
            Method method = object.getClass().getMethod(name.substring(dot + 1), Object.class);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                throw new NoSuchMethodException(name);
            }
            Object result = method.invoke(object, args);
            return result == null ? "" : String.valueOf(result);
        } catch (Exception e) {
            // Any failure gives the page "": a missing object, a missing method, a missing
            // annotation or an exception thrown inside the method.
            Logger.wtf("DWebView", "js call failed: " + name + " " + e);
            return "";
        }
    }

    /**
     * Runs window[method]() in the page; handler gets its result as JSON text ("null" when the
     * page has no such function).
     */
    @SuppressWarnings("unchecked")
    public <T> void callHandler(String method, final OnReturnValue<T> handler) {
        // The callback gets JSON text; at runtime value is always a String, and the cast to T does
        // not convert it.
        evaluateJavascript("window." + method + "?window." + method + "():null", value -> {
            if (handler != null) {
                handler.onValue((T) value);
            }
        });
    }
}
