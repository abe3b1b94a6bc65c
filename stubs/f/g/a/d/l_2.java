// Stand-in for the Qiniu upload SDK's UploadManager (obfuscated f.g.a.d.l_2): form upload of a file, or of a content uri's item read through the content resolver, to the zone's host.
package f.g.a.d;

import android.app.ActivityThread;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONObject;

public final class l_2 {
    private final a_2 config;
    private final OkHttpClient client;

    public l_2(a_2 config) {
        this.config = config;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Posts token, key, the options' params and the file as a multipart form, then hands the
     * result to the handler on the main thread. A cancelled upload reports status -2, an unreadable file -3.
     */
    public void put(String filePath, String key, String token, i_2 handler, m options) {
        new Thread(() -> {
            f.g.a.c.l_2 info;
            JSONObject body = null;
            byte[] picked = filePath.startsWith("content://") ? read(filePath) : null; // an item of the media store, by its uri
            // Cancellation is checked only once here, before sending; Qiniu's SDK also checks the
            // signal while the upload runs.
            if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                info = f.g.a.c.l_2.c(null, -2, "", "", "", "", "", "", 0, 0, 0, "cancelled by user", k_2.c(token), 0);
            } else if (picked == null && !new File(filePath).canRead()) {
                // as the SDK does, an unreadable file fails before anything is sent
                info = f.g.a.c.l_2.c(null, -3, "", "", "", "", "", "", 0, 0, 0, "file not readable: " + filePath, k_2.c(token), 0);
            } else {
                File file = new File(filePath);
                // A missing or malformed token is still posted here; Qiniu's SDK fails such an
                // upload before anything is sent.
                MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token == null ? "" : token);
                if (key != null) form.addFormDataPart("key", key);
                if (options != null && options.params != null) {
                    for (Map.Entry<String, String> e : options.params.entrySet()) form.addFormDataPart(e.getKey(), e.getValue());
                }
                String mime = options == null || options.mimeType == null ? "application/octet-stream" : options.mimeType;
                form.addFormDataPart("file", file.getName(), picked != null ? RequestBody.create(MediaType.parse(mime), picked) : RequestBody.create(MediaType.parse(mime), file));
                int status;
                String error = null;
                try (Response response = client.newCall(new Request.Builder().url(config.zone.host()).post(form.build()).build()).execute()) {
                    status = response.code();
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) body = new JSONObject(text.isEmpty() ? "{}" : text);
                    else error = text;
                } catch (Exception e) {
                    status = -1;
                    error = String.valueOf(e.getMessage());
                }
                long size = picked != null ? picked.length : file.length();
                info = f.g.a.c.l_2.c(body, status, "", "", "", config.zone.host(), "", "", 0, 0, size, error, k_2.c(token), size);
            }
            final f.g.a.c.l_2 result = info;
            final JSONObject response = body;
            new Handler(Looper.getMainLooper()).post(() -> {
                // Progress is reported only once here, as 1.0 after a success; Qiniu's SDK reports
                // it as the body is sent.
                if (result.m() && options != null && options.progressHandler != null) {
                    options.progressHandler.progress(key, 1.0);
                }
                handler.complete(key, result, response);
            });
        }).start();
    }

    /** A content uri's bytes, read through the application's content resolver; null if it cannot be read. */
    private static byte[] read(String uri) {
        try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(Uri.parse(uri))) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
