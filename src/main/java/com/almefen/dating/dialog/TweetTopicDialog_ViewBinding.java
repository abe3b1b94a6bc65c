/*
 * Butter Knife binder for TweetTopicDialog. The constructor looks up each view by id under source,
 * assigns the dialog's fields, and gives the clickable views a debouncing listener that calls
 * onViewClicked. unbind undoes all of it and may run only once per binder.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * Keeps the target and each clickable view so that unbind can detach exactly the listeners it
 * attached.
 */
public class TweetTopicDialog_ViewBinding implements Unbinder {
  private TweetTopicDialog target;

  /**
   * This view is held apart from the dialog's field, so its listener can still be cleared after
   * that field is nulled.
   */
  private View ivTopicClearView;

  private View tvTopicCancelSearchView;

  private View topicBgView;

  private View tvTopicCancelView;

  private View clTopicRootView;

  @UiThread
  public TweetTopicDialog_ViewBinding(final TweetTopicDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, so a renamed or removed view fails here
    // when the dialog is created.
    target.etTopicSearch = Utils.findRequiredViewAsType(source, R.id.et_topic_search, "field 'etTopicSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_topic_clear, "field 'ivTopicClear' and method 'onViewClicked'");
    target.ivTopicClear = Utils.castView(view, R.id.iv_topic_clear, "field 'ivTopicClear'", ImageView.class);
    ivTopicClearView = view;
    // The debouncing base class drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_cancel_search, "field 'tvTopicCancelSearch' and method 'onViewClicked'");
    target.tvTopicCancelSearch = Utils.castView(view, R.id.tv_topic_cancel_search, "field 'tvTopicCancelSearch'", TextView.class);
    tvTopicCancelSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'rvTopicList'", RecyclerView.class);
    // The background, cancel button and root are bound only for clicks. The dialog has no fields
    // for them, so only this binder holds them.
    view = Utils.findRequiredView(source, R.id.view_topic_bg, "method 'onViewClicked'");
    topicBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topic_cancel, "method 'onViewClicked'");
    tvTopicCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_topic_root, "method 'onViewClicked'");
    clTopicRootView = view;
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
    // The target is copied to a local, then the field is nulled first, so a second unbind sees
    // null and throws instead of clearing twice.
    TweetTopicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets null checks in the dialog, such as the one in the
    // progress dialog, detect an unbound state.
    target.etTopicSearch = null;
    target.ivTopicClear = null;
    target.tvTopicCancelSearch = null;
    target.rvTopicList = null;

    // Removing the listeners drops their captured reference to the dialog, so the views no longer
    // keep it reachable.
    ivTopicClearView.setOnClickListener(null);
    ivTopicClearView = null;
    tvTopicCancelSearchView.setOnClickListener(null);
    tvTopicCancelSearchView = null;
    topicBgView.setOnClickListener(null);
    topicBgView = null;
    tvTopicCancelView.setOnClickListener(null);
    tvTopicCancelView = null;
    clTopicRootView.setOnClickListener(null);
    clTopicRootView = null;
  }
}
