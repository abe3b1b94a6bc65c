/*
 * A WebView built on DWebView that loads pages with the logged-in user's token added to the query,
 * hands payment and wallet schemes to other apps, and optionally clips its drawing to rounded
 * corners. loadUrl first tries handleExternalScheme, then rewrites the url with appendToken before
 * passing it on. The WebViewClient reports titles and load errors to a PageEventListener and
 * routes link clicks first to an OverrideUrlLoadingListener, then to SchemeHandler. Page
 * permission requests are walked one resource at a time through PermissionManager using static
 * state. When a link was opened outside, onPause and onResume call the page's didLeavePage and
 * didEnterPage handlers.
 */
package com.almefen.dating.widget.component.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.almefen.dating.R;
import com.almefen.dating.base.util.BaseLogUtils;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bridge.JsApi;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.web.EWebOverrideType;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.helper.SchemeHandler;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.jsbridge.DWebView;
import com.almefen.dating.widget.component.jsbridge.OnReturnValue;

public class MyDsWebView extends DWebView {

    /**
     * One-shot flag: the next instance whose init runs clears the WebView cache and then resets
     * this to false, so later instances keep their cache.
     */
    public static boolean clearCacheOnInit = false;

    private OverrideUrlLoadingListener overrideUrlListener;

    private boolean useSystemBrowser = false; // 是否使用系统浏览器 ，不使用内置网页的

    /**
     * Set when SchemeHandler took over a clicked link; onPause then notifies the page it was left,
     * and onResume notifies it was entered and clears the flag.
     */
    private boolean openedExternally = false; // 链接是否被顶应的跳出去了

    public static Context wrapContext(Context context) {
        // 在api为23以下的机型，增加Resource对象
        if (android.os.Build.VERSION.SDK_INT < 23) {
            // Below API 23 the view is given a context created from an empty Configuration instead
            // of the caller's context; from 23 on the context passes through unchanged.
            Configuration configuration = new Configuration();
            return context.createConfigurationContext(configuration);
        }

        return context;
    }

    public MyDsWebView(Context context) {
        super(wrapContext(context));
        init();
    }

    public MyDsWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        // Attributes are read by index, so indices 0 to 4 must follow the declared order of
        // R.styleable.MyDsWebView: top-left, top-right, bottom-left, bottom-right, then the
        // system-browser flag.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyDsWebView);
        radiusTopLeft = typedArray.getDimension(0, 0);
        radiusTopRight = typedArray.getDimension(1, 0);
        radiusBottomRight = typedArray.getDimension(3, 0);
        radiusBottomLeft = typedArray.getDimension(2, 0);
        useSystemBrowser = typedArray.getBoolean(4, false);
        typedArray.recycle();
        // A clip path exists only when some corner radius is non-zero; the one-argument
        // constructor never creates it, so such views draw without clipping.
        if (radiusTopLeft != 0 || radiusTopRight != 0 || radiusBottomRight != 0 || radiusBottomLeft != 0) {
            clipPath = new Path();
        }
        init();
    }

    private float radiusTopLeft;
    private float radiusTopRight;
    private float radiusBottomRight;
    private float radiusBottomLeft;
    private Path clipPath;

    public void setOnPageEventListener(PageEventListener pageEventListener) {
        this.pageEventListener = pageEventListener;
    }

    private PageEventListener pageEventListener;

    /**
     * Static, so shared by every instance; requestPermissions resets both before each sequence of
     * permission prompts.
     */
    private static boolean permissionGranted = true;
    private static int permissionIndex = 0;

    /**
     * 用于拦截URL做具体的处理
     * 采用优先级队列
     * 1 用户自己的Listener
     * 2 NativeScheme 内置的Scheme
     */
    public interface OverrideUrlLoadingListener {
        /**
         * 返回拦截类型
         */
        EWebOverrideType interceptUrl(WebView view, String url);
    }

    public void setOverrideUrlLoadingListener(OverrideUrlLoadingListener overrideUrlLoadingListener) {
        this.overrideUrlListener = overrideUrlLoadingListener;
    }

    /**
     * 用于监听页面操作
     */
    public interface PageEventListener {
        /**
         * @param title 标题
         */
        void onTitleReceived(String title);

        /**
         * 加载出错
         */
        void onLoadError();
    }

    /**
     * 登录状态下给url添加token参数
     *
     * @param url 需要添加token的url
     * @return 添加完token的url
     * <p>
     * 处理逻辑
     * 1，已有token=参数时，替换其值
     * 2，没有任何参数，就是url+?token=[]
     * 3，有?但后面没有=，直接加入token=[]
     * 4，有参数，参数里面有=，加入&token=[]
     */
    private String appendToken(String url) {
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (url.contains("token=")) {
                if (url.contains("&")) {
                    int indexStart = url.indexOf("token=");
                    // 这里拿到token=开始截取一段，比如token=6^000000&name=888，截取到的参数就是token=6^000000&name=888
                    String parameter = url.substring(indexStart);
                    if (parameter.contains("&") && parameter.contains("=")) {
                        // 找到下一个参数的开始位置
                        int indexNextParam = parameter.indexOf("&");
                        // 这里是切割， {...} + token=[新token] + &name=888
                        url = url.substring(0, indexStart + 6) +
                                UserInfoManager.getInstance().getSignature() +
                                parameter.substring(indexNextParam);
                    } else {
                        // 这里没有的话肯定只有一个，直接拼接地址就行
                        url = url.substring(0, indexStart + 6) +
                                UserInfoManager.getInstance().getSignature();
                    }
                } else {
                    // With no '&' in the url, everything after the url's first '=' is replaced by
                    // the signature.
                    url = url.substring(0, url.indexOf("=") + 1) + UserInfoManager.getInstance().getSignature();
                }
            } else {
                if (url.contains("?")) {
                    if (url
                            .substring(url.indexOf("?"))
                            .contains("=")) {
                        // 参数里面有=，说明后面有参数，这里加上&分割参数
                        url += "&token=" + UserInfoManager.getInstance().getSignature();
                    } else {
                        // 这是有?没有=的情况
                        url += "token=" + UserInfoManager.getInstance().getSignature();
                    }
                } else {
                    url += "?token=" + UserInfoManager.getInstance().getSignature();
                }
            }
        }
        return url;
    }

    /**
     * 对于其它协议 alipay:// 、weixin:// 等，调用跳转
     */
    private boolean handleExternalScheme(String url) {
        // Returns true even when no installed app can take the intent, so loadUrl never loads
        // these urls in the view either way.
        if (url.startsWith("alipays://") ||
                url.startsWith("alipay://") ||
                url.startsWith("http://wappaygw") ||
                url.startsWith("weixin://")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            try {
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger.wtf("MyDsWebView", "no app to handle scheme");
            }
            return true;
        }
        return false;
    }

    private void requestPermissions(final PermissionRequest request) {
        // PermissionManager needs a FragmentActivity; with any other context the request is
        // neither granted nor denied here.
        if (!(getContext() instanceof FragmentActivity)) {
            Logger.wtf("上下文不支持");
            return;
        }
        permissionGranted = true;
        permissionIndex = 0;
        requestNextPermission(request);
    }

    // 逐个请求资源对应的权限，全部处理完后统一授予或拒绝
    private void requestNextPermission(final PermissionRequest request) {
        // Guards the shared index before it is used to index the resource array; an out-of-range
        // value denies the whole request.
        if (permissionIndex < 0 ||
                permissionIndex > request.getResources().length) {
            request.deny();
            Logger.wtf("权限请求异常");
            return;
        }

        // Reaching the end means every resource was permitted or skipped, so respondToPermission
        // grants the full list.
        if (permissionIndex == request.getResources().length) {
            respondToPermission(request);
            return;
        }

        PermissionManager.PermissionCallback callback = new PermissionManager.PermissionCallback() {
            @Override
            public void onCanceled() {
                // Any single cancel, denial or error ends the walk at once and denies the whole
                // request, even for resources already permitted.
                permissionGranted = false;
                respondToPermission(request);
            }

            @Override
            public void onAlert() {

            }

            @Override
            public void onDenied() {
                permissionGranted = false;
                respondToPermission(request);
            }

            @Override
            public void onError(String errMsg) {
                Logger.wtf("请求权限时出错 errMsg = " + errMsg);
                permissionGranted = false;
                respondToPermission(request);
            }

            @Override
            public void onPermit() {
                // Each permit advances to the next resource. Example: [VIDEO, AUDIO] asks for
                // camera, then microphone, then grants both at index 2.
                permissionIndex++;
                requestNextPermission(request);
            }
        };

        switch (request.getResources()[permissionIndex]) {
            case PermissionRequest.RESOURCE_AUDIO_CAPTURE:
                PermissionManager.getInstance()
                        .requestRecordAudioPermission((FragmentActivity) getContext(), callback);
                break;
            case PermissionRequest.RESOURCE_VIDEO_CAPTURE:
                PermissionManager.getInstance()
                        .requestCameraPermission((FragmentActivity) getContext(), callback);
                break;
            // Resources other than audio and video capture are not asked for; they are skipped and
            // still included in the final grant of the whole list.
            default:
                permissionIndex++;
                requestNextPermission(request);
                break;
        }
    }

    private void respondToPermission(PermissionRequest request) {
        // Called once per sequence, from either the end of the walk or a failing callback.
        if (permissionGranted) {
            request.grant(request.getResources());
        } else {
            request.deny();
        }
    }

    private RectF getRectF() {
        Rect rect = new Rect();
        getDrawingRect(rect);
        return new RectF(rect);
    }

    private void init() {
        if (clearCacheOnInit) {
            clearCache(true);
            clearCacheOnInit = false;
        }
        setBackgroundColor(0); // 设置WebView背景透明  就是这句,如果为具体颜色相应修改
        // setBackgroundColor has just installed a background drawable, so getBackground returns
        // that drawable here.
        getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        // ------------------设置浏览器属性------------------

        // 设置JavaScript开启
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setAppCacheEnabled(true); // 设置APP缓存是否开启
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 设置缓存模式
        webSettings.setSupportZoom(true); // 设置缩放
        webSettings.setUseWideViewPort(true); // 任意比例缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL); // 自适应屏幕
        webSettings.setDisplayZoomControls(true); // 设置显示缩放按钮
        // 设置字体大小
        webSettings.setDefaultFontSize(12);
        // 设置字体缩放的百分比
        webSettings.setTextZoom(100);

        // 设置H5Debugger
        setWebContentsDebuggingEnabled(BaseLogUtils.getIsLoggable());

        // Registers JsApi with no namespace so the page can call its methods through the DWebView
        // bridge.
        addJavascriptObject(new JsApi(), null);
        /*
         * WebViewClient
         */
        setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Token values are masked with *** before the url is logged, here and in
                // onPageStarted.
                Logger.attention("MyDsWebView", "onPageFinished:url = " + url.replaceAll("token=[^&]*", "token=***"));
                // 获取标题
                if (pageEventListener != null) {
                    String title = view.getTitle();
                    // 当没有收到网络请求的时候，标题通常为网址
                    title = NullCheckUtils.isNullOrEmpty(title) || !title.equals(url.replaceFirst("http://", "").replace("https://", "")) ? title : "页面加载失败";
                    pageEventListener.onTitleReceived(title);
                } else {
                    Logger.wtf("MyDsWebView", "onPageEventListener is null");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.attention("MyDsWebView", "onPageStarted:url = " + url.replaceAll("token=[^&]*", "token=***") + " favicon = " + favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.attention("MyDsWebView", "onReceivedError:request = " + request + " error = " + error.toString());
                // 页面加载失败
                if (pageEventListener != null) {
                    // Only the error callback with a WebResourceError reaches the listener; HTTP
                    // and SSL errors are just logged and left to the default handling.
                    pageEventListener.onLoadError();
                } else {
                    Logger.wtf("MyDsWebView", "onPageEventListener is null");
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errResponse) {
                super.onReceivedHttpError(view, request, errResponse);
                Logger.attention("MyDsWebView", "onReceivedHttpError:request = " + request + " errResponse = " + errResponse.toString());

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                Logger.attention("MyDsWebView", "onReceivedSslError:handler = " + handler + " error = " + error.toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 1，先走用户拦截器
                boolean overridden = false;

                if (overrideUrlListener != null) {
                    switch (overrideUrlListener.interceptUrl(view, url)) {
                        // INTERCEPT_TRUE stops the load, INTERCEPT_FALSE lets the view load it,
                        // and UN_INTERCEPT_TRUE also stops it but skips SchemeHandler and leaves
                        // openedExternally unset; any other returned value falls through to
                        // SchemeHandler.
                        case INTERCEPT_TRUE:
                            return true;
                        case UN_INTERCEPT_TRUE:
                            overridden = true;
                            break;
                        case INTERCEPT_FALSE:
                            return false;
                    }
                }

                // 用户没做处理
                // 2，判断是否是本地协议
                if (!overridden) {
                    // SchemeHandler receives useSystemBrowser from the layout attribute; a true
                    // result stops the load and marks the page as left for onPause and onResume.
                    overridden = SchemeHandler.INSTANCE.handleUrlOptions(getContext(), url, true, useSystemBrowser);
                    if (overridden) {
                        openedExternally = true;
                    }
                }
                return overridden;
            }
        });

        /*
         * WebChromeClient
         */
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String msg, final JsResult result) {
                Logger.attention("H5Test", "onJsAlert:" + "view=" + view + "\n" +
                        "url=" + url + "\n" +
                        "msg=" + msg + "\n" +
                        "result=" + result.toString());
                try {
                    // The result is confirmed as soon as the dialog is shown, so the page's script
                    // continues without waiting for the user; if building or showing the dialog
                    // throws, false leaves the alert to the default handling.
                    BaseMessageDialog baseMessageDialog = new BaseMessageDialog(getContext(), null, msg,
                            null, "知道了", null, null);
                    baseMessageDialog.showPopupWindow();
                    result.confirm();
                } catch (Exception e) {
                    return false;
                }

                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String msg, String defValue, JsPromptResult result) {
                Logger.attention("H5Test", "onJsPrompt:" + "view=" + view + "\n" +
                        "url=" + url + "\n" +
                        "msg=" + msg + "\n" +
                        "defValue=" + defValue + "\n" +
                        "result=" + result.toString());
                return super.onJsPrompt(view, url, msg, defValue, result);
            }


            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // An empty resource list has nothing to prompt for, so it is granted as it is.
                if (NullCheckUtils.isNullOrEmpty(request.getResources())) {
                    request.grant(request.getResources());
                } else {
                    requestPermissions(request);
                }
            }
        });
    }

    @Override
    public void loadUrl(String url) {

        // External schemes are checked before the token is appended, so those intents never carry
        // the token.
        if (handleExternalScheme(url)) {
            return;
        }

        url = appendToken(url);

        super.loadUrl(url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view destroys itself on detach, so an instance cannot be attached again and reused
        // afterwards.
        destroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The path is rebuilt on every draw so it follows the current drawing rectangle, which
        // includes scroll offsets.
        if (clipPath != null) {
            clipPath.reset();
            RectF rectF = getRectF();
            // Path wants x and y radii per corner in clockwise order from top-left, which is why
            // bottom-right precedes bottom-left.
            float[] f = new float[]{
                    radiusTopLeft, radiusTopLeft, radiusTopRight, radiusTopRight, radiusBottomRight, radiusBottomRight, radiusBottomLeft, radiusBottomLeft
            };
            clipPath.addRoundRect(rectF, f, Path.Direction.CW);
            canvas.clipPath(clipPath, Region.Op.INTERSECT);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The flag is left set here so the matching onResume can send didEnterPage and clear it.
        if (openedExternally) {
            callHandler("didLeavePage", new OnReturnValue<Object>() {
                @Override
                public void onValue(Object value) {
                    Logger.logMsg("MyDsWebView->onValue", "离开页面调用成功");
                }
            });
        }
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not only this one;
        // onResume restarts them with resumeTimers.
        pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (openedExternally) {
            openedExternally = false;
            callHandler("didEnterPage", new OnReturnValue<Object>() {
                @Override
                public void onValue(Object value) {
                    Logger.logMsg("MyDsWebView->onValue", "进入页面调用成功");
                }
            });
        }
        resumeTimers();
    }
}
