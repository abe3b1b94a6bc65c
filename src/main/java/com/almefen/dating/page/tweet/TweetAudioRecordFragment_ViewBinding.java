/*
 * Connects TweetAudioRecordFragment's two groups, text view and recorder view to the inflated
 * layout, and routes taps on the add and edit buttons to the fragment. Both buttons call the same
 * onViewClicked(View) with the tapped view, so the fragment tells them apart by id. The
 * constructor fails with an exception if any required id is missing or has the wrong type. unbind
 * clears the fragment's fields and both listeners, and throws if it is called twice.
 */
package com.almefen.dating.page.tweet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioRecordView;

public class TweetAudioRecordFragment_ViewBinding implements Unbinder {
  private TweetAudioRecordFragment target;

  /**
   * addView and editView are kept only so unbind can detach their listeners.
   */
  private View addView;

  private View editView;

  @UiThread
  public TweetAudioRecordFragment_ViewBinding(final TweetAudioRecordFragment fragment,
      View source) {
    this.target = fragment;

    fragment.groupAudioRecordAdd=Utils.findRequiredViewAsType(source,R.id.group_audio_record_add,"field 'groupAudioRecordAdd'",Group.class);
    fragment.tvAudioRecordText=Utils.findRequiredViewAsType(source,R.id.tv_audio_record_text,"field 'tvAudioRecordText'",TextView.class);
    fragment.groupAudioRecordText=Utils.findRequiredViewAsType(source,R.id.group_audio_record_text,"field 'groupAudioRecordText'",Group.class);
    fragment.arvAudioRecord=Utils.findRequiredViewAsType(source,R.id.arv_audio_record,"field 'arvAudioRecord'",AudioRecordView.class);
    View view=Utils.findRequiredView(source,R.id.tv_audio_record_add,"method 'onViewClicked'");
    addView=view;
    // Passing v through lets the single handler switch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The local view variable is reused for the second button; editView keeps its own reference
    // for unbind.
    view=Utils.findRequiredView(source,R.id.tv_audio_record_edit,"method 'onViewClicked'");
    editView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetAudioRecordFragment fragment = this.target;
    // target doubles as the already-unbound flag, because it is nulled just below.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;
    fragment.groupAudioRecordAdd = null;
    fragment.tvAudioRecordText = null;
    fragment.groupAudioRecordText = null;
    fragment.arvAudioRecord = null;
    // Clearing the listeners stops taps on a retained view from reaching a fragment whose fields
    // are now null.
    this.addView.setOnClickListener(null);
    this.addView = null;
    this.editView.setOnClickListener(null);
    this.editView = null;
  }
}
