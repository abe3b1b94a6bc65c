// Stand-in for Tencent IM V2 (V2TIMSoundElem): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMSoundElem extends V2TIMElem {
    final String path, uuid;
    final int duration;

    V2TIMSoundElem(String path, int duration, String uuid) {
        this.path = path;
        this.duration = duration;
        this.uuid = uuid;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getUUID() {
        return uuid;
    }

    public void downloadSound(String path, V2TIMDownloadCallback callback) {
        copy(this.path, path, callback);
    }
}
