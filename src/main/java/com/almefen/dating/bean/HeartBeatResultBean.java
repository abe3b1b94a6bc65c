package com.almefen.dating.bean;

/**
 * Answer of /api/voiceactor/heartbeat: the link HeartBeatSender opens.
 */
public class HeartBeatResultBean {
    private String link;

    public String getLink() {
        return link;
    }
}
