/*
 * Downloads a URL into a local file and reports progress through a four-method listener, either
 * directly or as an RxJava Flowable. downloadFile blocks on the calling thread, while downloadRx
 * runs it on the io scheduler and delivers progress pairs on the Android main thread. A shared
 * list of URLs in progress makes a repeated request for the same URL return at once, without
 * callbacks, until the first download ends.
 */
package com.almefen.dating.util.download;

import android.text.TextUtils;
import android.util.Pair;

import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 *  文件下载
 */
public class FileDownloader {

    /**
     * Created lazily as a synchronized list; each URL is added before its download starts and
     * removed in the finally block.
     */
    private static volatile List<String> downloadingUrls;

    /**
     * RxJava 方式 实现 边下载边更新进度
     *
     * @param url  下载地址
     * @param path 本地保存路径
     * @return Pair.first：当前进度；Pair.second：文件总长度
     */
    public static Flowable<Pair<Long, Long>> downloadRx(String url, String path) {
        // Each subscription starts its own download; progress maps to onNext, errors to onError
        // and the end to onComplete. With DROP backpressure, pairs that arrive without downstream
        // demand are discarded.
        return Flowable.create(new FlowableOnSubscribe<Pair<Long, Long>>() {
            @Override
            public void subscribe(FlowableEmitter<Pair<Long, Long>> emitter) throws Exception {
                FileDownloader.downloadFile(url, path, new DownloadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(long cur, long count) {
                        emitter.onNext(new Pair<>(cur, count));
                    }

                    @Override
                    public void onError(Throwable t) {
                        emitter.onError(t);
                    }

                    @Override
                    public void onFinish() {
                        emitter.onComplete();
                    }
                });
                // The emitter counts as cancelled after onComplete, onError or a downstream
                // cancel, so this error fires only when downloadFile returned without any terminal
                // callback, as it does for a URL already being downloaded.
                if (!emitter.isCancelled()) {
                    emitter.onError(new IllegalStateException("url already downloading"));
                }
            }
        }, io.reactivex.BackpressureStrategy.DROP).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    public static void downloadFile(String url, String path, DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onError(new IllegalArgumentException("url empty"));
            return;
        }
        if (downloadingUrls != null && downloadingUrls.contains(url)) {
            return;
        }
        if (downloadingUrls == null) {
            downloadingUrls = Collections.synchronizedList(new ArrayList<String>());
        }
        // 记录已加入下载队列
        downloadingUrls.add(url);
        InputStream inputStream = null;
        File listFile = null;
        FileOutputStream fos = null;
        try {
            listFile = new File(path);
            File parentFile = listFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // Deleting and recreating the file discards any earlier content at path before writing
            // starts.
            listFile.delete();
            listFile.createNewFile();
            fos = new FileOutputStream(path);
            Response res = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute();

            if (res.isSuccessful()) {
                ResponseBody body = res.body();
                inputStream = body.byteStream();
                // contentLength is -1 when the length is unknown, and that value is passed on as
                // the total.
                long total = body.contentLength();
                long current = 0;
                int len;
                final byte[] buf = new byte[4096];

                if (listener != null) listener.onStart();

                // Each read returns at most 4096 bytes; a 10000-byte body read in full chunks
                // reports 4096, 8192 and 10000.
                while (-1 != (len = inputStream.read(buf))) {
                    fos.write(buf, 0, len);
                    current += len;
                    if (listener != null)
                        listener.onProgress(current, total);
                }
                inputStream.close();
                fos.close();
                body.close();
                if (listener != null)
                    listener.onFinish();
            } else {
                listFile.delete();
                if (listener != null)
                    listener.onError(new RuntimeException(res.message()));
            }
        } catch (IOException e) {
            // An IO failure at any point, even mid-stream, deletes the partial file before
            // reporting.
            listFile.delete();
            if (listener != null)
                listener.onError(e);
        } finally {
            // Closing again here covers the error paths; removing the URL last lets it be
            // downloaded again.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 下载完成剔除
            if (downloadingUrls != null)
                downloadingUrls.remove(url);
        }
    }

    public interface DownloadListener {

        void onStart();

        void onProgress(long cur, long count);

        void onError(Throwable t);

        void onFinish();
    }

}
