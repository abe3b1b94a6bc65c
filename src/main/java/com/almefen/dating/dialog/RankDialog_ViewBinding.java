/*
 * Binds RankDialog's indicator and pager fields, plus a debounced click listener on the root
 * layout that forwards to onViewClicked. unbind nulls those fields and removes the listener, and
 * calling it a second time throws because target was cleared on the first call.
 */
package com.almefen.dating.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankDialog_ViewBinding implements Unbinder {
  private RankDialog target;

  private View rootView;

  @UiThread
  public RankDialog_ViewBinding(RankDialog target, View source) {
    this.target = target;

    View view;
    target.miRankBoardDialog = Utils.findRequiredViewAsType(source, R.id.mi_rank_board_dialog, "field 'miRankBoardDialog'", MagicIndicator.class);
    target.vpRankBoardDialog = Utils.findRequiredViewAsType(source, R.id.vp_rank_board_dialog, "field 'vpRankBoardDialog'", ViewPager.class);
    // The description string appears in the thrown error if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cl_rank_board_root, "method 'onViewClicked'");
    rootView = view;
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
    RankDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.miRankBoardDialog = null;
    target.vpRankBoardDialog = null;

    // rootView is held only so that this listener can be removed here.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
