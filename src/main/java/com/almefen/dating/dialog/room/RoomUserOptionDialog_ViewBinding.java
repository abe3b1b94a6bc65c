/*
 * Connects a RoomUserOptionDialog to its inflated view. The constructor looks up four views by id,
 * assigns them to the dialog's fields, and routes clicks on the group and root containers to
 * onViewClicked. unbind reverses this by clearing the fields and detaching the listeners, so the
 * dialog no longer holds the views.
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
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomUserOptionDialog_ViewBinding implements Unbinder {
  private RoomUserOptionDialog target;

  private View viewClManagerGroup;

  private View viewClManagerRoot;

  @UiThread
  public RoomUserOptionDialog_ViewBinding(final RoomUserOptionDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all of these ids.
    target.ivManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
    target.srlManager = Utils.findRequiredViewAsType(source, R.id.srl_manager, "field 'srlManager'", SmartRefreshLayout.class);
    target.tvManagerTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager_title, "field 'tvManagerTitle'", TextView.class);
    viewClManagerGroup = Utils.findRequiredView(source, R.id.cl_manager_group, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap calls onViewClicked only once.
    viewClManagerGroup.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    viewClManagerRoot = Utils.findRequiredView(source, R.id.cl_manager_root, "method 'onViewClicked'");
    viewClManagerRoot.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomUserOptionDialog target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivManager = null;
    target.rvManager = null;
    target.srlManager = null;
    target.tvManagerTitle = null;

    viewClManagerGroup.setOnClickListener(null);
    viewClManagerGroup = null;
    viewClManagerRoot.setOnClickListener(null);
    viewClManagerRoot = null;
  }
}
