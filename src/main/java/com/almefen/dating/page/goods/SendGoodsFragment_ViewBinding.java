/*
 * Binds SendGoodsFragment's search box and cancel label from the inflated view, and routes cancel
 * clicks to onViewClicked through a debouncing listener. unbind reverses this, and the superclass
 * handles its own bindings in both steps.
 */
package com.almefen.dating.page.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseMvpListFragment_ViewBinding;

public class SendGoodsFragment_ViewBinding extends BaseMvpListFragment_ViewBinding {
  private SendGoodsFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View searchCancelView;

  @UiThread
  public SendGoodsFragment_ViewBinding(final SendGoodsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SendGoodsFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvSearchCancel = null;

    searchCancelView.setOnClickListener(null);
    searchCancelView = null;

    super.unbind();
  }
}
