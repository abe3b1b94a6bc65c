// Stand-in for Tencent IM V2 (V2TIMImageElem): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem extends V2TIMElem {
    final String path;
    final List<V2TIMImage> images = new ArrayList<>();

    V2TIMImageElem(String path, String uuid) {
        this.path = path;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            // unreadable: no size
        }
        // 0 original, 1 thumb, 2 large: here all three are the sent file
        for (int type = 0; type < 3; type++) {
            images.add(new V2TIMImage(type, uuid + "_" + type, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0)));
        }
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        return images;
    }

    public class V2TIMImage {
        final int type, width, height;
        final String uuid;

        V2TIMImage(int type, String uuid, int width, int height) {
            this.type = type;
            this.uuid = uuid;
            this.width = width;
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public String getUUID() {
            return uuid;
        }

        public String getUrl() {
            // Gives a local file path or content uri here, where Tencent IM gives the image's
            // download address on its servers.
            return path.startsWith("content://") ? path : "file://" + path;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public void downloadImage(String path, V2TIMDownloadCallback callback) {
            copy(V2TIMImageElem.this.path, path, callback);
        }
    }
}
