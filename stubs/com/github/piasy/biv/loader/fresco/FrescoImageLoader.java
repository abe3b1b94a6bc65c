// Stand-in for BigImageViewer's FrescoImageLoader module: fetches the image into a cache file (OkHttp, not Fresco's pipeline).
package com.github.piasy.biv.loader.fresco;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.github.piasy.biv.loader.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class FrescoImageLoader implements ImageLoader {
    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    private FrescoImageLoader(Context context) {
        cacheDir = new File(context.getCacheDir(), "biv");
    }

    public static FrescoImageLoader with(Context context) {
        return new FrescoImageLoader(context);
    }

    @Override
    public void loadImage(int requestId, Uri uri, Callback callback) {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            main.post(() -> {
                callback.onCacheHit(requestId, file);
                callback.onSuccess(file);
            });
            return;
        }
        File file = new File(cacheDir, Integer.toHexString(uri.toString().hashCode()));
        if (file.exists()) {
            main.post(() -> {
                callback.onCacheHit(requestId, file);
                callback.onSuccess(file);
            });
            return;
        }
        Call call = client.newCall(new Request.Builder().url(uri.toString()).build());
        calls.put(requestId, call);
        main.post(callback::onStart);
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                cacheDir.mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                main.post(() -> {
                    callback.onCacheMiss(requestId, file);
                    // Progress is reported once, at 100, after the download ends; the
                    // Fresco-backed loader reports it while the bytes arrive.
                    callback.onProgress(100);
                    callback.onFinish();
                    callback.onSuccess(file);
                });
            } catch (Exception e) {
                file.delete();
                main.post(() -> callback.onFail(e));
            } finally {
                calls.remove(requestId);
            }
        }).start();
    }

    /**
     * Nothing is fetched here, while the Fresco loader's prefetch loads the image into Fresco's
     * disk cache.
     */
    @Override
    public void prefetch(Uri uri) {
    }

    @Override
    public void cancel(int requestId) {
        Call call = calls.remove(requestId);
        if (call != null) call.cancel();
    }

    @Override
    public void cancelAll() {
        for (Integer id : calls.keySet()) cancel(id);
    }
}
