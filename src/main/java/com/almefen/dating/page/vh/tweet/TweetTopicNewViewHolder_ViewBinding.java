/*
 * Connects TweetTopicNewViewHolder's annotated field and click method to its views. The
 * constructor finds the required text view, assigns it to the holder, and installs a debouncing
 * click listener that calls onViewClicked. unbind reverses this and may run only once.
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

public class TweetTopicNewViewHolder_ViewBinding implements Unbinder {
  private TweetTopicNewViewHolder target;

  private View tvTweetTopicCreateView;

  @UiThread
  public TweetTopicNewViewHolder_ViewBinding(final TweetTopicNewViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, so the holder's layout must contain
    // tv_tweet_topic_create.
    view = Utils.findRequiredView(source, R.id.tv_tweet_topic_create, "field 'tvTweetTopicCreate' and method 'onViewClicked'");
    target.tvTweetTopicCreate = Utils.castView(view, R.id.tv_tweet_topic_create, "field 'tvTweetTopicCreate'", TextView.class);
    // The view is kept here as well as on the holder, so unbind can still remove its listener
    // after the holder field is cleared.
    tvTweetTopicCreateView = view;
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
    TweetTopicNewViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTweetTopicCreate = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    tvTweetTopicCreateView.setOnClickListener(null);
    tvTweetTopicCreateView = null;
  }
}
