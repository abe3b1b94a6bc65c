/*
 * Connects an AudioBubbleView to its inflated child views and sends their clicks back to it. The
 * constructor looks up each of the four views by id in source, casts it into the target's field,
 * keeps its own reference and installs a debouncing listener that calls target.onViewClicked.
 * unbind reverses this by clearing the target's fields and each listener, and it can run only once
 * because a second call finds target null and throws.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AudioBubbleView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it doubles as the flag that unbind has already
   * run.
   */
  private AudioBubbleView target;

  /**
   * Views are kept here apart from the target's fields so unbind can still detach their listeners
   * after those fields are nulled.
   */
  private View viewAudioPlay;

  private View viewAudioWave;

  private View viewAudioLength;

  private View viewAudioRoot;

  @UiThread
  public AudioBubbleView_ViewBinding(final AudioBubbleView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source, so the
    // layout must contain every one of these ids.
    view = Utils.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = Utils.castView(view, R.id.iv_audio_play, "field 'ivAudioPlay'", ImageView.class);
    viewAudioPlay = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio_wave, "field 'ivAudioWave' and method 'onViewClicked'");
    target.ivAudioWave = Utils.castView(view, R.id.iv_audio_wave, "field 'ivAudioWave'", ImageView.class);
    viewAudioWave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_audio_length, "field 'tvAudioLength' and method 'onViewClicked'");
    target.tvAudioLength = Utils.castView(view, R.id.tv_audio_length, "field 'tvAudioLength'", TextView.class);
    viewAudioLength = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_audio_root, "field 'clAudioRoot' and method 'onViewClicked'");
    target.clAudioRoot = Utils.castView(view, R.id.cl_audio_root, "field 'clAudioRoot'", ConstraintLayout.class);
    viewAudioRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the field be nulled first, so the clearing below cannot run twice.
    AudioBubbleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAudioPlay = null;
    target.ivAudioWave = null;
    target.tvAudioLength = null;
    target.clAudioRoot = null;

    // Removing the listeners stops these views from calling onViewClicked on a target whose fields
    // are now null.
    viewAudioPlay.setOnClickListener(null);
    viewAudioPlay = null;
    viewAudioWave.setOnClickListener(null);
    viewAudioWave = null;
    viewAudioLength.setOnClickListener(null);
    viewAudioLength = null;
    viewAudioRoot.setOnClickListener(null);
    viewAudioRoot = null;
  }
}
