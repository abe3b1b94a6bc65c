/*
 * Connects MineTwoPicViewHolder's six view fields to the views in its inflated layout and routes
 * taps on each of them to the holder's onViewClicked. The constructor looks up every view by id,
 * casts it to the field's type and installs a debouncing click listener that forwards to the
 * holder. Each view is also kept in a private field here so that unbind can later detach those
 * listeners and clear the holder's references. unbind may run only once.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class MineTwoPicViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineTwoPicViewHolder target;

  /**
   * Kept only so that unbind can remove the listener set on this view; the other view fields here
   * serve the same purpose.
   */
  private View viewIvMine2Pic1;

  private View viewIvMine2Pic2;

  private View viewTvMine2PicTitle1;

  private View viewTvMine2PicDesc1;

  private View viewTvMine2PicTitle2;

  private View viewTvMine2PicDesc2;

  @UiThread
  public MineTwoPicViewHolder_ViewBinding(final MineTwoPicViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted text names the field and
    // method in that error. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_mine_2_pic_1, "field 'ivMine2Pic1' and method 'onViewClicked'");
    target.ivMine2Pic1 = Utils.castView(view, R.id.iv_mine_2_pic_1, "field 'ivMine2Pic1'", ImageView.class);
    viewIvMine2Pic1 = view;
    // The debouncing listener drops a repeated tap that arrives before the main thread has
    // re-enabled clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_2_pic_2, "field 'ivMine2Pic2' and method 'onViewClicked'");
    target.ivMine2Pic2 = Utils.castView(view, R.id.iv_mine_2_pic_2, "field 'ivMine2Pic2'", ImageView.class);
    viewIvMine2Pic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_2_pic_title_1, "field 'tvMine2PicTitle1' and method 'onViewClicked'");
    target.tvMine2PicTitle1 = Utils.castView(view, R.id.tv_mine_2_pic_title_1, "field 'tvMine2PicTitle1'", TextView.class);
    viewTvMine2PicTitle1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_2_pic_desc_1, "field 'tvMine2PicDesc1' and method 'onViewClicked'");
    target.tvMine2PicDesc1 = Utils.castView(view, R.id.tv_mine_2_pic_desc_1, "field 'tvMine2PicDesc1'", TextView.class);
    viewTvMine2PicDesc1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_2_pic_title_2, "field 'tvMine2PicTitle2' and method 'onViewClicked'");
    target.tvMine2PicTitle2 = Utils.castView(view, R.id.tv_mine_2_pic_title_2, "field 'tvMine2PicTitle2'", TextView.class);
    viewTvMine2PicTitle2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_2_pic_desc_2, "field 'tvMine2PicDesc2' and method 'onViewClicked'");
    target.tvMine2PicDesc2 = Utils.castView(view, R.id.tv_mine_2_pic_desc_2, "field 'tvMine2PicDesc2'", TextView.class);
    viewTvMine2PicDesc2 = view;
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
    MineTwoPicViewHolder target = this.target;
    // A second call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's fields no longer point at the views of this layout.
    target.ivMine2Pic1 = null;
    target.ivMine2Pic2 = null;
    target.tvMine2PicTitle1 = null;
    target.tvMine2PicDesc1 = null;
    target.tvMine2PicTitle2 = null;
    target.tvMine2PicDesc2 = null;

    // Removing each listener drops the anonymous listener that captured the holder, so the views
    // stop keeping the holder reachable.
    viewIvMine2Pic1.setOnClickListener(null);
    viewIvMine2Pic1 = null;
    viewIvMine2Pic2.setOnClickListener(null);
    viewIvMine2Pic2 = null;
    viewTvMine2PicTitle1.setOnClickListener(null);
    viewTvMine2PicTitle1 = null;
    viewTvMine2PicDesc1.setOnClickListener(null);
    viewTvMine2PicDesc1 = null;
    viewTvMine2PicTitle2.setOnClickListener(null);
    viewTvMine2PicTitle2 = null;
    viewTvMine2PicDesc2.setOnClickListener(null);
    viewTvMine2PicDesc2 = null;
  }
}
