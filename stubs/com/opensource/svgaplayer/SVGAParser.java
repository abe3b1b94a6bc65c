// Stand-in for SVGAPlayer (not served): reads an animation file from a stream, a URL or the assets off the main thread and reports it there.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser();
    private Context context;

    public static class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface ParseCallback extends ParseCompletion {
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public void v(Context context) {
        this.context = context.getApplicationContext();
    }

    private void decode(Source source, boolean close, ParseCompletion callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            SVGAVideoEntity entity = null;
            InputStream in = null;
            try {
                in = source.open();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Any bytes, even an empty stream, give an entity here; SVGAPlayer parses the
                // file's format and reports an error for a bad one.
                entity = new SVGAVideoEntity(out.toByteArray());
            } catch (IOException | RuntimeException e) {
                entity = null;
            } finally {
                if (close && in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            final SVGAVideoEntity result = entity;
            main.post(() -> {
                if (result != null) {
                    callback.onComplete(result);
                } else {
                    callback.onError();
                }
            });
        }).start();
    }

    /**
     * cacheKey is ignored and nothing is cached, where SVGAPlayer keys its cache by it.
     */
    public void decodeFromInputStream(InputStream in, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        decode(() -> in, closeInputStream, callback);
    }

    public void decodeFromInputStream(InputStream in, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(in, cacheKey, callback, false);
    }

    public void q(InputStream in, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        decodeFromInputStream(in, cacheKey, callback, closeInputStream);
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        decode(url::openStream, true, callback);
    }

    public void s(URL url, ParseCompletion callback) {
        decodeFromURL(url, callback);
    }

    /** Decodes an asset; without v(context) it reports an error. */
    public void z(String assetName, ParseCompletion callback) {
        decode(() -> {
            if (context == null) {
                throw new IOException("SVGAParser.v(context) was not called");
            }
            return context.getAssets().open(assetName);
        }, true, callback);
    }

    public void o(String assetName, ParseCompletion callback) {
        z(assetName, callback);
    }
}
