/*
 * Read-only holder for one link; no setter or constructor fills it here.
 */
package com.almefen.dating.bean;

/**
 * Reply of the voice-actor heartbeat: the link the app opens next.
 */
public class HeartBeatResultBean {

    private String link;

    public String getLink() {
        return link;
    }
}
