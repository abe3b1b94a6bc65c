/*
 * Fills RecordDialog's recorder view and two text fields from an inflated view tree and clears
 * them again on unbind; this binding attaches no click handlers. Each lookup throws if its id is
 * missing or has the wrong type, and a second unbind throws because target is already null.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioRecordView;

public class RecordDialog_ViewBinding implements Unbinder {
  private RecordDialog target;

  @UiThread
  public RecordDialog_ViewBinding(RecordDialog target, View source) {
    this.target = target;

    target.arvAudioRecord = Utils.findRequiredViewAsType(source, R.id.arv_audio_record, "field 'arvAudioRecord'", AudioRecordView.class);
    target.tvAudioRecordTips = Utils.findRequiredViewAsType(source, R.id.tv_audio_record_tips, "field 'tvAudioRecordTips'", TextView.class);
    target.tvAudioRecordRole = Utils.findRequiredViewAsType(source, R.id.tv_audio_record_role, "field 'tvAudioRecordRole'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails at the check above.
    this.target = null;

    target.arvAudioRecord = null;
    target.tvAudioRecordTips = null;
    target.tvAudioRecordRole = null;
  }
}
