/*
 * Connects MyTweetFragment's tab strip, pager and publish button to the views of its inflated
 * layout, and later disconnects them. The constructor looks up each id in source, assigns the
 * fragment's fields and routes publish clicks to onViewClicked. unbind nulls every reference it
 * set and can run only once per binding.
 */
package com.almefen.dating.page.tweet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyTweetFragment_ViewBinding implements Unbinder {
  private MyTweetFragment target;

  /**
   * The publish view is kept so unbind can detach its click listener.
   */
  private View publishView;

  @UiThread
  public MyTweetFragment_ViewBinding(final MyTweetFragment fragment, View source) {
    this.target = fragment;

    fragment.miMyTweet=Utils.findRequiredViewAsType(source,R.id.mi_my_tweet,"field 'miMyTweet'",MagicIndicator.class);
    fragment.vpMyTweet=Utils.findRequiredViewAsType(source,R.id.vp_my_tweet,"field 'vpMyTweet'",ViewPager.class);
    // findRequiredView fails with an exception if the layout lacks this id, so a missing button is
    // caught at binding time.
    View view=Utils.findRequiredView(source,R.id.tv_my_tweet_publish,"method 'onViewClicked'");
    publishView=view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not start several
    // permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTweetFragment fragment = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    fragment.miMyTweet = null;
    fragment.vpMyTweet = null;
    this.publishView.setOnClickListener(null);
    this.publishView = null;
  }
}
