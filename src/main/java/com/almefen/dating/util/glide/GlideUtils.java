/*
 * Loads images into ImageViews through Glide and resolves relative paths against the configured
 * CDN base. Remote http(s) addresses are first fetched through CacheManager into a local file. The
 * result is posted back to the UI thread, and the file is then shown by its file URI; if that
 * fetch fails, Glide loads the remote address itself. Local and content addresses go to Glide
 * directly. Before Glide is pointed at a view, isViewAlive confirms that the view exists and that
 * neither context is a finishing or destroyed activity. The download callbacks repeat that check
 * because the view can die while the fetch runs.
 */
package com.almefen.dating.util.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.MainApplication;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;

import java.io.File;

/**
 * @Description glide图片加载
 */
public class GlideUtils {

    /**
     * Sets app-wide defaults on the application's Glide instance: automatic disk caching, memory
     * cache enabled, and a preference for RGB_565 decoding, which uses 2 bytes per pixel instead
     * of 4. Options applied on a later request are layered over these defaults.
     */
    public static void applyDefaultOptions() {
        Glide.with(MainApplication.getInstance()).applyDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .skipMemoryCache(false)
                .format(DecodeFormat.PREFER_RGB_565));
    }

    /**
     * Only the five listed prefixes pass through unchanged. Anything else is treated as relative
     * and appended to the CDN base, including other absolute paths such as "/data/x.png". For
     * example, "avatar/1.png" becomes the CDN base followed directly by "avatar/1.png"; no
     * separator is inserted between them.
     */
    public static String resolveUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // A null or empty reference returns the bare CDN base instead of null, so the caller
            // still starts a load rather than stopping here.
            return AppConfig.getInstance().getCdnUrl();
        }
        if (url.startsWith("content://") //
                || url.startsWith("/storage") //
                || url.startsWith("http://")//
                || url.startsWith("https://")//
                || url.startsWith("file://")) {
            return url;
        }
        return AppConfig.getInstance().getCdnUrl() + url;
    }

    /**
     * A radius of 0 still runs the rounded-corner transformation after a centre crop, through
     * loadRoundedResource.
     */
    public static void loadResource(Context context, @DrawableRes int drawableId, ImageView imageView) {
        loadRoundedResource(context, drawableId, imageView, 0);
    }

    /**
     * The two transformations run in order inside one MultiTransformation, so the corners are cut
     * from the already centre-cropped bitmap. Nothing is loaded if the view or its context is
     * gone.
     */
    public static void loadRoundedResource(Context context,
                                           @DrawableRes int drawableId,
                                           ImageView imageView,
                                           float radius) {
        if (!isViewAlive(context, imageView)) {
            return;
        }
        Glide.with(context)
                .load(drawableId)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(radius))))
                .into(imageView);
    }

    /**
     * Rounded corners are applied when cornerDipValue is above zero, without any crop; otherwise
     * the image is only centre-cropped. With skipCache true, both Glide's memory cache and its
     * disk cache are bypassed for this request. The CacheManager download for http(s) addresses
     * still happens either way.
     */
    public static void loadImage(Context context,
                                 String url,
                                 ImageView imageView,
                                 float cornerDipValue,
                                 boolean skipCache) {
        if (!isViewAlive(context, imageView)) {
            Logger.wtf("GlideUtils", "loadPic(Context context, String url, ImageView imageView, float cornerDipValue)", "imageView is null");
            return;
        }
        String resolvedUrl = resolveUrl(url);
        if (isHttpUrl(resolvedUrl)) {
            downloadImage(resolvedUrl, new Callback<String>() {
                @Override
                public void onSuccess(String model) {
                    // This runs later on the UI thread, so the activity may have finished or been
                    // destroyed since the request started. Glide refuses to start a load for a
                    // destroyed activity.
                    if (!isViewAlive(context, imageView)) {
                        return;
                    }
                    RequestOptions option = new RequestOptions()
                            .skipMemoryCache(skipCache);
                    if (skipCache) {
                        option = option.diskCacheStrategy(DiskCacheStrategy.NONE);
                    }
                    // The cached file is passed as a file URI string, so Glide reads it from local
                    // storage instead of the network.
                    Glide.with(context).load(new File(model).toURI().toString())
                            .apply(cornerDipValue > 0 ? option.transform(new RoundedCornersTransformation(cornerDipValue)) : option.centerCrop())
                            .into(imageView);
                }

                @Override
                public void onFail(int code, Throwable t) {
                    super.onFail(code, t);
                    if (!isViewAlive(context, imageView)) {
                        return;
                    }
                    RequestOptions option = new RequestOptions()
                            .skipMemoryCache(skipCache);
                    if (skipCache) {
                        option = option.diskCacheStrategy(DiskCacheStrategy.NONE);
                    }
                    // Fallback after a failed download: Glide fetches the resolved remote address
                    // itself, with the same cache and shape options as the success path.
                    Glide.with(context).load(resolvedUrl)
                            .apply(cornerDipValue > 0 ? option.transform(new RoundedCornersTransformation(cornerDipValue)) : option.centerCrop())
                            .into(imageView);
                }
            });
        } else {
            if (!isViewAlive(context, imageView)) {
                return;
            }
            RequestOptions option = new RequestOptions()
                    .skipMemoryCache(skipCache);
            if (skipCache) {
                option = option.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            Glide.with(context).load(resolvedUrl)
                    .apply(cornerDipValue > 0 ? option.transform(new RoundedCornersTransformation(cornerDipValue)) : option.centerCrop())
                    .into(imageView);
        }
    }

    /**
     * A corner value of 0 selects the centre-crop branch of loadImage, so the image has no
     * rounding and Glide's caches stay on.
     */
    public static void load(Context context, String url, ImageView imageView) {
        loadRounded(context, url, imageView, 0);
    }

    /** Centre-cropped, cached. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, 0, false);
    }

    /**
     * Glide's caches always stay on here; for the uncached variant, call loadImage with skipCache
     * set.
     */
    public static void loadRounded(Context context,
                                   String url,
                                   ImageView imageView,
                                   float cornerDipValue) {
        loadImage(context, url, imageView, cornerDipValue, false);
    }

    /**
     * Loads a local File directly, with no CDN resolution and no download. A missing file leaves
     * the view untouched, so whatever it showed before stays visible. With a positive corner value
     * the image is centre-cropped and then rounded; otherwise it is only centre-cropped.
     */
    public static void loadRoundedFile(Context context,
                                       File file,
                                       ImageView imageView,
                                       float cornerDipValue) {
        if (!isViewAlive(context, imageView)) {
            return;
        }
        if (file.exists()) {
            RequestBuilder<Drawable> req = Glide.with(context).load(file);
            req = (cornerDipValue > 0 ?
                    req.apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(),
                            new RoundedCornersTransformation(cornerDipValue)))) :
                    req.apply(new RequestOptions().centerCrop()));
            req.into(imageView);
        }
    }

    /**
     * Circle-cropped, with Glide's memory and disk caches left on.
     */
    public static void loadCircle(Context context, String url, ImageView imageView) {
        loadCircleWithCache(context, url, imageView, false);
    }

    /**
     * Follows the same download-then-fallback flow as loadImage but always applies a circle crop.
     * Here the options are built before the liveness check, and every branch, including the local
     * one, checks the view before loading.
     */
    public static void loadCircleWithCache(Context context,
                                           String url,
                                           ImageView imageView,
                                           boolean skipCache) {
        String resolvedUrl = resolveUrl(url);
        if (isHttpUrl(resolvedUrl)) {
            downloadImage(resolvedUrl, new Callback<String>() {
                @Override
                public void onSuccess(String model) {
                    RequestOptions option = new RequestOptions()
                            .transform(new CircleCrop())
                            .skipMemoryCache(skipCache);
                    if (skipCache) {
                        option = option.diskCacheStrategy(DiskCacheStrategy.NONE);
                    }
                    if (!isViewAlive(context, imageView)) {
                        return;
                    }
                    Glide.with(context).load(new File(model).toURI().toString())
                            .apply(option)
                            .into(imageView);
                }

                @Override
                public void onFail(int code, Throwable t) {
                    super.onFail(code, t);
                    RequestOptions option = new RequestOptions()
                            .transform(new CircleCrop())
                            .skipMemoryCache(skipCache);
                    if (skipCache) {
                        option = option.diskCacheStrategy(DiskCacheStrategy.NONE);
                    }
                    if (!isViewAlive(context, imageView)) {
                        return;
                    }
                    Glide.with(context).load(resolvedUrl)
                            .apply(option)
                            .into(imageView);
                }
            });
        } else {
            RequestOptions option = new RequestOptions()
                    .transform(new CircleCrop())
                    .skipMemoryCache(skipCache);
            if (skipCache) {
                option = option.diskCacheStrategy(DiskCacheStrategy.NONE);
            }
            if (!isViewAlive(context, imageView)) {
                return;
            }
            Glide.with(context).load(resolvedUrl)
                    .apply(option)
                    .into(imageView);
        }
    }

    /**
     * Scales the whole image to fit inside the view, so nothing is cropped, using the same
     * download-then-fallback flow. Caches stay on; this method has no skipCache option.
     */
    public static void loadFitCenter(Context context, String url, ImageView imageView) {
        String resolvedUrl = resolveUrl(url);
        if (isHttpUrl(resolvedUrl)) {
            downloadImage(resolvedUrl, new Callback<String>() {
                @Override
                public void onSuccess(String model) {
                    RequestOptions option = new RequestOptions().fitCenter();
                    if (!isViewAlive(context, imageView)) {
                        return;
                    }
                    Glide.with(context).load(new File(model).toURI().toString())
                            .apply(option)
                            .into(imageView);
                }

                @Override
                public void onFail(int code, Throwable t) {
                    super.onFail(code, t);
                    RequestOptions option = new RequestOptions().fitCenter();
                    if (!isViewAlive(context, imageView)) {
                        return;
                    }
                    Glide.with(context).load(resolvedUrl)
                            .apply(option)
                            .into(imageView);
                }
            });
        } else {
            RequestOptions option = new RequestOptions().fitCenter();
            if (!isViewAlive(context, imageView)) {
                return;
            }
            Glide.with(context).load(resolveUrl(resolvedUrl))
                    .apply(option)
                    .into(imageView);
        }
    }

    /**
     * The prefix checks are case-sensitive, so only lowercase schemes count as remote.
     */
    private static boolean isHttpUrl(String url) {
        if (NullCheckUtils.isNullOrEmpty(url)) {
            return false;
        }
        return url.startsWith("http://") || url.startsWith("https://");
    }

    /**
     * The application instance always counts as alive. An Activity, including a FragmentActivity,
     * counts as dead once it is finishing or destroyed. Any other ContextWrapper is unwrapped to
     * its base context and checked again, which reaches the activity behind a wrapper. Any other
     * kind of context is assumed alive.
     */
    private static boolean isContextAlive(Context context) {
        if (context == null) {
            return false;
        }
        // This is checked before the ContextWrapper branch because an Application is itself a
        // ContextWrapper.
        if (context instanceof MainApplication) {
            return true;
        }
        if (context instanceof FragmentActivity) {
            if (((FragmentActivity) context).isDestroyed()) {
                return false;
            }
            if (((FragmentActivity) context).isFinishing()) {
                return false;
            }
        } else if (context instanceof Activity) {
            if (((Activity) context).isDestroyed()) {
                return false;
            }
            if (((Activity) context).isFinishing()) {
                return false;
            }
        } else if (context instanceof ContextWrapper) {
            // The recursion stops at an activity, at the application, or at a context that is not
            // a wrapper; a null base context returns false through the first check.
            return isContextAlive(((ContextWrapper) context).getBaseContext());
        }
        return true;
    }

    /**
     * The view's own context is checked separately because the view can belong to a different
     * activity than the context passed in, for example when a caller passes the application
     * context.
     */
    private static boolean isViewAlive(Context context, ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        if (!isContextAlive(context)) {
            return false;
        }
        return isContextAlive(imageView.getContext());
    }

    /**
     * Fetches the URL into the GLIDE_IMAGE_CACHE category of CacheManager and delivers the local
     * file path. Both outcomes are reposted with ThreadUtils.runOnUiThread, so the callbacks can
     * touch views and start Glide requests. A failure always reports code -1, with the handler's
     * message wrapped in a Throwable.
     */
    private static void downloadImage(String url, Callback<String> callback) {
        CacheManager.fetchCache(ECacheCategory.GLIDE_IMAGE_CACHE, url, new FileDownloadHandler() {
            @Override
            public void onFailed(String errorMsg) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFail(-1, new Throwable(errorMsg));
                    }
                });
            }

            @Override
            public void onSuccess(String filePath) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(filePath);
                    }
                });
            }
        });
    }
}
