/*
 * Connects VideoUploadPreviewFragment's three image views and their clicks to the layout. The
 * constructor finds each required view by id, casts it into the matching fragment field and
 * attaches a debouncing listener that forwards to onViewClicked. unbind undoes this, and calling
 * it a second time throws IllegalStateException.
 */
package com.almefen.dating.page.preview;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class VideoUploadPreviewFragment_ViewBinding implements Unbinder {
  private VideoUploadPreviewFragment target;

  /**
   * Held so that unbind can detach the click listeners after the fragment fields are cleared.
   */
  private View ivNinePicView;
  private View ivNinePicDeleteView;
  private View ivNinePicPlayView;

  @UiThread
  public VideoUploadPreviewFragment_ViewBinding(final VideoUploadPreviewFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not found under source; the description names the field
    // and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_nine_pic, "field 'ivNinePic' and method 'onViewClicked'");
    target.ivNinePic = Utils.castView(view, R.id.iv_nine_pic, "field 'ivNinePic'", ImageView.class);
    ivNinePicView = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so a
    // rapid double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine_pic_delete, "field 'ivNinePicDelete' and method 'onViewClicked'");
    target.ivNinePicDelete = Utils.castView(view, R.id.iv_nine_pic_delete, "field 'ivNinePicDelete'", ImageView.class);
    ivNinePicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine_pic_play, "field 'ivNinePicPlay' and method 'onViewClicked'");
    target.ivNinePicPlay = Utils.castView(view, R.id.iv_nine_pic_play, "field 'ivNinePicPlay'", ImageView.class);
    ivNinePicPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoUploadPreviewFragment target = this.target;
    // The target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNinePic = null;
    target.ivNinePicDelete = null;
    target.ivNinePicPlay = null;

    ivNinePicView.setOnClickListener(null);
    ivNinePicView = null;
    ivNinePicDeleteView.setOnClickListener(null);
    ivNinePicDeleteView = null;
    ivNinePicPlayView.setOnClickListener(null);
    ivNinePicPlayView = null;
  }
}
