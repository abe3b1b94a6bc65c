/*
 * Downloads remote files into per-category cache directories and reports each file's local path,
 * or an error, to FileDownloadHandler callbacks. requestCache resolves the url and derives the
 * file name (key). enqueueDownload then runs the rest on a ten-thread pool: it validates the
 * input, then lets findOrJoinExistingTask either attach the handler to a pending download of the
 * same url or answer from a file already on disk. Otherwise it builds an okdownload task and
 * records it in pendingTasks with its handler list. The completed and error callbacks find that
 * entry, notify the handlers in it and remove it, and every read or change of pendingTasks happens
 * while holding the pendingTasks monitor.
 */
package com.almefen.dating.util.gift;

import android.net.Uri;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.image.CdnUrlUtil;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件缓存管理
 */
public class CacheDownloadManager {

    /**
     * Shared instance, created lazily by getInstance.
     */
    private static CacheDownloadManager instance;
    /**
     * Downloads in flight: each pair holds a task and the handlers waiting for it. An entry is
     * added once its task is built and removed by the completed or error callback. Its handler
     * list grows when later requests for the same url join it.
     */
    private final CopyOnWriteArrayList<Pair<DownloadTask, List<FileDownloadHandler>>> pendingTasks = new CopyOnWriteArrayList<>();
    /**
     * Runs the checking and queueing step of enqueueDownload; those steps are serialized anyway by
     * the pendingTasks lock they take.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);

    /**
     * True only when a category is given and both url and key are non-empty; enqueueDownload fails
     * the request otherwise.
     */
    private boolean isValidTask(ECacheCategory cacheCategory, String url, String key) {
        if (cacheCategory == null ||
                NullCheckUtils.isNullOrEmpty(url) ||
                NullCheckUtils.isNullOrEmpty(key)) {
            return false;
        }
        return true;
    }

    /**
     * Hands the whole request to the pool, so the caller returns before any check or lookup is
     * done. Only a failure to submit the job reaches the handler on the caller's thread.
     */
    private void enqueueDownload(ECacheCategory category, String url, String key, @Nullable FileDownloadHandler handler) {
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    final String TAG = "addTask";
                    // Holding the lock across the check, the lookup and the add means two requests
                    // for the same url cannot both miss each other and start two downloads.
                    synchronized (pendingTasks) {
                        //校验参数
                        if (!CacheDownloadManager.this.isValidTask(category, url, key)) {
                            Logger.wtf("CacheDownloadManager", TAG + ":" + "Param is unexpected.");
                            if (handler != null) {
                                handler.onFailed("参数错误");
                            }
                            return;
                        }
                        //本地文件检测与任务检索
                        if (findOrJoinExistingTask(category, key, url, handler)) {
                            return;
                        }
                        //构造任务
                        final DownloadTask task = buildDownloadTask(category, url, key);
                        if (task == null) {
                            if (handler != null) {
                                handler.onFailed("文件缓存失败");
                            }
                            return;
                        }
                        //假如指定handler对象
                        CopyOnWriteArrayList<FileDownloadHandler> handlers = new CopyOnWriteArrayList<>();
                        if (handler != null) {
                            handlers.add(handler);
                        }
                        //加入下载队列
                        pendingTasks.add(new Pair<>(task, handlers));
                        //执行下载任务
                        task.enqueue(new DownloadListener3() {
                            @Override
                            protected void canceled(@NonNull DownloadTask task) {
                                final String TAG = "canceled";
                                Logger.attention("CacheDownloadManager", TAG + ":" + "缓存取消" + " task = " + task.getUrl());
                            }

                            @Override
                            protected void started(@NonNull DownloadTask task) {

                            }

                            @Override
                            public void connected(@NonNull DownloadTask task, int currentOffset, long totalLength, long totalOffset) {

                            }

                            @Override
                            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                            }

                            @Override
                            public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

                            }

                            @Override
                            protected void warn(@NonNull DownloadTask task) {

                            }

                            // Finds the entry by equals against the finished task, passes each
                            // waiting handler the file path, then drops the entry. Example:
                            // category directory /cache/gift and key a1.svga give
                            // /cache/gift/a1.svga, because the task's file name is the key set in
                            // buildDownloadTask.
                            @Override
                            protected void completed(@NonNull DownloadTask task) {
                                synchronized (pendingTasks) {
                                    final String TAG = "completed";
                                    if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
                                        return;
                                    }
                                    Pair<DownloadTask, List<FileDownloadHandler>> matchedPair = null;
                                    for (Pair<DownloadTask, List<FileDownloadHandler>> pair : pendingTasks) {
                                        if (pair.first.equals(task)) {
                                            matchedPair = pair;
                                            break;
                                        }
                                    }
                                    // With no matching entry there is no handler to tell; the
                                    // result is only logged.
                                    if (matchedPair == null) {
                                        Logger.wtf("CacheDownloadManager", TAG + ":从缓存队列中未检测出本次缓存任务" + " 未移除");
                                        return;
                                    }
                                    if (!NullCheckUtils.isNullOrEmpty(matchedPair.second)) {
                                        List<FileDownloadHandler> handlers = matchedPair.second;
                                        for (FileDownloadHandler handler : handlers) {
                                            handler.onSuccess(category.getParentFileDir() + File.separator + task.getFilename());
                                        }
                                    }
                                    pendingTasks.remove(matchedPair);
                                }
                            }

                            // Mirrors completed but sends the exception message to each handler
                            // through onFailed. The file is deleted before the entry lookup, so it
                            // is removed even when no entry matches.
                            @Override
                            protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
                                synchronized (pendingTasks) {
                                    final String TAG = "error";
                                    Logger.wtf("CacheDownloadManager", TAG + ":" + "文件缓存失败" + " err = " + e.getMessage() + "\nurl = " + task.getUrl());
                                    // The partly written file must not be reported as cached later.
                                    new File(category.getParentFileDir() + File.separator + task.getFilename()).delete();
                                    if (NullCheckUtils.isNullOrEmpty(pendingTasks)) {
                                        return;
                                    }
                                    Pair<DownloadTask, List<FileDownloadHandler>> matchedPair = null;
                                    for (Pair<DownloadTask, List<FileDownloadHandler>> pair : pendingTasks) {
                                        if (pair.first.equals(task)) {
                                            matchedPair = pair;
                                            break;
                                        }
                                    }
                                    if (matchedPair == null) {
                                        Logger.wtf("CacheDownloadManager", "completed:从缓存队列中未检测出本次缓存任务" + " 未移除");
                                        return;
                                    }
                                    //回调监听
                                    if (!NullCheckUtils.isNullOrEmpty(matchedPair.second)) {
                                        List<FileDownloadHandler> handlers = matchedPair.second;
                                        for (FileDownloadHandler handler : handlers) {
                                            handler.onFailed(e.getMessage());
                                        }
                                    }
                                    //任务移除
                                    Logger.logMsg("CacheDownloadManager", "completed:从缓存列表中检测出本次缓存任务并移除");
                                    pendingTasks.remove(matchedPair);
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Logger.wtf("CacheDownloadManager->downloadCache", "线程池执行缓存任务出错 err = " + e.getMessage());
            if (handler != null) {
                handler.onFailed(e.getMessage());
            }
        }
    }

    /**
     * Targets the category directory with the key as file name, so the download lands exactly
     * where findOrJoinExistingTask and CacheManager look for it. Any builder exception is logged
     * and turned into null.
     */
    private DownloadTask buildDownloadTask(ECacheCategory cacheCategory, String url, String key) {
        Uri uri = Uri.fromFile(new File(cacheCategory.getParentFileDir()));
        try {
            DownloadTask.Builder builder = new DownloadTask.Builder(url, uri);
            builder.setFilename(key);
            // Asks okdownload to pass a task it already records as completed rather than download
            // it again.
            builder.setPassIfAlreadyCompleted(true);
            return builder.build();
        } catch (Exception e) {
            Logger.wtf("CacheDownloadManager", "构造缓存失败" + " err = " + e.getMessage());
            return null;
        }
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static CacheDownloadManager getInstance() {
        if (instance == null) {
            instance = new CacheDownloadManager();
        }
        return instance;
    }

    /**
     * The lock is re-entrant, so calling this with the lock already held is fine. Returns true
     * when a pending task has the same url, in which case the handler is appended. It also returns
     * true when the file exists (a failed download deletes its file), in which case the handler
     * gets its path. Tasks are matched by url, not by key.
     */
    private boolean findOrJoinExistingTask(final ECacheCategory category, final String key, final String url, @Nullable final FileDownloadHandler handler) {
        final String TAG = "addTask";
        synchronized (pendingTasks) {
            // Same path shape that buildDownloadTask produces: directory, separator, key.
            String targetFilePath = category.getParentFileDir() + File.separator + key;
            File localFile = new File(targetFilePath);
            if (!NullCheckUtils.isNullOrEmpty(pendingTasks)) {//校验待执行任务列表 判断是否已经存在相同任务 避免重复添加
                Pair<DownloadTask, List<FileDownloadHandler>> matchedPair = null;
                for (Pair<DownloadTask, List<FileDownloadHandler>> pair : pendingTasks) {
                    // Matching by url means two requests with the same url share one download and
                    // one handler list.
                    if (url.equals(pair.first.getUrl())) {
                        matchedPair = pair;
                        break;
                    }
                }
                if (matchedPair != null) {
                    Logger.attention("CacheDownloadManager", TAG + ":" + "该任务已存在 无需重复缓存 仅添加handler\nurl = " + url + "\nkey = " + key);
                    if (handler != null) {
                        // Goes back through indexOf to the pair found above; this is the list that
                        // completed and error later iterate.
                        pendingTasks.get(pendingTasks.indexOf(matchedPair)).second.add(handler);
                    }
                    return true;
                }
            }
            // isFile excludes a directory that happens to carry the key's name.
            if (localFile.isFile() && localFile.exists()) {
                Logger.attention("CacheDownloadManager", TAG + ":" + "该任务对应文件已缓存 放弃该缓存任务" + "\nurl = " + url + "\nkey = " + key);
                if (handler != null) {
                    handler.onSuccess(targetFilePath);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The key comes from the resolved url, not the raw one. An empty key fails at once on the
     * caller's thread, before anything reaches the pool.
     */
    public void requestCache(ECacheCategory category, String rawUrl, @Nullable FileDownloadHandler handler) {
        String url = CdnUrlUtil.resolveCdnUrl(rawUrl);
        //解析本地文件名称
        String key = CdnUrlUtil.getImageKey(url);
        if (NullCheckUtils.isNullOrEmpty(key)) {
            if (handler != null) {
                handler.onFailed("key is invalid");
            }
            return;
        }
        enqueueDownload(category, url, key, handler);
    }

}
