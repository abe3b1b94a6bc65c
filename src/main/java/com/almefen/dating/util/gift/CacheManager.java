/*
 * Static helpers for the per-category cache directories: clearing a directory and announcing it,
 * deleting or looking up one cached file by url, and measuring a directory's size on a background
 * thread. Paths are built as category directory plus separator plus the key CdnUrlUtil derives
 * from the resolved url, the same shape CacheDownloadManager writes to. fetchCache hands misses
 * over to CacheDownloadManager.
 */
package com.almefen.dating.util.gift;

import androidx.annotation.Nullable;

import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.CacheClearEvent;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.widget.component.view.MyDsWebView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class CacheManager {

    /**
     * Only MV and GLIDE_IMAGE_CACHE are cleared; other categories are logged and left alone. For
     * those two, the web view flag is set and CacheClearEvent is posted even when the directory
     * does not exist.
     */
    public static void clearCache(ECacheCategory category) {
        switch (category) {
            case MV:
            case GLIDE_IMAGE_CACHE:
                MyDsWebView.clearCacheOnInit = true;
                String dirPath = category.getParentFileDir();
                File dir = new File(dirPath);
                if (dir.exists() && dir.isDirectory()) {
                    CacheManager.deleteDirectoryFiles(dirPath);
                }
                EventBus.getDefault().post(new CacheClearEvent(category));
                break;
            default:
                Logger.wtf("CacheManager", "clearSomeCache:当前清理缓存类型不支持" + " cacheCategory = " + category);
        }
    }

    public static void deleteDirectoryFiles(String dirPath) {
        if (NullCheckUtils.isNullOrEmpty(dirPath)) {
            Logger.wtf("CacheManager", "deleteCacheByDirectory:'dirPath' is invalid");
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists() || !dir.isDirectory()) {
            Logger.wtf("CacheManager", "deleteCacheByDirectory:'directory' is null or is not directory");
            return;
        }
        // Removes only direct children; File.delete fails on a subdirectory that still holds
        // files, and each delete result is ignored.
        for (File file : dir.listFiles()) {
            file.delete();
        }
    }

    /**
     * Returns false for an empty url or key, true when there is no file to delete, and otherwise
     * whatever File.delete reports.
     */
    public static boolean deleteCache(ECacheCategory category, String url) {
        boolean isSuccess = true;
        if (NullCheckUtils.isNullOrEmpty(url)) {
            Logger.wtf("CacheManager", "deleteCache:传入url为空");
            return false;
        }
        String rUrl = CdnUrlUtil.resolveCdnUrl(url);
        String key = CdnUrlUtil.getImageKey(rUrl);
        if (NullCheckUtils.isNullOrEmpty(key)) {
            Logger.wtf("CacheManager", "deleteCache:解析出的key值为空");
            return false;
        }
        String filePath = category.getParentFileDir() + File.separator + key;
        File file = new File(filePath);
        if (file.exists() && file.isFile()) {
            Logger.logMsg("CacheManager", "deleteCache:删除缓存" + " key = " + key + " url = " + rUrl);
            isSuccess = file.delete();
        }
        return isSuccess;
    }

    public static void fetchCache(ECacheCategory category, String url, @Nullable final FileDownloadHandler handler) {
        String rUrl = CdnUrlUtil.resolveCdnUrl(url);
        String key = CdnUrlUtil.getImageKey(rUrl);
        //解析本地文件名称
        if (NullCheckUtils.isNullOrEmpty(key)) {
            Logger.wtf("CacheManager", "fetchCache:key is invalid");
            if (handler != null) {
                handler.onFailed("数据异常");
            }
            return;
        }
        String filePath = category.getParentFileDir() + File.separator + key;
        File file = new File(filePath);
        // A hit answers synchronously with the path; a miss goes to CacheDownloadManager, which
        // answers later from another thread.
        if (file.exists() && file.isFile()) {
            //文件存在或下载完成
            if (handler != null) {
                handler.onSuccess(filePath);
            }
            return;
        }
        //不存在 创建任务等待下载并回调
        CacheDownloadManager.getInstance().requestCache(category, rUrl, handler);
    }

    /**
     * Each call starts a new thread, and the callback runs on that thread, not the caller's. A
     * missing directory yields 0, and an unsupported category yields onFail with code -1.
     */
    public static void calculateCacheSize(final ECacheCategory category, final Callback<Long> callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                switch (category) {
                    case MV:
                    case GLIDE_IMAGE_CACHE:
                        long totalSize = 0;
                        String cacheDirPath = category.getParentFileDir();
                        File cacheDir = new File(cacheDirPath);
                        if (cacheDir.exists() && cacheDir.isDirectory()) {
                            totalSize = FileUtils.getDirSize(cacheDir);
                        }
                        callback.onSuccess(totalSize);
                        break;
                    default:
                        callback.onFail(-1, new Throwable("缓存目录类型不支持"));
                        break;
                }
            }
        }).start();
    }

}
