/*
 * Finds the ImageViewerFragment's image views and error text in the inflated layout and assigns
 * them to the fragment's fields. It routes clicks on those views and on the root container to
 * onViewClicked through debouncing listeners. It keeps each clicked view so unbind can detach its
 * listener. unbind clears everything and may run only once.
 */
package com.almefen.dating.page.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.piasy.biv.view.BigImageView;
import com.ralnonor.shiguang.R;

public class ImageViewerFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private ImageViewerFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners. The root view has
   * no field on the fragment.
   */
  private View bigImageClickView;
  private View imageClickView;
  private View failedClickView;
  private View rootClickView;

  @UiThread
  public ImageViewerFragment_ViewBinding(final ImageViewerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, using this description in its
    // message. castView then checks the type.
    view = Utils.findRequiredView(source, R.id.bigIv_imageViewer, "field 'bigIvImageViewer' and method 'onViewClicked'");
    target.bigIvImageViewer = Utils.castView(view, R.id.bigIv_imageViewer, "field 'bigIvImageViewer'", BigImageView.class);
    bigImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_imageViewer, "field 'ivImageViewer' and method 'onViewClicked'");
    target.ivImageViewer = Utils.castView(view, R.id.iv_imageViewer, "field 'ivImageViewer'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading_failed, "field 'tvLoadingFailed' and method 'onViewClicked'");
    target.tvLoadingFailed = Utils.castView(view, R.id.tv_loading_failed, "field 'tvLoadingFailed'", TextView.class);
    failedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root container only gets a click handler; it is not assigned to any fragment field.
    view = Utils.findRequiredView(source, R.id.cl_root, "method 'onViewClicked'");
    rootClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageViewerFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.bigIvImageViewer = null;
    target.ivImageViewer = null;
    target.tvLoadingFailed = null;

    // Listeners are detached so the views no longer call back into the fragment.
    bigImageClickView.setOnClickListener(null);
    bigImageClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    failedClickView.setOnClickListener(null);
    failedClickView = null;
    rootClickView.setOnClickListener(null);
    rootClickView = null;
  }
}
