/*
 * Connects EvidenceUploadPreviewFragment to its layout by finding the required RecyclerView in the
 * given root view and assigning it to rvEvidenceUpload. unbind clears that field and throws if the
 * binding was already cleared, so it may be called only once.
 */
package com.almefen.dating.page.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class EvidenceUploadPreviewFragment_ViewBinding implements Unbinder {
  private EvidenceUploadPreviewFragment target;

  @UiThread
  public EvidenceUploadPreviewFragment_ViewBinding(EvidenceUploadPreviewFragment target,
      View source) {
    this.target = target;

    target.rvEvidenceUpload = Utils.findRequiredViewAsType(source, R.id.rv_evidence_upload, "field 'rvEvidenceUpload'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvidenceUploadPreviewFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvEvidenceUpload = null;
  }
}
