/*
 * Binds the views of an order-comment layout onto fields of a SkillOrderCommentFragment and routes
 * clicks on five score images and a commit view to the fragment's single onViewClicked method. The
 * constructor looks up each view by id in the source view, casts it and stores it on the fragment.
 * It also keeps its own reference to every clickable view so that unbind can detach the listeners
 * later. unbind is meant to run once after construction: it nulls the fragment's fields and the
 * listeners, and a second call throws.
 */
package com.almefen.dating.page.skill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements ButterKnife's Unbinder, so the owner releases every binding made here through one
 * unbind call.
 */
public class SkillOrderCommentFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared.
   */
  private SkillOrderCommentFragment target;

  /**
   * Kept apart from the fragment's own field so unbind can still remove the listener after it has
   * nulled the fragment fields.
   */
  private View viewOrderCommentScore1;

  private View viewOrderCommentScore2;

  private View viewOrderCommentScore3;

  private View viewOrderCommentScore4;

  private View viewOrderCommentScore5;

  /**
   * The commit view has no field on the fragment, so this is the only reference to it.
   */
  private View viewOrderCommentCommit;

  @UiThread
  public SkillOrderCommentFragment_ViewBinding(final SkillOrderCommentFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_order_comment_score1, "field 'ivOrderCommentScore1' and method 'onViewClicked'");
    target.ivOrderCommentScore1 = Utils.castView(view, R.id.iv_order_comment_score1, "field 'ivOrderCommentScore1'", ImageView.class);
    viewOrderCommentScore1 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this same handler, which has to tell them apart by v's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_comment_score2, "field 'ivOrderCommentScore2' and method 'onViewClicked'");
    target.ivOrderCommentScore2 = Utils.castView(view, R.id.iv_order_comment_score2, "field 'ivOrderCommentScore2'", ImageView.class);
    viewOrderCommentScore2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_comment_score3, "field 'ivOrderCommentScore3' and method 'onViewClicked'");
    target.ivOrderCommentScore3 = Utils.castView(view, R.id.iv_order_comment_score3, "field 'ivOrderCommentScore3'", ImageView.class);
    viewOrderCommentScore3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_comment_score4, "field 'ivOrderCommentScore4' and method 'onViewClicked'");
    target.ivOrderCommentScore4 = Utils.castView(view, R.id.iv_order_comment_score4, "field 'ivOrderCommentScore4'", ImageView.class);
    viewOrderCommentScore4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_comment_score5, "field 'ivOrderCommentScore5' and method 'onViewClicked'");
    target.ivOrderCommentScore5 = Utils.castView(view, R.id.iv_order_comment_score5, "field 'ivOrderCommentScore5'", ImageView.class);
    viewOrderCommentScore5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get no listener, so unbind only nulls their fields.
    target.tvOrderCommentScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_order_comment_score_tip, "field 'tvOrderCommentScoreTip'", TextView.class);
    target.tflOrderComment = Utils.findRequiredViewAsType(source, R.id.tfl_order_comment, "field 'tflOrderComment'", TagFlowLayout.class);
    target.etOrderCommentComment = Utils.findRequiredViewAsType(source, R.id.et_order_comment_comment, "field 'etOrderCommentComment'", EditText.class);
    // This view is bound for its click alone and is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_order_comment_commit, "method 'onViewClicked'");
    viewOrderCommentCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then cleared, so a second call finds null and throws
    // IllegalStateException.
    SkillOrderCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrderCommentScore1 = null;
    target.ivOrderCommentScore2 = null;
    target.ivOrderCommentScore3 = null;
    target.ivOrderCommentScore4 = null;
    target.ivOrderCommentScore5 = null;
    target.tvOrderCommentScoreTip = null;
    target.tflOrderComment = null;
    target.etOrderCommentComment = null;

    // Each anonymous listener captures target, so removing them stops the views from keeping the
    // fragment reachable.
    viewOrderCommentScore1.setOnClickListener(null);
    viewOrderCommentScore1 = null;
    viewOrderCommentScore2.setOnClickListener(null);
    viewOrderCommentScore2 = null;
    viewOrderCommentScore3.setOnClickListener(null);
    viewOrderCommentScore3 = null;
    viewOrderCommentScore4.setOnClickListener(null);
    viewOrderCommentScore4 = null;
    viewOrderCommentScore5.setOnClickListener(null);
    viewOrderCommentScore5 = null;
    viewOrderCommentCommit.setOnClickListener(null);
    viewOrderCommentCommit = null;
  }
}
