/*
 * Connects an IntentionItemViewHolder to the views inside an inflated item layout. The constructor
 * looks up 26 views by id in source and stores each in the matching field of the holder. It
 * attaches a debouncing click listener to 14 of those views, and every listener forwards to the
 * holder's single onViewClicked(View) method. The clickable views are also kept in this object's
 * own fields so unbind can detach their listeners later. The binding must be built on the UI
 * thread after the layout exists, and unbind may run only once; it clears both the holder's fields
 * and the kept views.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AvatarView;
import com.xujiaji.happybubble.BubbleLayout;

public class IntentionItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as released, so a
   * second unbind fails at once instead of clearing the fields twice.
   */
  private IntentionItemViewHolder target;

  /**
   * Holds the root view only so unbind can remove its click listener; each view* field below does
   * the same for one clickable view, while the 12 views bound without a listener are not kept
   * here.
   */
  private View viewClIntentionRoot;

  private View viewAvIntentionSenderAvatar;

  private View viewAvIntentionReceiverAvatar;

  private View viewIvIntentionSenderLevel;

  private View viewIvIntentionReceiverLevel;

  private View viewTvIntentionSenderNick;

  private View viewTvIntentionReceiverNick;

  private View viewTvIntentionMsg;

  private View viewLlIntentionCommentContainer;

  private View viewTvIntentionLike;

  private View viewTvIntentionComment;

  private View viewTvIntentionTs;

  private View viewClIntentionCard;

  private View viewBlIntentionBubble;

  /**
   * Runs on the UI thread against an already inflated source; fields are assigned one at a time in
   * this order, so if a required id is absent or has another type, the lookup throws and the
   * holder is left partly bound.
   */
  @UiThread
  public IntentionItemViewHolder_ViewBinding(final IntentionItemViewHolder target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view: the view is looked up once, cast into the
    // holder field, remembered in a view* field and given a listener.
    View view;
    // The description string names both the field and the click method, so a missing id reports
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.cl_intention_root, "field 'clIntentionRoot' and method 'onViewClicked'");
    target.clIntentionRoot = Utils.castView(view, R.id.cl_intention_root, "field 'clIntentionRoot'", ConstraintLayout.class);
    viewClIntentionRoot = view;
    // The anonymous listener captures the final target parameter, so the view keeps the holder
    // reachable until unbind sets the listener back to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same method and passes itself as p0, so telling the
        // sources apart is left to onViewClicked.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast call and are not remembered
    // locally, because unbind has no listener to remove from them.
    target.guidelineIntention = Utils.findRequiredViewAsType(source, R.id.guideline_intention, "field 'guidelineIntention'", Guideline.class);
    target.ivIntentionWave = Utils.findRequiredViewAsType(source, R.id.iv_intention_wave, "field 'ivIntentionWave'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.av_intention_sender_avatar, "field 'avIntentionSenderAvatar' and method 'onViewClicked'");
    target.avIntentionSenderAvatar = Utils.castView(view, R.id.av_intention_sender_avatar, "field 'avIntentionSenderAvatar'", AvatarView.class);
    viewAvIntentionSenderAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntentionSend = Utils.findRequiredViewAsType(source, R.id.tv_intention_send, "field 'tvIntentionSend'", TextView.class);
    target.sdvIntentionGift = Utils.findRequiredViewAsType(source, R.id.sdv_intention_gift, "field 'sdvIntentionGift'", SimpleDraweeView.class);
    target.tvIntentionTo = Utils.findRequiredViewAsType(source, R.id.tv_intention_to, "field 'tvIntentionTo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.av_intention_receiver_avatar, "field 'avIntentionReceiverAvatar' and method 'onViewClicked'");
    target.avIntentionReceiverAvatar = Utils.castView(view, R.id.av_intention_receiver_avatar, "field 'avIntentionReceiverAvatar'", AvatarView.class);
    viewAvIntentionReceiverAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_intention_sender_level, "field 'ivIntentionSenderLevel' and method 'onViewClicked'");
    target.ivIntentionSenderLevel = Utils.castView(view, R.id.iv_intention_sender_level, "field 'ivIntentionSenderLevel'", ImageView.class);
    viewIvIntentionSenderLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_intention_receiver_level, "field 'ivIntentionReceiverLevel' and method 'onViewClicked'");
    target.ivIntentionReceiverLevel = Utils.castView(view, R.id.iv_intention_receiver_level, "field 'ivIntentionReceiverLevel'", ImageView.class);
    viewIvIntentionReceiverLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention_sender_nick, "field 'tvIntentionSenderNick' and method 'onViewClicked'");
    target.tvIntentionSenderNick = Utils.castView(view, R.id.tv_intention_sender_nick, "field 'tvIntentionSenderNick'", TextView.class);
    viewTvIntentionSenderNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention_receiver_nick, "field 'tvIntentionReceiverNick' and method 'onViewClicked'");
    target.tvIntentionReceiverNick = Utils.castView(view, R.id.tv_intention_receiver_nick, "field 'tvIntentionReceiverNick'", TextView.class);
    viewTvIntentionReceiverNick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIntentionValue = Utils.findRequiredViewAsType(source, R.id.tv_intention_value, "field 'tvIntentionValue'", TextView.class);
    target.tvIntentionCount = Utils.findRequiredViewAsType(source, R.id.tv_intention_count, "field 'tvIntentionCount'", TextView.class);
    target.groupIntentionHeadline = Utils.findRequiredViewAsType(source, R.id.group_intention_headline, "field 'groupIntentionHeadline'", Group.class);
    // The second, minute and hour text views are bound without listeners, so taps on them are not
    // routed to onViewClicked.
    target.tvIntentionSec = Utils.findRequiredViewAsType(source, R.id.tv_intention_sec, "field 'tvIntentionSec'", TextView.class);
    target.tvIntentionMin = Utils.findRequiredViewAsType(source, R.id.tv_intention_min, "field 'tvIntentionMin'", TextView.class);
    target.tvIntentionHour = Utils.findRequiredViewAsType(source, R.id.tv_intention_hour, "field 'tvIntentionHour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_intention_msg, "field 'tvIntentionMsg' and method 'onViewClicked'");
    target.tvIntentionMsg = Utils.castView(view, R.id.tv_intention_msg, "field 'tvIntentionMsg'", TextView.class);
    viewTvIntentionMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_intention_comment_container, "field 'llIntentionCommentContainer' and method 'onViewClicked'");
    target.llIntentionCommentContainer = Utils.castView(view, R.id.ll_intention_comment_container, "field 'llIntentionCommentContainer'", LinearLayout.class);
    viewLlIntentionCommentContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention_like, "field 'tvIntentionLike' and method 'onViewClicked'");
    target.tvIntentionLike = Utils.castView(view, R.id.tv_intention_like, "field 'tvIntentionLike'", TextView.class);
    viewTvIntentionLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention_comment, "field 'tvIntentionComment' and method 'onViewClicked'");
    target.tvIntentionComment = Utils.castView(view, R.id.tv_intention_comment, "field 'tvIntentionComment'", TextView.class);
    viewTvIntentionComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intention_ts, "field 'tvIntentionTs' and method 'onViewClicked'");
    target.tvIntentionTs = Utils.castView(view, R.id.tv_intention_ts, "field 'tvIntentionTs'", TextView.class);
    viewTvIntentionTs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the card and the root are clickable and both forward to onViewClicked; which one
    // receives a tap depends on where it lands in the view hierarchy.
    view = Utils.findRequiredView(source, R.id.cl_intention_card, "field 'clIntentionCard' and method 'onViewClicked'");
    target.clIntentionCard = Utils.castView(view, R.id.cl_intention_card, "field 'clIntentionCard'", ConstraintLayout.class);
    viewClIntentionCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, unlike the comment container and comment text bound just before
    // it.
    target.tvIntentionCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_intention_comment_count, "field 'tvIntentionCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bl_intention_bubble, "field 'blIntentionBubble' and method 'onViewClicked'");
    target.blIntentionBubble = Utils.castView(view, R.id.bl_intention_bubble, "field 'blIntentionBubble'", BubbleLayout.class);
    viewBlIntentionBubble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding: it first clears the holder's fields, then detaches and drops each kept
   * clickable view.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntentionItemViewHolder target = this.target;
    // A second call throws IllegalStateException, because this.target is already null from the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding counts as released from this point on.
    this.target = null;

    // Nulling the holder's fields lets the views be collected even while the holder object itself
    // is still referenced.
    target.clIntentionRoot = null;
    target.guidelineIntention = null;
    target.ivIntentionWave = null;
    target.avIntentionSenderAvatar = null;
    target.tvIntentionSend = null;
    target.sdvIntentionGift = null;
    target.tvIntentionTo = null;
    target.avIntentionReceiverAvatar = null;
    target.ivIntentionSenderLevel = null;
    target.ivIntentionReceiverLevel = null;
    target.tvIntentionSenderNick = null;
    target.tvIntentionReceiverNick = null;
    target.tvIntentionValue = null;
    target.tvIntentionCount = null;
    target.groupIntentionHeadline = null;
    target.tvIntentionSec = null;
    target.tvIntentionMin = null;
    target.tvIntentionHour = null;
    target.tvIntentionMsg = null;
    target.llIntentionCommentContainer = null;
    target.tvIntentionLike = null;
    target.tvIntentionComment = null;
    target.tvIntentionTs = null;
    target.clIntentionCard = null;
    target.tvIntentionCommentCount = null;
    target.blIntentionBubble = null;

    // Each listener is removed before its field is nulled; reversing the two steps would call
    // setOnClickListener on null. Removing the listener also drops the captured holder from the
    // view.
    viewClIntentionRoot.setOnClickListener(null);
    viewClIntentionRoot = null;
    viewAvIntentionSenderAvatar.setOnClickListener(null);
    viewAvIntentionSenderAvatar = null;
    viewAvIntentionReceiverAvatar.setOnClickListener(null);
    viewAvIntentionReceiverAvatar = null;
    viewIvIntentionSenderLevel.setOnClickListener(null);
    viewIvIntentionSenderLevel = null;
    viewIvIntentionReceiverLevel.setOnClickListener(null);
    viewIvIntentionReceiverLevel = null;
    viewTvIntentionSenderNick.setOnClickListener(null);
    viewTvIntentionSenderNick = null;
    viewTvIntentionReceiverNick.setOnClickListener(null);
    viewTvIntentionReceiverNick = null;
    viewTvIntentionMsg.setOnClickListener(null);
    viewTvIntentionMsg = null;
    viewLlIntentionCommentContainer.setOnClickListener(null);
    viewLlIntentionCommentContainer = null;
    viewTvIntentionLike.setOnClickListener(null);
    viewTvIntentionLike = null;
    viewTvIntentionComment.setOnClickListener(null);
    viewTvIntentionComment = null;
    viewTvIntentionTs.setOnClickListener(null);
    viewTvIntentionTs = null;
    viewClIntentionCard.setOnClickListener(null);
    viewClIntentionCard = null;
    viewBlIntentionBubble.setOnClickListener(null);
    viewBlIntentionBubble = null;
  }
}
