/*
 * Assigns TweetTopicRecommendViewHolder's flow layout field from the source view, failing if the
 * view with that id is missing or is not a TagFlowLayout. The field is cleared in unbind, which
 * may run only once.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TweetTopicRecommendViewHolder_ViewBinding implements Unbinder {
  private TweetTopicRecommendViewHolder target;

  @UiThread
  public TweetTopicRecommendViewHolder_ViewBinding(TweetTopicRecommendViewHolder target,
      View source) {
    this.target = target;

    target.tflTweetTopicRecommend = Utils.findRequiredViewAsType(source, R.id.tfl_tweet_topic_recommend, "field 'tflTweetTopicRecommend'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetTopicRecommendViewHolder target = this.target;
    // Repeating unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tflTweetTopicRecommend = null;
  }
}
