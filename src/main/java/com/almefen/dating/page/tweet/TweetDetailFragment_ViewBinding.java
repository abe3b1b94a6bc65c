/*
 * Attaches the fragment's view fields to the inflated layout and routes clicks on the send button
 * to onViewClicked, then undoes this in unbind. The constructor first lets the parent bind its own
 * fields, then looks up each view in source by id with a type check, failing if one is absent.
 * unbind nulls every field, detaches the click listener and hands over to the parent. It may run
 * only once.
 */
package com.almefen.dating.page.tweet;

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

public class TweetDetailFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private TweetDetailFragment target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View ivIntentionDetailView;

  @UiThread
  public TweetDetailFragment_ViewBinding(final TweetDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.baseListToolbar = Utils.findRequiredViewAsType(source, R.id.base_list_toolbar, "field 'baseListToolbar'", BreadCrumb.class);
    target.baseListHeader = Utils.findRequiredViewAsType(source, R.id.base_list_header, "field 'baseListHeader'", PromptHeaderView.class);
    target.baseListEmpty = Utils.findRequiredViewAsType(source, R.id.base_list_empty, "field 'baseListEmpty'", ImageView.class);
    target.baseListRecyclerView = Utils.findRequiredViewAsType(source, R.id.base_list_recyclerView, "field 'baseListRecyclerView'", RecyclerView.class);
    target.baseListLoading = Utils.findRequiredViewAsType(source, R.id.base_list_loading, "field 'baseListLoading'", ClassicsFooter.class);
    target.baseListRefreshLayout = Utils.findRequiredViewAsType(source, R.id.base_list_refreshLayout, "field 'baseListRefreshLayout'", SmartRefreshLayout.class);
    target.etIntentionDetail = Utils.findRequiredViewAsType(source, R.id.et_intention_detail, "field 'etIntentionDetail'", EditText.class);
    View view;
    // The button is both a field and a click target, so the raw view is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_intention_detail_btn, "field 'ivIntentionDetailBtn' and method 'onViewClicked'");
    target.ivIntentionDetailBtn = Utils.castView(view, R.id.iv_intention_detail_btn, "field 'ivIntentionDetailBtn'", ImageView.class);
    ivIntentionDetailView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not send the same comment twice.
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
    TweetDetailFragment target = this.target;
    // A second unbind throws instead of clearing an already released fragment.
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

    // Detaching the listener stops later clicks on the kept view from calling back into the
    // released fragment.
    ivIntentionDetailView.setOnClickListener(null);
    ivIntentionDetailView = null;

    super.unbind();
  }
}
