/*
 * Fills TestComponentFragment's seven view fields from source, hooks its button to the no-argument
 * onViewClicked, and clears the fields and the listener in unbind.
 */
package com.almefen.dating.page;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.FlowHeartView;

public class TestComponentFragment_ViewBinding implements Unbinder {
  private TestComponentFragment target;

  /**
   * The button is kept only so that unbind can remove its listener.
   */
  private View viewBtn;

  @UiThread
  public TestComponentFragment_ViewBinding(final TestComponentFragment target, View source) {
    this.target = target;

    View view;
    // Every field uses a required lookup that throws if the id is missing or the view is not of
    // the given class, so the layout must provide all seven.
    target.flv = Utils.findRequiredViewAsType(source, R.id.flv, "field 'flv'", FlowHeartView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sb'", SeekBar.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.sbCount = Utils.findRequiredViewAsType(source, R.id.sb_count, "field 'sbCount'", SeekBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "method 'onViewClicked'");
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onViewClicked takes no parameter. Debouncing
        // discards a repeat click that arrives before the first is handled.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestComponentFragment target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flv = null;
    target.iv1 = null;
    target.iv2 = null;
    target.sb = null;
    target.tvSize = null;
    target.sbCount = null;
    target.tvCount = null;

    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
