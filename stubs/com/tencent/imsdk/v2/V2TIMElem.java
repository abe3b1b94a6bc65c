// Stand-in for Tencent IM V2 (V2TIMElem): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import java.io.File;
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

    /** A "download" copies the sent local file to path. */
    static void copy(String from, String path, V2TIMDownloadCallback callback) {
        V2TIMManager.post(() -> {
            try {
                File src = new File(from);
                Files.copy(src.toPath(), new File(path).toPath(), StandardCopyOption.REPLACE_EXISTING);
                callback.onProgress(new V2ProgressInfo(src.length(), src.length()));
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(6004, String.valueOf(e));
            }
        });
    }
}
