/*
 * Looks up each view of the base list layout by id and assigns it to the matching protected field
 * of a BaseListFragment, then clears those fields again on unbind. The constructor fills all eight
 * fields at once. unbind nulls the same eight and forgets the target, so a binding can be undone
 * only once.
 */
package com.almefen.dating.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;

public class BaseListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks the binding as already cleared.
   */
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type fails here, with the quoted
    // field name in the error, rather than leaving the field null.
    target.baseListEmpty = Utils.findRequiredViewAsType(source, R.id.base_list_empty, "field 'baseListEmpty'", ImageView.class);
    target.baseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_list_recyclerView, "field 'baseListRecyclerView'", RecyclerView.class);
    target.baseListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_list_refreshLayout, "field 'baseListRefreshLayout'", SmartRefreshLayout.class);
    target.baseListHeader = Utils.findRequiredViewAsType(source, R.id.base_list_header, "field 'baseListHeader'", PromptHeaderView.class);
    target.baseListLoading = Utils.findRequiredViewAsType(source, R.id.base_list_loading, "field 'baseListLoading'", ClassicsFooter.class);
    target.baseListGroup = Utils.findRequiredViewAsType(source, R.id.base_list_rv_group, "field 'baseListGroup'", ConstraintLayout.class);
    target.baseListToolbar = Utils.findRequiredViewAsType(source, R.id.base_list_toolbar, "field 'baseListToolbar'", BreadCrumb.class);
    target.baseListRoot = Utils.findRequiredViewAsType(source, R.id.base_list_root, "field 'baseListRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListEmpty = null;
    target.baseListRecyclerView = null;
    target.baseListRefreshLayout = null;
    target.baseListHeader = null;
    target.baseListLoading = null;
    target.baseListGroup = null;
    target.baseListToolbar = null;
    target.baseListRoot = null;
  }
}
