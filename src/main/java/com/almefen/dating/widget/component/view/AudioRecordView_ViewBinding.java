/*
 * Connects an AudioRecordView to its inflated child views. The constructor looks each one up by id
 * in source and stores it in the target's field. For the main, retry and finish buttons it also
 * keeps a reference and installs a debouncing listener that forwards to target.onViewClicked,
 * while the time label, three titles and group are bound without listeners. unbind nulls all eight
 * fields, detaches the three listeners and throws if it is called a second time.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AudioRecordView_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses it to detect a repeated call.
   */
  private AudioRecordView target;

  /**
   * Only clickable views are kept, because only their listeners need removing in unbind.
   */
  private View viewRecordBtn;

  private View viewRecordRetry;

  private View viewRecordFinish;

  @UiThread
  public AudioRecordView_ViewBinding(final AudioRecordView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must provide a TextView here.
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record_btn, "field 'ivRecordBtn' and method 'onViewClicked'");
    target.ivRecordBtn = Utils.castView(view, R.id.iv_record_btn, "field 'ivRecordBtn'", ImageView.class);
    viewRecordBtn = view;
    // Debouncing drops a click that arrives before the listener re-enables, so a fast double tap
    // on the main button does not advance the state twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_retry, "field 'ivRecordRetry' and method 'onViewClicked'");
    target.ivRecordRetry = Utils.castView(view, R.id.iv_record_retry, "field 'ivRecordRetry'", ImageView.class);
    viewRecordRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_record_finish, "field 'ivRecordFinish' and method 'onViewClicked'");
    target.ivRecordFinish = Utils.castView(view, R.id.iv_record_finish, "field 'ivRecordFinish'", ImageView.class);
    viewRecordFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRecordRetryTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_retry_title, "field 'tvRecordRetryTitle'", TextView.class);
    target.tvRecordBtnTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_btn_title, "field 'tvRecordBtnTitle'", TextView.class);
    target.tvRecordFinishTitle = Utils.findRequiredViewAsType(source, R.id.tv_record_finish_title, "field 'tvRecordFinishTitle'", TextView.class);
    // Group is a ConstraintLayout helper, so the visibility that updateState sets on it applies to
    // the views it references.
    target.groupRecord = Utils.findRequiredViewAsType(source, R.id.group_record, "field 'groupRecord'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioRecordView target = this.target;
    // The local copy lets the field be nulled before clearing, so a second unbind throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordTime = null;
    target.ivRecordBtn = null;
    target.ivRecordRetry = null;
    target.ivRecordFinish = null;
    target.tvRecordRetryTitle = null;
    target.tvRecordBtnTitle = null;
    target.tvRecordFinishTitle = null;
    target.groupRecord = null;

    // Listeners are cleared so the buttons stop calling onViewClicked on a view whose fields are
    // now null.
    viewRecordBtn.setOnClickListener(null);
    viewRecordBtn = null;
    viewRecordRetry.setOnClickListener(null);
    viewRecordRetry = null;
    viewRecordFinish.setOnClickListener(null);
    viewRecordFinish = null;
  }
}
