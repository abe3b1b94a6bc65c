/*
 * Binds TweetTopicSearchRecommendViewHolder's text view and click method. The constructor finds
 * the required view, casts it to TextView and stores it on the holder. It also keeps its own
 * reference, so unbind can detach the debouncing click listener that calls onViewClicked.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class TweetTopicSearchRecommendViewHolder_ViewBinding implements Unbinder {
  private TweetTopicSearchRecommendViewHolder target;

  private View tvTweetTopicSearchRecommendView;

  @UiThread
  public TweetTopicSearchRecommendViewHolder_ViewBinding(
      final TweetTopicSearchRecommendViewHolder target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent from source. The message names both the field and the method
    // that depend on that view.
    view = Utils.findRequiredView(source, R.id.tv_tweet_topic_search_recommend, "field 'tvTweetTopicSearchRecommend' and method 'onViewClicked'");
    target.tvTweetTopicSearchRecommend = Utils.castView(view, R.id.tv_tweet_topic_search_recommend, "field 'tvTweetTopicSearchRecommend'", TextView.class);
    tvTweetTopicSearchRecommendView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetTopicSearchRecommendViewHolder target = this.target;
    // The first unbind clears target, so a second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTweetTopicSearchRecommend = null;

    // Detaching the listener removes the last path from the view back to the holder.
    tvTweetTopicSearchRecommendView.setOnClickListener(null);
    tvTweetTopicSearchRecommendView = null;
  }
}
