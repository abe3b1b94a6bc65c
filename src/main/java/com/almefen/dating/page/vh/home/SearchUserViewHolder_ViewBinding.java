/*
 * Binds SearchUserViewHolder's views with ButterKnife. The constructor looks up six required views
 * by id, stores them in the holder's fields, and wires three of them (avatar, nickname, root) to
 * the holder's onViewClicked through debouncing listeners. unbind reverses this and may be called
 * only once. The binding keeps its own references to the three clickable views so it can detach
 * their listeners after the holder's fields are cleared.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class SearchUserViewHolder_ViewBinding implements Unbinder {
  private SearchUserViewHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the click listener after
   * target.avSearch has been set to null.
   */
  private View avSearchView;

  private View tvSearchNickView;

  private View clSearchRootView;

  @UiThread
  public SearchUserViewHolder_ViewBinding(final SearchUserViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.av_search, "field 'avSearch' and method 'onViewClicked'");
    target.avSearch = Utils.castView(view, R.id.av_search, "field 'avSearch'", AvatarView.class);
    avSearchView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a double tap reaches onViewClicked once. All three clickable views share that
    // handler, and the view passed in shows which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_nick, "field 'tvSearchNick' and method 'onViewClicked'");
    target.tvSearchNick = Utils.castView(view, R.id.tv_search_nick, "field 'tvSearchNick'", TextView.class);
    tvSearchNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSearchAge = Utils.findRequiredViewAsType(source, R.id.tv_search_age, "field 'tvSearchAge'", TextView.class);
    target.tvSearchId = Utils.findRequiredViewAsType(source, R.id.tv_search_id, "field 'tvSearchId'", TextView.class);
    target.tvSearchCity = Utils.findRequiredViewAsType(source, R.id.tv_search_city, "field 'tvSearchCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_search_root, "field 'clSearchRoot' and method 'onViewClicked'");
    target.clSearchRoot = Utils.castView(view, R.id.cl_search_root, "field 'clSearchRoot'", ConstraintLayout.class);
    clSearchRootView = view;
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
    SearchUserViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avSearch = null;
    target.tvSearchNick = null;
    target.tvSearchAge = null;
    target.tvSearchId = null;
    target.tvSearchCity = null;
    target.clSearchRoot = null;

    avSearchView.setOnClickListener(null);
    avSearchView = null;
    tvSearchNickView.setOnClickListener(null);
    tvSearchNickView = null;
    clSearchRootView.setOnClickListener(null);
    clSearchRootView = null;
  }
}
