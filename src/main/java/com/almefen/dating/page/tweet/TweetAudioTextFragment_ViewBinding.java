/*
 * Connects TweetAudioTextFragment's EditText to the inflated layout and sends confirm-button taps
 * to onViewClicked, which posts the text and finishes. The constructor fails with an exception if
 * either id is missing. unbind nulls the field, detaches the confirm listener, and rejects a
 * second call.
 */
package com.almefen.dating.page.tweet;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class TweetAudioTextFragment_ViewBinding implements Unbinder {
  private TweetAudioTextFragment target;

  private View confirmView;

  @UiThread
  public TweetAudioTextFragment_ViewBinding(final TweetAudioTextFragment fragment, View source) {
    this.target = fragment;

    fragment.etAudioText=Utils.findRequiredViewAsType(source,R.id.et_audio_text,"field 'etAudioText'",EditText.class);
    View view=Utils.findRequiredView(source,R.id.tv_audio_text_confirm,"method 'onViewClicked'");
    confirmView=view;
    // Debouncing drops repeated rapid taps, so confirm does not post the same text twice in one
    // burst.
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
    TweetAudioTextFragment fragment = this.target;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    fragment.etAudioText = null;
    // Detaching the listener keeps later taps from calling onViewClicked after etAudioText has
    // been nulled.
    this.confirmView.setOnClickListener(null);
    this.confirmView = null;
  }
}
