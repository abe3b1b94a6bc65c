/*
 * Connects ConversationViewHolder's bound fields to views in the row layout and routes clicks on
 * the root layout and the avatar to onViewClicked. The constructor looks up and casts each
 * required view and keeps the two clickable views in its own fields. unbind clears the holder's
 * fields and detaches those click listeners exactly once.
 */
package com.almefen.dating.page.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;

public class ConversationViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which makes a second unbind throw.
   */
  private ConversationViewHolder target;

  private View clConversationRootView;

  private View avConversationView;

  /**
   * Each lookup fails with its quoted description when the layout lacks that id. The root view is
   * both a holder field and a click target, so it is cast and also stored here.
   */
  @UiThread
  public ConversationViewHolder_ViewBinding(final ConversationViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvConversationNick = Utils.findRequiredViewAsType(source, R.id.tv_conversation_nick, "field 'tvConversationNick'", TextView.class);
    target.ivConversationLevel = Utils.findRequiredViewAsType(source, R.id.iv_conversation_level, "field 'ivConversationLevel'", ImageView.class);
    target.tvConversationTime = Utils.findRequiredViewAsType(source, R.id.tv_conversation_time, "field 'tvConversationTime'", TextView.class);
    target.tvConversationLastMsg = Utils.findRequiredViewAsType(source, R.id.tv_conversation_last_msg, "field 'tvConversationLastMsg'", TextView.class);
    target.tvConversationUnread = Utils.findRequiredViewAsType(source, R.id.tv_conversation_unread, "field 'tvConversationUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_conversation_root, "field 'clConversationRoot' and method 'onViewClicked'");
    target.clConversationRoot = Utils.castView(view, R.id.cl_conversation_root, "field 'clConversationRoot'", ConstraintLayout.class);
    clConversationRootView = view;
    // Clicks pass through a debouncing listener before reaching the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.av_conversation, "field 'avConversation' and method 'onViewClicked'");
    target.avConversation = Utils.castView(view, R.id.av_conversation, "field 'avConversation'", AvatarView.class);
    avConversationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivConversationPinned = Utils.findRequiredViewAsType(source, R.id.iv_conversation_pinned, "field 'ivConversationPinned'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationViewHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConversationNick = null;
    target.ivConversationLevel = null;
    target.tvConversationTime = null;
    target.tvConversationLastMsg = null;
    target.tvConversationUnread = null;
    target.clConversationRoot = null;
    target.avConversation = null;
    target.ivConversationPinned = null;

    // Only the click listeners are removed here; the long-click listener that setViewData puts on
    // the root view is not touched.
    clConversationRootView.setOnClickListener(null);
    clConversationRootView = null;
    avConversationView.setOnClickListener(null);
    avConversationView = null;
  }
}
