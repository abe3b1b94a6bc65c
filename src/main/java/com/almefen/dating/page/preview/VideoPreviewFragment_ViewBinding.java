/*
 * Binds the player, the two progress bars and the cover image into VideoPreviewFragment, and
 * routes debounced cover clicks to onViewClicked. unbind nulls those fields and detaches the cover
 * listener, and it may run only once.
 */
package com.almefen.dating.page.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.EmptyControlVideo;

public class VideoPreviewFragment_ViewBinding implements Unbinder {
  private VideoPreviewFragment target;

  /**
   * Kept only so unbind can remove the cover's click listener.
   */
  private View thumbClickView;

  @UiThread
  public VideoPreviewFragment_ViewBinding(final VideoPreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing or has the wrong type. These three views
    // get no click handlers.
    target.video = Utils.findRequiredViewAsType(source, R.id.sgvp_video_detail, "field 'video'", EmptyControlVideo.class);
    target.pbCenter = Utils.findRequiredViewAsType(source, R.id.pb_center, "field 'pbCenter'", ProgressBar.class);
    target.pbBottom = Utils.findRequiredViewAsType(source, R.id.pb_bottom, "field 'pbBottom'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onViewClicked'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    thumbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because the target method takes no parameters.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewFragment target = this.target;
    // A repeated unbind throws, because the first call nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.video = null;
    target.pbCenter = null;
    target.pbBottom = null;
    target.ivThumb = null;

    // Removes the only listener this binding attached.
    thumbClickView.setOnClickListener(null);
    thumbClickView = null;
  }
}
