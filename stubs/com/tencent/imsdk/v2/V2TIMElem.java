// Stand-in for Tencent IM V2 (V2TIMElem): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import android.app.ActivityThread;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class V2TIMElem {
    public static class V2ProgressInfo {
        final long current, total;

        V2ProgressInfo(long current, long total) {
            this.current = current;
            this.total = total;
        }

        public long getCurrentSize() {
            return current;
        }

        public long getTotalSize() {
            return total;
        }
    }

    /** The sent item: a local file, or a content uri's item read through the application's content resolver. */
    static InputStream open(String from) throws IOException {
        return from.startsWith("content://") ? ActivityThread.currentApplication().getContentResolver().openInputStream(Uri.parse(from)) : new FileInputStream(from);
    }

    /** A "download" copies the sent local file or content uri's item to path. */
    static void copy(String from, String path, V2TIMDownloadCallback callback) {
        V2TIMManager.post(() -> {
            try (InputStream in = open(from)) {
                long size = Files.copy(in, new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
                // Progress is reported once, at the full size, after the copy, where Tencent IM
                // reports it as the download proceeds.
                callback.onProgress(new V2ProgressInfo(size, size));
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(6004, String.valueOf(e));
            }
        });
    }
}
