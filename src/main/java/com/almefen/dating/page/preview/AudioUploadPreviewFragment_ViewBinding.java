/*
 * Connects AudioUploadPreviewFragment to its layout. The constructor looks up the audio bubble
 * view and the clear icon in the given root view, failing if either is absent, and routes clicks
 * on the icon to onViewClicked. unbind reverses this by nulling the fragment's field and detaching
 * the click listener, and it may run only once per binding.
 */
package com.almefen.dating.page.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioBubbleView;

public class AudioUploadPreviewFragment_ViewBinding implements Unbinder {
  private AudioUploadPreviewFragment target;

  private View ivAudioTweetView;

  @UiThread
  public AudioUploadPreviewFragment_ViewBinding(final AudioUploadPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    target.abvAudioTweet = Utils.findRequiredViewAsType(source, R.id.abv_audio_tweet, "field 'abvAudioTweet'", AudioBubbleView.class);
    view = Utils.findRequiredView(source, R.id.iv_audio_tweet, "method 'onViewClicked'");
    ivAudioTweetView = view;
    // The debouncing listener drops rapid repeat taps, so a single gesture does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void  doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioUploadPreviewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.abvAudioTweet = null;

    ivAudioTweetView.setOnClickListener(null);
    ivAudioTweetView = null;
  }
}
