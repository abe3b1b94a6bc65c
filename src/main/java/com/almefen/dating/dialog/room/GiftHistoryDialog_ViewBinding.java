/*
 * Connects GiftHistoryDialog's annotated fields and its click handler to views in the inflated
 * layout, and undoes this on unbind. The constructor looks up each required view and throws if an
 * id is absent or has the wrong type. It keeps the two clickable views so unbind can detach their
 * listeners. unbind may run only once, and a second call throws.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftHistoryDialog_ViewBinding implements Unbinder {
  private GiftHistoryDialog target;

  /**
   * Kept only so unbind can clear this view's click listener. The same holds for the root view
   * below.
   */
  private View viewHistoryBg;

  private View viewHistoryRoot;

  @UiThread
  public GiftHistoryDialog_ViewBinding(GiftHistoryDialog target, View source) {
    this.target = target;

    View view;
    target.tvHistoryTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
    target.ivHistoryEmpty = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_history_empty, "field 'ivHistoryEmpty'", ImageView.class);
    target.rvHistoryList = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rvHistoryList'", RecyclerView.class);
    target.srlHistory = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.srl_history, "field 'srlHistory'", SmartRefreshLayout.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_history_bg, "method 'onViewClicked'");
    viewHistoryBg = view;
    // The debouncing listener drops rapid repeat clicks. Both views pass themselves to
    // onViewClicked so the dialog's switch can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.cl_history_root, "method 'onViewClicked'");
    viewHistoryRoot = view;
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
    GiftHistoryDialog target = this.target;
    // target doubles as the "still bound" flag. It is cleared at once, so a second unbind reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistoryTitle = null;
    target.ivHistoryEmpty = null;
    target.rvHistoryList = null;
    target.srlHistory = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the dialog.
    viewHistoryBg.setOnClickListener(null);
    viewHistoryBg = null;
    viewHistoryRoot.setOnClickListener(null);
    viewHistoryRoot = null;
  }
}
