/*
 * Connects a BaseRoomFragment to the views of its room layout through ButterKnife. The constructor
 * looks up each required view under the given source and stores it in the fragment's fields.
 * Clicks on the interactive views all go to the fragment's single onViewClicked method. A lookup
 * throws when an id is absent or the view has an unexpected type, so the layout and the fragment's
 * field types must agree. unbind undoes this once: it clears the fragment's view fields, removes
 * every click listener set here and drops its own references, after which this object cannot be
 * used again.
 */
package com.almefen.dating.page.room;

import android.view.View;
import android.widget.FrameLayout;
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

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudienceListView;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ImMsgLayout;
import com.almefen.dating.widget.component.view.MarqueeTextView;
import com.almefen.dating.widget.component.view.RoomBanner;

/**
 * Holds the fragment and a reference to each view that got a click listener. The fragment's fields
 * alone would not be enough, because some clickable views (the three rank images and the rank
 * title) have no field in the fragment, and unbind must still reach them to detach their
 * listeners.
 */
public class BaseRoomFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind. A null value marks a binding that
   * has already been released and makes a second unbind throw.
   */
  private BaseRoomFragment target;

  /**
   * Each View field below keeps a view whose click listener was set in the constructor. It is held
   * only so unbind can call setOnClickListener(null) on it and then release it; there are 23, one
   * per listener.
   */
  private View tvRoomIdView;

  private View ivRoomCollectView;

  private View tvRoomMusicView;

  private View ivRoomLoudspeakerBtnView;

  private View ivRoomMuteBtnView;

  private View ivRoomMenuView;

  private View ivRoomMsgBtnView;

  private View tvRoomHowToPlayView;

  private View ivRoomChooseMusicBtnView;

  private View ivRoomMoreView;

  private View tvRoomCollectView;

  private View tvRoomSendMsgView;

  private View ivRoomFaceView;

  private View ivRoomSendGiftBtnView;

  private View tvRoomGiftSenderView;

  private View tvRoomGiftSendView;

  private View tvRoomGiftReceiverView;

  private View tvRoomGiftNameView;

  private View ivRoomInviteBtnView;

  /**
   * The rank views are kept here only. The fragment gets no field for them, so their one binding
   * is the click route to onViewClicked.
   */
  private View ivRoomRank1View;

  private View ivRoomRank2View;

  private View ivRoomRank3View;

  private View tvRoomRankTitleView;

  /**
   * Must run on the main thread because it touches views and sets listeners. source is the root
   * that every id is searched under. Every lookup is required, so a layout lacking any of these
   * ids makes construction throw an IllegalStateException whose message includes the description
   * string passed with that id, such as field 'bcRoom'.
   */
  @UiThread
  public BaseRoomFragment_ViewBinding(final BaseRoomFragment target, View source) {
    this.target = target;

    // Scratch slot reused for each clickable view. The view is looked up untyped first, then cast
    // for the fragment field; the untyped reference is the one that gets the listener and is saved
    // for unbind.
    View view;
    // Views with no click handler use the one-step typed lookup. A view of a class other than the
    // one given makes the cast fail with an IllegalStateException naming the field, rather than a
    // bare ClassCastException.
    target.bcRoom = Utils.findRequiredViewAsType(source, R.id.bc_room, "field 'bcRoom'", BreadCrumb.class);
    target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView.class);
    // The description names both the field and onViewClicked, so a missing tv_room_id reports both
    // bindings in one exception message.
    view = Utils.findRequiredView(source, R.id.tv_room_id, "field 'tvRoomId' and method 'onViewClicked'");
    target.tvRoomId = Utils.castView(view, R.id.tv_room_id, "field 'tvRoomId'", TextView.class);
    tvRoomIdView = view;
    // DebouncingOnClickListener forwards taps through doClick and drops taps that arrive before it
    // re-enables itself on a later main-thread pass, so a fast double tap runs onViewClicked once.
    // The anonymous listener captures the final target parameter, which is why unbind must detach
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All clickable views share this one handler, so onViewClicked must tell the source view
        // apart itself, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_collect, "field 'ivRoomCollect' and method 'onViewClicked'");
    target.ivRoomCollect = Utils.castView(view, R.id.iv_room_collect, "field 'ivRoomCollect'", ImageView.class);
    ivRoomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_music, "field 'tvRoomMusic' and method 'onViewClicked'");
    target.tvRoomMusic = Utils.castView(view, R.id.tv_room_music, "field 'tvRoomMusic'", TextView.class);
    tvRoomMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_room_unread is display only: it becomes a field with no listener, so unbind nulls it but
    // has nothing to detach.
    target.tvRoomUnread = Utils.findRequiredViewAsType(source, R.id.tv_room_unread, "field 'tvRoomUnread'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_loudspeaker_btn, "field 'ivRoomLoudspeakerBtn' and method 'onViewClicked'");
    target.ivRoomLoudspeakerBtn = Utils.castView(view, R.id.iv_room_loudspeaker_btn, "field 'ivRoomLoudspeakerBtn'", ImageView.class);
    ivRoomLoudspeakerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_mute_btn, "field 'ivRoomMuteBtn' and method 'onViewClicked'");
    target.ivRoomMuteBtn = Utils.castView(view, R.id.iv_room_mute_btn, "field 'ivRoomMuteBtn'", ImageView.class);
    ivRoomMuteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // il_room_msg_list must inflate as an ImMsgLayout or a subclass of it to pass the typed
    // lookup. The same rule holds further down for rb_room as RoomBanner, tv_room_name_new as
    // MarqueeTextView and alv_room as AudienceListView.
    target.ilRoomMsgList = Utils.findRequiredViewAsType(source, R.id.il_room_msg_list, "field 'ilRoomMsgList'", ImMsgLayout.class);
    target.ivRoomBg = Utils.findRequiredViewAsType(source, R.id.iv_room_bg, "field 'ivRoomBg'", ImageView.class);
    target.clRoomBtnGroup = Utils.findRequiredViewAsType(source, R.id.cl_room_btn_group, "field 'clRoomBtnGroup'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_room_menu, "field 'ivRoomMenu' and method 'onViewClicked'");
    target.ivRoomMenu = Utils.castView(view, R.id.iv_room_menu, "field 'ivRoomMenu'", ImageView.class);
    ivRoomMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clRoomRoot = Utils.findRequiredViewAsType(source, R.id.cl_room_root, "field 'clRoomRoot'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_room_msg_btn, "field 'ivRoomMsgBtn' and method 'onViewClicked'");
    target.ivRoomMsgBtn = Utils.castView(view, R.id.iv_room_msg_btn, "field 'ivRoomMsgBtn'", ImageView.class);
    ivRoomMsgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rbRoom = Utils.findRequiredViewAsType(source, R.id.rb_room, "field 'rbRoom'", RoomBanner.class);
    target.flRoomContainer = Utils.findRequiredViewAsType(source, R.id.fl_room_container, "field 'flRoomContainer'", FrameLayout.class);
    target.ivRoomHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_room_head_bg, "field 'ivRoomHeadBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_room_how_to_play, "field 'tvRoomHowToPlay' and method 'onViewClicked'");
    target.tvRoomHowToPlay = Utils.castView(view, R.id.tv_room_how_to_play, "field 'tvRoomHowToPlay'", TextView.class);
    tvRoomHowToPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_choose_music_btn, "field 'ivRoomChooseMusicBtn' and method 'onViewClicked'");
    target.ivRoomChooseMusicBtn = Utils.castView(view, R.id.iv_room_choose_music_btn, "field 'ivRoomChooseMusicBtn'", ImageView.class);
    ivRoomChooseMusicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoomChosenMusic = Utils.findRequiredViewAsType(source, R.id.tv_room_chosen_music, "field 'tvRoomChosenMusic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_more, "field 'ivRoomMore' and method 'onViewClicked'");
    target.ivRoomMore = Utils.castView(view, R.id.iv_room_more, "field 'ivRoomMore'", ImageView.class);
    ivRoomMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No type is given here, so viewRoomInfoBg receives the plain View returned by the lookup, and
    // any widget under that id is accepted.
    target.viewRoomInfoBg = Utils.findRequiredView(source, R.id.view_room_info_bg, "field 'viewRoomInfoBg'");
    view = Utils.findRequiredView(source, R.id.tv_room_collect, "field 'tvRoomCollect' and method 'onViewClicked'");
    target.tvRoomCollect = Utils.castView(view, R.id.tv_room_collect, "field 'tvRoomCollect'", TextView.class);
    tvRoomCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRoomNameNew = Utils.findRequiredViewAsType(source, R.id.tv_room_name_new, "field 'tvRoomNameNew'", MarqueeTextView.class);
    target.llRoomRoomName = Utils.findRequiredViewAsType(source, R.id.ll_room_room_name, "field 'llRoomRoomName'", LinearLayout.class);
    target.tvRoomBaseInfo = Utils.findRequiredViewAsType(source, R.id.tv_room_base_info, "field 'tvRoomBaseInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_room_send_msg, "field 'tvRoomSendMsg' and method 'onViewClicked'");
    // The view under tv_room_send_msg is cast to ImageView, so the layout element with that id
    // must be an ImageView or a subclass, and the fragment field must be declared with a type that
    // can hold it.
    target.tvRoomSendMsg = Utils.castView(view, R.id.tv_room_send_msg, "field 'tvRoomSendMsg'", ImageView.class);
    tvRoomSendMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_face, "field 'ivRoomFace' and method 'onViewClicked'");
    target.ivRoomFace = Utils.castView(view, R.id.iv_room_face, "field 'ivRoomFace'", ImageView.class);
    ivRoomFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_send_gift_btn, "field 'ivRoomSendGiftBtn' and method 'onViewClicked'");
    target.ivRoomSendGiftBtn = Utils.castView(view, R.id.iv_room_send_gift_btn, "field 'ivRoomSendGiftBtn'", ImageView.class);
    ivRoomSendGiftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Guideline and Group come from ConstraintLayout. They are bound as plain fields with no
    // listener, so unbind only nulls them.
    target.guidelineRoomBase = Utils.findRequiredViewAsType(source, R.id.guideline_room_base, "field 'guidelineRoomBase'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.tv_room_gift_sender, "field 'tvRoomGiftSender' and method 'onViewClicked'");
    target.tvRoomGiftSender = Utils.castView(view, R.id.tv_room_gift_sender, "field 'tvRoomGiftSender'", TextView.class);
    tvRoomGiftSenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_gift_send, "field 'tvRoomGiftSend' and method 'onViewClicked'");
    target.tvRoomGiftSend = Utils.castView(view, R.id.tv_room_gift_send, "field 'tvRoomGiftSend'", TextView.class);
    tvRoomGiftSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_gift_receiver, "field 'tvRoomGiftReceiver' and method 'onViewClicked'");
    target.tvRoomGiftReceiver = Utils.castView(view, R.id.tv_room_gift_receiver, "field 'tvRoomGiftReceiver'", TextView.class);
    tvRoomGiftReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_gift_name, "field 'tvRoomGiftName' and method 'onViewClicked'");
    target.tvRoomGiftName = Utils.castView(view, R.id.tv_room_gift_name, "field 'tvRoomGiftName'", TextView.class);
    tvRoomGiftNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.groupRoomGift = Utils.findRequiredViewAsType(source, R.id.group_room_gift, "field 'groupRoomGift'", Group.class);
    target.alvRoom = Utils.findRequiredViewAsType(source, R.id.alv_room, "field 'alvRoom'", AudienceListView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_invite_btn, "field 'ivRoomInviteBtn' and method 'onViewClicked'");
    target.ivRoomInviteBtn = Utils.castView(view, R.id.iv_room_invite_btn, "field 'ivRoomInviteBtn'", ImageView.class);
    ivRoomInviteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a click is bound here: the description names just the method, and no fragment field
    // receives the view. The stored reference is the only handle on it.
    view = Utils.findRequiredView(source, R.id.iv_room_rank_1, "method 'onViewClicked'");
    ivRoomRank1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_rank_2, "method 'onViewClicked'");
    ivRoomRank2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_rank_3, "method 'onViewClicked'");
    ivRoomRank3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the click-only views. Like the rank images, it must exist in the layout even though
    // the fragment never holds it.
    view = Utils.findRequiredView(source, R.id.tv_room_rank_title, "method 'onViewClicked'");
    tvRoomRankTitleView = view;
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
    // Copied to a local before this.target is nulled, so the fragment's fields can still be
    // cleared through it after the binding is marked released.
    BaseRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor set, in the same order, so the fragment stops
    // referencing these views. The rank views are absent here because they never had a field.
    target.bcRoom = null;
    target.tvRoomName = null;
    target.tvRoomId = null;
    target.ivRoomCollect = null;
    target.tvRoomMusic = null;
    target.tvRoomUnread = null;
    target.ivRoomLoudspeakerBtn = null;
    target.ivRoomMuteBtn = null;
    target.ilRoomMsgList = null;
    target.ivRoomBg = null;
    target.clRoomBtnGroup = null;
    target.ivRoomMenu = null;
    target.clRoomRoot = null;
    target.ivRoomMsgBtn = null;
    target.rbRoom = null;
    target.flRoomContainer = null;
    target.ivRoomHeadBg = null;
    target.tvRoomHowToPlay = null;
    target.ivRoomChooseMusicBtn = null;
    target.tvRoomChosenMusic = null;
    target.ivRoomMore = null;
    target.viewRoomInfoBg = null;
    target.tvRoomCollect = null;
    target.tvRoomNameNew = null;
    target.llRoomRoomName = null;
    target.tvRoomBaseInfo = null;
    target.tvRoomSendMsg = null;
    target.ivRoomFace = null;
    target.ivRoomSendGiftBtn = null;
    target.guidelineRoomBase = null;
    target.tvRoomGiftSender = null;
    target.tvRoomGiftSend = null;
    target.tvRoomGiftReceiver = null;
    target.tvRoomGiftName = null;
    target.groupRoomGift = null;
    target.alvRoom = null;
    target.ivRoomInviteBtn = null;

    // Each listener is detached before its reference is dropped. The listener holds the fragment
    // through the captured target, so leaving it on a view that outlives the binding would keep
    // the fragment reachable. These calls rely on the constructor having finished, since only a
    // complete bind leaves every reference non-null.
    tvRoomIdView.setOnClickListener(null);
    tvRoomIdView = null;
    ivRoomCollectView.setOnClickListener(null);
    ivRoomCollectView = null;
    tvRoomMusicView.setOnClickListener(null);
    tvRoomMusicView = null;
    ivRoomLoudspeakerBtnView.setOnClickListener(null);
    ivRoomLoudspeakerBtnView = null;
    ivRoomMuteBtnView.setOnClickListener(null);
    ivRoomMuteBtnView = null;
    ivRoomMenuView.setOnClickListener(null);
    ivRoomMenuView = null;
    ivRoomMsgBtnView.setOnClickListener(null);
    ivRoomMsgBtnView = null;
    tvRoomHowToPlayView.setOnClickListener(null);
    tvRoomHowToPlayView = null;
    ivRoomChooseMusicBtnView.setOnClickListener(null);
    ivRoomChooseMusicBtnView = null;
    ivRoomMoreView.setOnClickListener(null);
    ivRoomMoreView = null;
    tvRoomCollectView.setOnClickListener(null);
    tvRoomCollectView = null;
    tvRoomSendMsgView.setOnClickListener(null);
    tvRoomSendMsgView = null;
    ivRoomFaceView.setOnClickListener(null);
    ivRoomFaceView = null;
    ivRoomSendGiftBtnView.setOnClickListener(null);
    ivRoomSendGiftBtnView = null;
    tvRoomGiftSenderView.setOnClickListener(null);
    tvRoomGiftSenderView = null;
    tvRoomGiftSendView.setOnClickListener(null);
    tvRoomGiftSendView = null;
    tvRoomGiftReceiverView.setOnClickListener(null);
    tvRoomGiftReceiverView = null;
    tvRoomGiftNameView.setOnClickListener(null);
    tvRoomGiftNameView = null;
    ivRoomInviteBtnView.setOnClickListener(null);
    ivRoomInviteBtnView = null;
    ivRoomRank1View.setOnClickListener(null);
    ivRoomRank1View = null;
    ivRoomRank2View.setOnClickListener(null);
    ivRoomRank2View = null;
    ivRoomRank3View.setOnClickListener(null);
    ivRoomRank3View = null;
    // The last listener is removed here. After this the object holds no views and no fragment, and
    // binding again needs a new instance.
    tvRoomRankTitleView.setOnClickListener(null);
    tvRoomRankTitleView = null;
  }
}
