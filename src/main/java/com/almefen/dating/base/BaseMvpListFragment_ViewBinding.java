/*
 * Looks up each view of the list fragment in the inflated layout by id and type and assigns it to
 * the matching field, then clears those fields on unbind. Each lookup is required, so a layout
 * missing an id or holding another view type fails at bind time.
 */
package com.almefen.dating.base;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;
import com.almefen.dating.widget.component.view.TranslucentRecyclerView;

/**
 * Holds the fragment only from construction until unbind; ButterKnife.bind in onCreateView returns
 * an instance of this class as the fragment's unbinder.
 */
public class BaseMvpListFragment_ViewBinding implements Unbinder {
    private BaseMvpListFragment target;

    @UiThread
    public BaseMvpListFragment_ViewBinding(BaseMvpListFragment target, View source) {
        this.target = target;

        // The quoted field name goes into the error message, so a failed lookup names the fragment
        // member whose view is missing.
        target.baseListEmpty = Utils.findRequiredViewAsType(source, R.id.base_list_empty, "field 'baseListEmpty'", ImageView.class);
        target.baseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_list_recyclerView, "field 'baseListRecyclerView'", TranslucentRecyclerView.class);
        target.baseListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_list_refreshLayout, "field 'baseListRefreshLayout'", SmartRefreshLayout.class);
        target.baseListHeader = Utils.findRequiredViewAsType(source, R.id.base_list_header, "field 'baseListHeader'", PromptHeaderView.class);
        target.baseListLoading = Utils.findRequiredViewAsType(source, R.id.base_list_loading, "field 'baseListLoading'", ClassicsFooter.class);
        target.baseListToolbar = Utils.findRequiredViewAsType(source, R.id.base_list_toolbar, "field 'baseListToolbar'", BreadCrumb.class);
        target.baseListRoot = Utils.findRequiredViewAsType(source, R.id.base_list_root, "field 'baseListRoot'", ConstraintLayout.class);
        target.baseListRvGroup = Utils.findRequiredViewAsType(source, R.id.base_list_rv_group, "field 'baseListRvGroup'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseMvpListFragment target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these fields are nulled, canScrollVertically returns false and scroll2Top only
        // logs, because both check the list for null first.
        target.baseListEmpty = null;
        target.baseListRecyclerView = null;
        target.baseListRefreshLayout = null;
        target.baseListHeader = null;
        target.baseListLoading = null;
        target.baseListToolbar = null;
        target.baseListRoot = null;
        target.baseListRvGroup = null;
    }
}
