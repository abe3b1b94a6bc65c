/*
 * Publishes a tweet with content and a topic id, attached as picture keys, an audio key with its
 * length, or a video key plus a cover key.
 */
package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BasePresenter;

import java.util.ArrayList;

public interface IntentionPresenter extends BasePresenter {
    /**发布图片动态*/
    void publishImageTweet(ArrayList<String> picKeys, String content, int topicId);
    /**发布语音动态*/
    void publishAudioTweet(String audioKey, int audioLength, String content, int topicId);
    /**发布视频动态*/
    void publishVideoTweet(String videoKey, String coverKey, String content, int topicId);
}
