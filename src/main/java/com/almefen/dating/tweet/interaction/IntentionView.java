/*
 * Receives the notice that a tweet was published.
 */
package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BaseView;

public interface IntentionView extends BaseView<IntentionPresenter> {
    /**发布成功*/
    void onTweetPublished();
}
