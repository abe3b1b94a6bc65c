/*
 * Connects KtvMusicListViewHolder's fields to the views of the inflated row and routes taps to its
 * onClick. The constructor looks up each required view by id and casts it to the field's type. For
 * the order, delete and set-top views it also attaches a debouncing click listener and keeps the
 * view, so unbind can detach the listener later. unbind is meant to run once: it nulls the
 * target's view fields, removes the three listeners, and throws IllegalStateException if called
 * again.
 */
package com.almefen.dating.page.vh.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class KtvMusicListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeat unbind is detected.
   */
  private KtvMusicListViewHolder target;

  /**
   * Kept separately so unbind can still reach the view and clear its listener after the target's
   * field has been nulled.
   */
  private View viewIvMusicListDelete;

  private View viewTvMusicListOrderBtn;

  private View viewIvMusicListTop;

  /**
   * Runs on the UI thread; a missing id or a view of the wrong type fails here at bind time rather
   * than at first use.
   */
  @UiThread
  public KtvMusicListViewHolder_ViewBinding(final KtvMusicListViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvMusicListIndex = Utils.findRequiredViewAsType(source, R.id.tv_music_list_index, "field 'tvMusicListIndex'", TextView.class);
    target.ivMusicListCover = Utils.findRequiredViewAsType(source, R.id.iv_music_list_cover, "field 'ivMusicListCover'", ImageView.class);
    // The description names both the field and the click method and appears in the error if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.tv_music_list_order_btn, "field 'tvMusicListOrderBtn' and method 'onClick'");
    target.tvMusicListOrderBtn = Utils.castView(view, R.id.tv_music_list_order_btn, "field 'tvMusicListOrderBtn'", TextView.class);
    viewTvMusicListOrderBtn = view;
    // The debouncing listener suppresses a second click that arrives right after the first, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_list_delete, "field 'ivMusicListDelete' and method 'onClick'");
    target.ivMusicListDelete = Utils.castView(view, R.id.iv_music_list_delete, "field 'ivMusicListDelete'", ImageView.class);
    viewIvMusicListDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_list_top, "field 'ivMusicListTop' and method 'onClick'");
    target.ivMusicListTop = Utils.castView(view, R.id.iv_music_list_top, "field 'ivMusicListTop'", ImageView.class);
    viewIvMusicListTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvMusicListTitle = Utils.findRequiredViewAsType(source, R.id.tv_music_list_title, "field 'tvMusicListTitle'", TextView.class);
    target.tvMusicListSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_music_list_subtitle, "field 'tvMusicListSubtitle'", TextView.class);
    target.ivMusicListPlaying = Utils.findRequiredViewAsType(source, R.id.iv_music_list_playing, "field 'ivMusicListPlaying'", ImageView.class);
    target.clMusicListRoot = Utils.findRequiredViewAsType(source, R.id.cl_music_list_root, "field 'clMusicListRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets this.target be cleared first while the fields are still reset through the
    // copy.
    KtvMusicListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMusicListIndex = null;
    target.ivMusicListCover = null;
    target.tvMusicListOrderBtn = null;
    target.ivMusicListDelete = null;
    target.ivMusicListTop = null;
    target.tvMusicListTitle = null;
    target.tvMusicListSubtitle = null;
    target.ivMusicListPlaying = null;
    target.clMusicListRoot = null;

    // Detaching the listeners stops these views from holding references back to the holder.
    viewTvMusicListOrderBtn.setOnClickListener(null);
    viewTvMusicListOrderBtn = null;
    viewIvMusicListDelete.setOnClickListener(null);
    viewIvMusicListDelete = null;
    viewIvMusicListTop.setOnClickListener(null);
    viewIvMusicListTop = null;
  }
}
