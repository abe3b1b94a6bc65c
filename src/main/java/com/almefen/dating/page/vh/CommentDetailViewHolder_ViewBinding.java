/*
 * Connects CommentDetailViewHolder's bound fields to views inside the row and routes taps on the
 * avatar, the more button and the root layout to onViewClicked. The constructor looks up and casts
 * every view, keeping the three clickable ones in its own fields so unbind can detach their
 * listeners. unbind may run only once.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class CommentDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private CommentDetailViewHolder target;

  private View avCommentAvatarView;

  private View ivCommentMoreView;

  /**
   * The root layout is wired for clicks only; the holder has no field for it, so this reference is
   * the only handle unbind has to clear its listener.
   */
  private View clCommentRootView;

  /**
   * findRequiredView fails with the quoted description when the layout lacks an id, and each click
   * passes through a debouncing listener before reaching onViewClicked.
   */
  @UiThread
  public CommentDetailViewHolder_ViewBinding(final CommentDetailViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.av_comment_avatar, "field 'avCommentAvatar' and method 'onViewClicked'");
    target.avCommentAvatar = Utils.castView(view, R.id.av_comment_avatar, "field 'avCommentAvatar'", AvatarView.class);
    avCommentAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNick = Utils.findRequiredViewAsType(source, R.id.tv_comment_nick, "field 'tvCommentNick'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment_more, "field 'ivCommentMore' and method 'onViewClicked'");
    target.ivCommentMore = Utils.castView(view, R.id.iv_comment_more, "field 'ivCommentMore'", ImageView.class);
    ivCommentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_comment_root, "method 'onViewClicked'");
    clCommentRootView = view;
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
    CommentDetailViewHolder target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the holder's fields first, then detaches and drops the click listeners on the three
    // stored views.
    target.avCommentAvatar = null;
    target.tvCommentNick = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.ivCommentMore = null;

    avCommentAvatarView.setOnClickListener(null);
    avCommentAvatarView = null;
    ivCommentMoreView.setOnClickListener(null);
    ivCommentMoreView = null;
    clCommentRootView.setOnClickListener(null);
    clCommentRootView = null;
  }
}
