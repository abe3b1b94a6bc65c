/*
 * Looks up the fragment's five views in the inflated layout and writes them into its fields, then
 * clears those fields on unbind. findRequiredViewAsType throws when an id is missing or the view
 * has an unexpected type, so a layout change that drops one of these ids fails at bind time.
 * unbind nulls target before clearing the fields, so any later call throws IllegalStateException
 * instead of silently doing nothing.
 */
package com.almefen.dating.page.rank;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RankBoardFragment_ViewBinding implements Unbinder {
  private RankBoardFragment target;

  @UiThread
  public RankBoardFragment_ViewBinding(RankBoardFragment target, View source) {
    this.target = target;

    target.bcRankBoard = Utils.findRequiredViewAsType(source, R.id.bc_rank_board, "field 'bcRankBoard'", BreadCrumb.class);
    target.miRankBoard = Utils.findRequiredViewAsType(source, R.id.mi_rank_board, "field 'miRankBoard'", MagicIndicator.class);
    target.vpRankBoard = Utils.findRequiredViewAsType(source, R.id.vp_rank_board, "field 'vpRankBoard'", ViewPager.class);
    target.ivRankBoardBg = Utils.findRequiredViewAsType(source, R.id.iv_rank_board_bg, "field 'ivRankBoardBg'", ImageView.class);
    target.clRankBoardRoot = Utils.findRequiredViewAsType(source, R.id.cl_rank_board_root, "field 'clRankBoardRoot'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankBoardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bcRankBoard = null;
    target.miRankBoard = null;
    target.vpRankBoard = null;
    target.ivRankBoardBg = null;
    target.clRankBoardRoot = null;
  }
}
