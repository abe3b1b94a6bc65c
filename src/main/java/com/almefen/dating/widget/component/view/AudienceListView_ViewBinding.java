/*
 * Connects AudienceListView's bound fields and click handling to views in the inflated layout; it
 * is created by ButterKnife.bind in init. The constructor finds the count text, the list and the
 * invite icon, assigns the first two to the target's fields, and routes each click to
 * onViewClicked. unbind reverses all of it, once.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class AudienceListView_ViewBinding implements Unbinder {
  private AudienceListView target;

  /**
   * These views are kept so that unbind can detach their click listeners; the invite icon has no
   * field of its own on the target.
   */
  private View countView;
  private View listView;
  private View inviteView;

  @UiThread
  public AudienceListView_ViewBinding(AudienceListView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and its description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_audience_count, "field 'tvAudienceCount' and method 'onViewClicked'");
    target.tvAudienceCount = Utils.castView(view, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
    countView = view;
    // A debouncing listener, so taps that follow too closely do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_audience_list, "field 'rvAudienceList' and method 'onViewClicked'");
    target.rvAudienceList = Utils.castView(view, R.id.rv_audience_list, "field 'rvAudienceList'", RecyclerView.class);
    listView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audience_invite, "method 'onViewClicked'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudienceListView target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAudienceCount = null;
    target.rvAudienceList = null;

    // The listeners are removed before the references are dropped, so the views stop calling into
    // the target.
    countView.setOnClickListener(null);
    countView = null;
    listView.setOnClickListener(null);
    listView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
  }
}
