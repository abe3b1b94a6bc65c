/*
 * Immutable; the text is fixed when the event is built and is posted as written.
 */
package com.almefen.dating.bean.event;

/**
 * The text written for an audio tweet, posted when its editor confirms.
 */
public class TweetAudioTextEvent {
    private final String addContent;

    public TweetAudioTextEvent(String addContent) {
        this.addContent = addContent;
    }

    public String getAddContent() {
        return addContent;
    }
}
