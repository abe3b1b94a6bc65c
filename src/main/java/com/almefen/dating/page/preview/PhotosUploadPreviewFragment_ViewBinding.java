/*
 * Binds npvTweetPhotos from the inflated layout; unbind nulls the field and throws if it is called
 * a second time.
 */
package com.almefen.dating.page.preview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.NinePicView;

public class PhotosUploadPreviewFragment_ViewBinding implements Unbinder {
  private PhotosUploadPreviewFragment target;

  @UiThread
  public PhotosUploadPreviewFragment_ViewBinding(PhotosUploadPreviewFragment target, View source) {
    this.target = target;

    target.npvTweetPhotos = Utils.findRequiredViewAsType(source, R.id.npv_tweet_photos, "field 'npvTweetPhotos'", NinePicView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosUploadPreviewFragment target = this.target;
    // The target is nulled on the first unbind, so this check catches a repeated call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.npvTweetPhotos = null;
  }
}
