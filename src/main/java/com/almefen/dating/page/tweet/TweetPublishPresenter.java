/*
 * Publishes a new tweet in one of three forms, images by path, audio by key and length, or video
 * by key with a cover key, forwarding each input unchanged to the tweet service from ModelFactory.
 * A successful publish is reported to the IntentionView through onTweetPublished.
 */
package com.almefen.dating.page.tweet;

import com.almefen.dating.tweet.interaction.IntentionPresenter;
import com.almefen.dating.tweet.interaction.IntentionView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.tweet.TweetService;

import java.util.ArrayList;

/**
 * 发布动态
 *
 */
public class TweetPublishPresenter extends BasePresenterImpl<IntentionView, TweetService> implements IntentionPresenter {
    /**
     * All three publish calls end in onTweetPublished. None of them overrides onFailed, so a
     * failure reaches only the base handler and the view is not told.
     */
    public TweetPublishPresenter(IntentionView intentionView) {
        super(intentionView);
        this.model = ModelFactory.getTweetLogicInterface();
    }

    @Override
    public void publishImageTweet( ArrayList<String> imagePaths, String content,int topicId) {
        // The image paths, content and topicId go to the service as they are; the data passed to
        // onSuccess is not read.
        model.publishImageTweet(imagePaths, content,topicId,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                        view.onTweetPublished();
                    }
                });
    }

    @Override
    public void publishAudioTweet(String audioKey, int audioLength, String content, int topicId) {
        // audioKey and audioLength are forwarded together without being checked here.
        model.publishAudioTweet(audioKey, audioLength, content, topicId,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                        view.onTweetPublished();
                    }
                });
    }

    @Override
    public void publishVideoTweet(String videoKey, String coverKey, String content, int topicId) {
        // Both the video key and the cover key go to the service unchanged, and the success data
        // is ignored, as in the other two publish calls.
        model.publishVideoTweet(videoKey, coverKey, content, topicId,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object bean) {
                        view.onTweetPublished();
                    }
                });
    }
}
