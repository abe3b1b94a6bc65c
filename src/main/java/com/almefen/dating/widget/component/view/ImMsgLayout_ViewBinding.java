/*
 * Connects ImMsgLayout's annotated fields to views inside the given source, using required lookups
 * that throw when an id is missing or has the wrong type. A tap on the tip view goes through a
 * debouncing listener to onClick. unbind sets those fields to null and removes the listener.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImMsgLayout_ViewBinding implements Unbinder {
  private ImMsgLayout target;

  private View viewTvMsgViewNew;

  @UiThread
  public ImMsgLayout_ViewBinding(final ImMsgLayout target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.im_msg_view_loading, "field 'headerView'", PromptHeaderView.class);
    target.imMsgViewRecyclerView = Utils.findRequiredViewAsType(source, R.id.im_msg_view_recyclerView, "field 'imMsgViewRecyclerView'", FadingEdgeRecyclerView.class);
    target.imMsgViewRefreshLayout = Utils.findRequiredViewAsType(source, R.id.im_msg_view_refreshLayout, "field 'imMsgViewRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_msg_view_new, "field 'tvMsgViewNew' and method 'onClick'");
    target.tvMsgViewNew = Utils.castView(view, R.id.tv_msg_view_new, "field 'tvMsgViewNew'", TextView.class);
    // Kept so unbind can detach the click listener after the target's field has been cleared.
    viewTvMsgViewNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImMsgLayout target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.imMsgViewRecyclerView = null;
    target.imMsgViewRefreshLayout = null;
    target.tvMsgViewNew = null;

    viewTvMsgViewNew.setOnClickListener(null);
    viewTvMsgViewNew = null;
  }
}
