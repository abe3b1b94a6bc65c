/*
 * Wires InvitationFragment's views. The constructor looks up each view by id in source and casts
 * it into the matching fragment field. It gives the four tappable views a debounced click listener
 * that forwards to onViewClicked. unbind reverses this by clearing the fragment's view fields and
 * detaching those listeners, and it may be called only once. The four private view fields keep the
 * clickable views, so unbind can still reach them after the fragment's fields are cleared.
 */
package com.almefen.dating.page.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.BreadCrumb;

public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  private View viewAvatarLeft;

  private View viewAvatarRight;

  private View viewBtn;

  private View viewMusic;

  @UiThread
  public InvitationFragment_ViewBinding(final InvitationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain every bound id.
    target.ivInvitationBg = Utils.findRequiredViewAsType(source, R.id.iv_invitation_bg, "field 'ivInvitationBg'", ImageView.class);
    target.bcInvitation = Utils.findRequiredViewAsType(source, R.id.bc_invitation, "field 'bcInvitation'", BreadCrumb.class);
    target.ivInvitationCardBg = Utils.findRequiredViewAsType(source, R.id.iv_invitation_card_bg, "field 'ivInvitationCardBg'", ImageView.class);
    target.tvInvitationTopTxt = Utils.findRequiredViewAsType(source, R.id.tv_invitation_top_txt, "field 'tvInvitationTopTxt'", TextView.class);
    View view;
    // A clickable view is found and cast in two steps, so the same instance can be kept for
    // unbinding and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_invitation_avatar_left, "field 'ivInvitationAvatarLeft' and method 'onViewClicked'");
    target.ivInvitationAvatarLeft = Utils.castView(view, R.id.iv_invitation_avatar_left, "field 'ivInvitationAvatarLeft'", ImageView.class);
    viewAvatarLeft = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.iv_invitation_avatar_right, "field 'ivInvitationAvatarRight' and method 'onViewClicked'");
    target.ivInvitationAvatarRight = Utils.castView(view, R.id.iv_invitation_avatar_right, "field 'ivInvitationAvatarRight'", ImageView.class);
    viewAvatarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    
    target.tvInvitationBottomTxt = Utils.findRequiredViewAsType(source, R.id.tv_invitation_bottom_txt, "field 'tvInvitationBottomTxt'", TextView.class);
    target.tvInvitationCountdown = Utils.findRequiredViewAsType(source, R.id.tv_invitation_countdown, "field 'tvInvitationCountdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_btn, "field 'tvInvitationBtn' and method 'onViewClicked'");
    target.tvInvitationBtn = Utils.castView(view, R.id.tv_invitation_btn, "field 'tvInvitationBtn'", TextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    
    view = Utils.findRequiredView(source, R.id.iv_invitation_music, "field 'ivInvitationMusic' and method 'onViewClicked'");
    target.ivInvitationMusic = Utils.castView(view, R.id.iv_invitation_music, "field 'ivInvitationMusic'", ImageView.class);
    viewMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are cleared, InvitationCountdownTask finds tvInvitationBtn null and skips
    // its ticks.
    target.ivInvitationBg = null;
    target.bcInvitation = null;
    target.ivInvitationCardBg = null;
    target.tvInvitationTopTxt = null;
    target.ivInvitationAvatarLeft = null;
    target.ivInvitationAvatarRight = null;
    target.tvInvitationBottomTxt = null;
    target.tvInvitationCountdown = null;
    target.tvInvitationBtn = null;
    target.ivInvitationMusic = null;

    // The listeners are detached so the views no longer reach the fragment through onViewClicked.
    viewAvatarLeft.setOnClickListener(null);
    viewAvatarLeft = null;
    viewAvatarRight.setOnClickListener(null);
    viewAvatarRight = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewMusic.setOnClickListener(null);
    viewMusic = null;
  }
}
