// Stand-in for the Qiniu upload SDK's UploadOptions (obfuscated f.g.a.d.m).
package f.g.a.d;

import java.util.Map;

public final class m {
    final Map<String, String> params;
    final String mimeType;
    final j_2 progressHandler;
    final h_2 cancellationSignal;

    /**
     * checkCrc is dropped here; Qiniu's SDK sends the file's crc32 with the upload when it is set.
     */
    public m(Map<String, String> params, String mimeType, boolean checkCrc, j_2 progressHandler, h_2 cancellationSignal) {
        this.params = params;
        this.mimeType = mimeType;
        this.progressHandler = progressHandler;
        this.cancellationSignal = cancellationSignal;
    }
}
