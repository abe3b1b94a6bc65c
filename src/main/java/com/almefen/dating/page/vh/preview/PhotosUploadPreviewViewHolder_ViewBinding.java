/*
 * Wires PhotosUploadPreviewViewHolder to its row in the same way as the evidence binding, but for
 * two views. The constructor fills the holder's thumbnail and delete fields, saves its own
 * reference to each view, and gives each a debouncing listener that calls the subclass's
 * onViewClicked. unbind clears the fields and listeners once, and a second call throws
 * IllegalStateException.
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

public class PhotosUploadPreviewViewHolder_ViewBinding implements Unbinder {
  private PhotosUploadPreviewViewHolder target;

  private View previewView;

  private View deleteView;

  @UiThread
  public PhotosUploadPreviewViewHolder_ViewBinding(final PhotosUploadPreviewViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time if the row has no view with this id, so a layout used by a subclass must
    // contain both ids.
    view = Utils.findRequiredView(source, R.id.iv_photo_publish_preview, "field 'ivPhotoPublishPreview' and method 'onViewClicked'");
    target.ivPhotoPublishPreview = Utils.castView(view, R.id.iv_photo_publish_preview, "field 'ivPhotoPublishPreview'", ImageView.class);
    previewView = view;
    // The override called here belongs to whichever subclass was bound, since onViewClicked is
    // abstract in the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_publish_delete, "field 'ivPhotoPublishDelete' and method 'onViewClicked'");
    target.ivPhotoPublishDelete = Utils.castView(view, R.id.iv_photo_publish_delete, "field 'ivPhotoPublishDelete'", ImageView.class);
    deleteView = view;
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
    PhotosUploadPreviewViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields so that a second unbind hits the check above.
    this.target = null;

    target.ivPhotoPublishPreview = null;
    target.ivPhotoPublishDelete = null;

    // Detaching the listeners drops the anonymous classes, which still refer to the holder through
    // target.
    previewView.setOnClickListener(null);
    previewView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
