/*
 * Binds IntentionDetailFragment to its layout on top of the base list binding. The base
 * constructor runs first, then this one fills the fragment's list, input and root fields and sends
 * clicks on the send button to the fragment's no-argument onViewClicked. unbind clears these
 * fields and the listener, then hands over to the base unbind.
 */
package com.almefen.dating.page.intention;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.PromptHeaderView;

public class IntentionDetailFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private IntentionDetailFragment target;

  /**
   * Kept only so unbind can detach the send button's listener.
   */
  private View btnView;

  @UiThread
  public IntentionDetailFragment_ViewBinding(IntentionDetailFragment target, View source) {
    // The base-class bindings are made first, so these lookups run after the base has bound its
    // own views.
    super(target, source);

    this.target = target;

    // Each required lookup fails binding if the id is missing or the view has another type.
    target.baseListToolbar = Utils.findRequiredViewAsType(source, R.id.base_list_toolbar, "field 'baseListToolbar'", BreadCrumb.class);
    target.baseListHeader = Utils.findRequiredViewAsType(source, R.id.base_list_header, "field 'baseListHeader'", PromptHeaderView.class);
    target.baseListEmpty = Utils.findRequiredViewAsType(source, R.id.base_list_empty, "field 'baseListEmpty'", ImageView.class);
    target.baseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_list_recyclerView, "field 'baseListRecyclerView'", RecyclerView.class);
    target.baseListLoading = Utils.findRequiredViewAsType(source, R.id.base_list_loading, "field 'baseListLoading'", ClassicsFooter.class);
    target.baseListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_list_refreshLayout, "field 'baseListRefreshLayout'", SmartRefreshLayout.class);
    target.etIntentionDetail = Utils.findRequiredViewAsType(source, R.id.et_intention_detail, "field 'etIntentionDetail'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.iv_intention_detail_btn, "field 'ivIntentionDetailBtn' and method 'onViewClicked'");
    target.ivIntentionDetailBtn = Utils.castView(view, R.id.iv_intention_detail_btn, "field 'ivIntentionDetailBtn'", ImageView.class);
    btnView = view;
    // The debouncing listener drops a tap that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.baseListRoot = Utils.findRequiredViewAsType(source, R.id.base_list_root, "field 'baseListRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    IntentionDetailFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseListToolbar = null;
    target.baseListHeader = null;
    target.baseListEmpty = null;
    target.baseListRecyclerView = null;
    target.baseListLoading = null;
    target.baseListRefreshLayout = null;
    target.etIntentionDetail = null;
    target.ivIntentionDetailBtn = null;
    target.baseListRoot = null;

    // The listener is removed so a tap after unbinding cannot reach the fragment.
    btnView.setOnClickListener(null);
    btnView = null;

    // The base unbind runs last, after this class has dropped its own references.
    super.unbind();
  }
}
