/*
 * Wires EvidenceUploadPreviewViewHolder to its inflated row. For each of the three image views the
 * constructor finds the view by id, casts it into the holder's field, keeps its own reference, and
 * installs a debouncing click listener that calls the holder's onViewClicked. unbind undoes this
 * once: it nulls the holder's fields, detaches each listener and drops the saved references, and a
 * second call throws because target is already null.
 */
package com.almefen.dating.page.vh.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class EvidenceUploadPreviewViewHolder_ViewBinding implements Unbinder {
  private EvidenceUploadPreviewViewHolder target;

  /**
   * Kept apart from the holder's fields so unbind can still detach the listener after those fields
   * are set to null.
   */
  private View previewView;

  private View deleteView;

  private View playView;

  @UiThread
  public EvidenceUploadPreviewViewHolder_ViewBinding(final EvidenceUploadPreviewViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails when the id is absent; the message names both the field and the method because the
    // view serves both.
    view = Utils.findRequiredView(source, R.id.iv_evidence_upload_preview, "field 'ivEvidenceUploadPreview' and method 'onViewClicked'");
    target.ivEvidenceUploadPreview = Utils.castView(view, R.id.iv_evidence_upload_preview, "field 'ivEvidenceUploadPreview'", ImageView.class);
    previewView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap on delete reports only one removal.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evidence_upload_preview_delete, "field 'ivEvidenceUploadPreviewDelete' and method 'onViewClicked'");
    target.ivEvidenceUploadPreviewDelete = Utils.castView(view, R.id.iv_evidence_upload_preview_delete, "field 'ivEvidenceUploadPreviewDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_evidence_upload_preview_play, "field 'ivEvidenceUploadPreviewPlay' and method 'onViewClicked'");
    target.ivEvidenceUploadPreviewPlay = Utils.castView(view, R.id.iv_evidence_upload_preview_play, "field 'ivEvidenceUploadPreviewPlay'", ImageView.class);
    playView = view;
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
    EvidenceUploadPreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any repeat call fails at the check above.
    this.target = null;

    target.ivEvidenceUploadPreview = null;
    target.ivEvidenceUploadPreviewDelete = null;
    target.ivEvidenceUploadPreviewPlay = null;

    // Detaching the listeners drops the anonymous classes, which still hold the holder through
    // target.
    previewView.setOnClickListener(null);
    previewView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    playView.setOnClickListener(null);
    playView = null;
  }
}
