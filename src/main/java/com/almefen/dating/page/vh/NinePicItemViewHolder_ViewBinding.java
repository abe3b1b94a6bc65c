/*
 * Connects NinePicItemViewHolder's three image fields to views in the cell layout and sends clicks
 * on each of them to onViewClicked. The constructor stores each clickable view so unbind can
 * detach its listener, and unbind may run only once.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class NinePicItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private NinePicItemViewHolder target;

  private View ivNinePicView;

  private View ivNinePicDeleteView;

  private View ivNinePicPlayView;

  /**
   * Lookups fail with the quoted description when an id is missing from the layout, and each click
   * passes through a debouncing listener.
   */
  @UiThread
  public NinePicItemViewHolder_ViewBinding(final NinePicItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_nine_pic, "field 'ivNinePic' and method 'onViewClicked'");
    target.ivNinePic = Utils.castView(view, R.id.iv_nine_pic, "field 'ivNinePic'", ImageView.class);
    ivNinePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine_pic_delete, "field 'ivNinePicDelete' and method 'onViewClicked'");
    target.ivNinePicDelete = Utils.castView(view, R.id.iv_nine_pic_delete, "field 'ivNinePicDelete'", ImageView.class);
    ivNinePicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nine_pic_play, "field 'ivNinePicPlay' and method 'onViewClicked'");
    target.ivNinePicPlay = Utils.castView(view, R.id.iv_nine_pic_play, "field 'ivNinePicPlay'", ImageView.class);
    ivNinePicPlayView = view;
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
    NinePicItemViewHolder target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder fields are nulled first, then each stored view loses its click listener and the
    // reference is dropped.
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
