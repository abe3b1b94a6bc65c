// Stand-in for Tencent IM V2 (V2TIMOfflinePushInfo): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    String title, desc, sound, channelID;
    byte[] ext;
    boolean disabled, ignoreBadge;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setIOSSound(String sound) {
        this.sound = sound;
    }

    public void setAndroidOPPOChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void disablePush(boolean disabled) {
        this.disabled = disabled;
    }

    public void setIgnoreIOSBadge(boolean ignoreBadge) {
        this.ignoreBadge = ignoreBadge;
    }
}
