/*
 * Shares images and web pages to QQ chat, Qzone, WeChat chat and WeChat timeline, choosing the
 * target from an EShareScene value. QQ targets go through the shared Tencent instance, which
 * initTencent must create first; each share runs in a Runnable handed to ThreadUtils.post and is
 * skipped with a log if the instance is still null. WeChat targets encode bitmaps into a
 * SendMessageToWX request and send it through a newly created WeChat API object. Web page shares
 * to WeChat first download the thumbnail on a background thread and send the request from that
 * thread.
 */
package com.almefen.dating.util.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.quararen.ut.ThreadUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EShareScene;
import com.almefen.dating.util.gift.ServerTimeSync;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.Toaster;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 *  分享帮助类
 */
public class ShareHelper {

    /**
     * Created once by initTencent and read by every QQ share; it stays null until that call
     * succeeds.
     */
    private static Tencent tencent;

    /**
     * 将Bitmap压缩为JPEG字节数组
     */
    private static byte[] bitmapToJpeg(Bitmap bitmap) {
        // Full-quality JPEG of the bitmap, used as the WeChat image payload; the bitmap is not
        // recycled here.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return output.toByteArray();
    }

    /**
     * 将Bitmap压缩为PNG字节数组
     *
     * @param needRecycle 是否在压缩后回收bitmap
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean needRecycle) {
        // Compression happens before the optional recycle because a recycled bitmap can no longer
        // be encoded; when needRecycle is true the caller must not use the bitmap afterwards.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so the bytes already taken are
            // unaffected by the catch.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 生成一个用于识别分享请求的唯一标记。
     *
     * @param type：分享的内容类型。
     */
    private static String createTransactionId(String type) {
        // Prefixes the synced server time with the type, so type img at time 12345 gives img12345;
        // a null type gives only the time, and two requests with the same type and time value get
        // the same id.
        return (type == null ? String.valueOf(ServerTimeSync.getServerTime()) :
                type + ServerTimeSync.getServerTime());
    }

    /**
     * Downloads and decodes an image on a new thread and calls back on that thread, not on the
     * caller's.
     */
    private static void loadBitmap(final String url, final Callback<Bitmap> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL fileUrl = null;
                try {
                    fileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                Bitmap bitmap = null;
                if (fileUrl != null) {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) fileUrl
                                .openConnection();
                        conn.setDoInput(true);
                        conn.connect();
                        InputStream is = conn.getInputStream();
                        bitmap = BitmapFactory.decodeStream(is);
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // A malformed URL, an IO error or data BitmapFactory cannot decode all leave
                // bitmap null, and each such case reports onFail with code -1 and an empty
                // Throwable, so onSuccess always receives a non-null bitmap.
                if (bitmap == null) {
                    callback.onFail(-1, new Throwable());
                } else {
                    callback.onSuccess(bitmap);
                }
            }
        }).start();
    }

    /**
     * 初始化
     */
    public static void initTencent(Context context) {
        // Creates the instance only once; later calls keep the first one whatever context is
        // passed. The third argument is the file provider authority built from the application's
        // package name.
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context.getApplicationContext(),
                    MainApplication.getInstance().getPackageName() + ".uikit.fileprovider");
        }
        // Reached when createInstance returned null; QQ shares will then log and skip.
        if (tencent == null) {
            Logger.wtf("initShareHelper:初始化失败");
        }
    }

    /**
     * 分享图片
     *
     * @param picType  类型
     * @param activity 当前页
     * @param picLocal 图片本地地址
     * @param bitmap   bitmap
     */
    public static void shareImage(EShareScene picType, final Activity activity,
                                  String picLocal, Bitmap bitmap) {
        // At least one of picLocal or bitmap must be given, but the QQ branches read only picLocal
        // and the WeChat branches read only bitmap, so the caller must supply the one its scene
        // uses.
        if (picType == null || (NullCheckUtils.isNullOrEmpty(picLocal) && bitmap == null)) {
            Logger.wtf("sharePic:传入参数不合法");
            return;
        }
        // Scenes without a case fall to default and nothing is shared.
        switch (picType) {
            case QQ_SESSION:
                //声明分享的内容，Bundle类型
                final Bundle bundle = new Bundle();
                // The keys and values follow the Tencent QQ share API; the image is referenced by
                // its local path.
                bundle.putInt("req_type", 5);
                bundle.putString("imageLocalUrl", picLocal);
                bundle.putString("title", "");
                bundle.putString("appName", "返回示例应用");

                // Results are only logged; no outcome reaches the caller.
                IUiListener listener = new IUiListener() {
                    @Override
                    public void onCancel() {
                        Logger.logMsg("onCancel:分享取消");
                    }

                    @Override
                    public void onComplete(Object o) {
                        Logger.logMsg("onComplete:分享完成");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Logger.wtf("onError:分享失败 code = " + uiError.errorCode + " msg = " + uiError.errorMessage
                                + " detail = " + uiError.errorDetail);
                    }

                    @Override
                    public void onWarning(int i) {
                        Logger.logMsg("onWarning:分享警告 i = " + i);
                    }
                };

                bundle.putInt("cflag", 2);
                // The null check runs inside the posted Runnable, so an instance created by
                // initTencent before the Runnable executes is still used.
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tencent == null) {
                            Logger.wtf("run:tencent is null");
                            return;
                        }
                        tencent.shareToQQ(activity, bundle, listener);
                    }
                });
                break;
            case QQ_Q_ZONE:
                //声明分享的内容，Bundle类型
                final Bundle bundle2 = new Bundle();
                // Qzone takes image paths as a list; only the single picLocal entry is added.
                bundle2.putInt("req_type", 3);
                //分享的图片，以ArrayList的形式传入
                final ArrayList<String> imageUrls2 = new ArrayList<>();
                imageUrls2.add(picLocal);
                bundle2.putStringArrayList("imageUrl", imageUrls2);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tencent == null) {
                            Logger.wtf("run:tencent is null");
                            return;
                        }
                        IUiListener listener2 = new IUiListener() {
                            @Override
                            public void onCancel() {
                                Logger.logMsg("onCancel:分享取消");
                            }

                            @Override
                            public void onComplete(Object o) {
                                Logger.logMsg("onComplete:分享完成");
                            }

                            @Override
                            public void onError(UiError uiError) {
                                Logger.wtf("onError:分享失败 code = " + uiError.errorCode + " msg = " + uiError.errorMessage
                                        + " detail = " + uiError.errorDetail);
                            }

                            @Override
                            public void onWarning(int i) {
                                Logger.logMsg("onWarning:分享警告 i = " + i);
                            }
                        };
                        tencent.publishToQzone(activity, bundle2, listener2);
                    }
                });
                break;
            case WECHAT_TIMELINE:
            case WECHAT_SESSION:
                // The full-size bitmap becomes the JPEG image payload, and a separate 140 by 187
                // scaled copy, recycled after PNG encoding, becomes the thumbnail; the caller's
                // bitmap is left unrecycled.
                WXImageObject imgObj = new WXImageObject();
                imgObj.imageData = bitmapToJpeg(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                //设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 140, 187, true);
                msg.thumbData = bitmapToPngBytes(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = createTransactionId("img");
                req.message = msg;
                // WECHAT_SESSION maps to the chat scene and WECHAT_TIMELINE to the timeline scene,
                // the only two values that reach this branch.
                if (EShareScene.WECHAT_SESSION.equals(picType)) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (EShareScene.WECHAT_TIMELINE.equals(picType)) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                req.userOpenId = "YOUR_WECHAT_APP_ID";
                // A fresh WeChat API object is created for each share with signature checking
                // turned off.
                WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WECHAT_APP_ID", false).sendReq(req);
                break;
            default:
                break;
        }
    }

    /**
     * 分享（网页）
     *
     * @param webType   :分享类型
     * @param activity  :当前页
     * @param urlPath   :网页地址
     * @param title     :标题
     * @param content   :内容
     * @param thumbPath :缩略图地址
     */
    public static void shareWebPage(final EShareScene webType, final Activity activity, String urlPath,
                                    final String title, final String content, final String thumbPath) {
        // Only the scene and URL are checked; title, content and thumbPath are passed through as
        // given.
        if (webType == null || NullCheckUtils.isNullOrEmpty(urlPath)) {
            Logger.wtf("shareWebPage:参数不合法");
            return;
        }
        switch (webType) {
            case QQ_SESSION:
                //声明分享的内容，Bundle类型
                final Bundle bundle = new Bundle();
                bundle.putInt("req_type", 1);
                bundle.putString("title", title);
                bundle.putString("summary", content);
                bundle.putString("targetUrl", urlPath);
                // The thumbnail is given to QQ as the string GlideUtils.resolveUrl returns for
                // thumbPath.
                bundle.putString("imageUrl", GlideUtils.resolveUrl(thumbPath));
                bundle.putString("appName", "返回示例应用");

                IUiListener listener = new IUiListener() {
                    @Override
                    public void onCancel() {
                        Logger.logMsg("onCancel:分享取消");
                    }

                    @Override
                    public void onComplete(Object o) {
                        Logger.logMsg("onComplete:分享完成");
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Logger.wtf("onError:分享失败 code = " + uiError.errorCode + " msg = " + uiError.errorMessage
                                + " detail = " + uiError.errorDetail);
                    }

                    @Override
                    public void onWarning(int i) {
                        Logger.logMsg("onWarning:分享警告 i = " + i);
                    }
                };

                bundle.putInt("cflag", 2);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tencent == null) {
                            Logger.wtf("run:tencent is null");
                            return;
                        }
                        tencent.shareToQQ(activity, bundle, listener);
                    }
                });
                break;
            case QQ_Q_ZONE:
                //声明分享的内容，Bundle类型
                final Bundle bundle2 = new Bundle();
                // Qzone web shares use the same request type value as QQ chat but take the
                // thumbnail inside a list.
                bundle2.putInt("req_type", 1);
                //这条分享消息被好友点击后的跳转URL。
                bundle2.putString("targetUrl", urlPath);
                //分享的标题。
                bundle2.putString("title", title);
                //分享的摘要。
                bundle2.putString("summary", content);
                //分享的图片，以ArrayList的形式传入
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(GlideUtils.resolveUrl(thumbPath));
                bundle2.putStringArrayList("imageUrl", imageUrls);
                ThreadUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tencent == null) {
                            Logger.wtf("run:tencent is null");
                            return;
                        }
                        IUiListener listener2 = new IUiListener() {
                            @Override
                            public void onCancel() {
                                Logger.logMsg("onCancel:分享取消");
                            }

                            @Override
                            public void onComplete(Object o) {
                                Logger.logMsg("onComplete:分享完成");
                            }

                            @Override
                            public void onError(UiError uiError) {
                                Logger.wtf("onError:分享失败 code = " + uiError.errorCode + " msg = " + uiError.errorMessage
                                        + " detail = " + uiError.errorDetail);
                            }

                            @Override
                            public void onWarning(int i) {
                                Logger.logMsg("onWarning:分享警告 i = " + i);
                            }
                        };
                        // Web pages go to shareToQzone, whereas image shares use publishToQzone.
                        tencent.shareToQzone(activity, bundle2, listener2);
                    }
                });
                break;
            case WECHAT_TIMELINE:
            case WECHAT_SESSION:
                //初始化WXWebpageObject
                final WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = urlPath;

                //用上面的WXWebpageObject对象初始化一个WXMediaMessage对象
                final WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = content;
                // The request is sent only after loadBitmap finishes, from its worker thread; a
                // failed thumbnail download cancels the whole share and shows a toast instead of
                // sending without a thumbnail.
                loadBitmap(GlideUtils.resolveUrl(thumbPath), new Callback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The downloaded bitmap is never null here, since loadBitmap reports null
                        // as a failure; a 150 by 150 copy is PNG-encoded and recycled as the
                        // thumbnail.
                        if (bitmap != null) {
                            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                            msg.thumbData = bitmapToPngBytes(thumbBmp, true);
                        }
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // The webpage prefix separates these transactions from the img ones built
                        // by shareImage.
                        req.transaction = createTransactionId("webpage");
                        req.message = msg;
                        if (EShareScene.WECHAT_SESSION.equals(webType)) {
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                        } else if (EShareScene.WECHAT_TIMELINE.equals(webType)) {
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;
                        }
                        // Scene selection and sending mirror the image branch of shareImage.
                        req.userOpenId = "YOUR_WECHAT_APP_ID";
                        WXAPIFactory.createWXAPI(MainApplication.getInstance(), "YOUR_WECHAT_APP_ID", false).sendReq(req);
                    }

                    @Override
                    public void onFail(int errCode, Throwable throwable) {
                        // The failure is passed to the Callback base implementation before the
                        // toast is shown.
                        super.onFail(errCode, throwable);
                        Toaster.showShortToast("分享失败");
                    }
                });
                break;
            default:
                break;
        }
    }

}
