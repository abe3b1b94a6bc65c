/*
 * Binds the profile-edit fragment's layout views to its fields and sends taps on five views to its
 * one onViewClicked(View) handler: the nickname, the audio tip, the avatar and birthday rows, and
 * the save button. Every lookup is required, so construction fails if an id is absent from source
 * or has an unexpected type. Click targets are also held in this object's fields so unbind can
 * remove their listeners. unbind clears the fragment's fields and may run only once.
 */
package com.almefen.dating.page.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.ReviewingView;
import com.almefen.dating.widget.component.view.TranslucentScrollView;

/**
 * Pairs one fragment with the views whose listeners it installed, so that teardown can find them
 * again.
 */
public class UserInfoEditFragment_ViewBinding implements Unbinder {
  private UserInfoEditFragment target;

  private View tvNickView;

  private View tvAudioTipView;

  private View clGroupAvatarView;

  private View clGroupBirthdayView;

  private View tvUserInfoEditSaveView;

  /**
   * Must run on the UI thread after the fragment's layout is inflated. Fields are filled in the
   * order listed, and a failed lookup stops the rest.
   */
  @UiThread
  public UserInfoEditFragment_ViewBinding(final UserInfoEditFragment target, View source) {
    this.target = target;

    View view;
    // ReviewingView fields, like this one, are found by id and cast; findRequiredViewAsType
    // throws, with the quoted field name in the message, if the cast fails.
    target.tvNickStatus = Utils.findRequiredViewAsType(source, R.id.tv_nick_status, "field 'tvNickStatus'", ReviewingView.class);
    // tvNick is both a field and a click target, so it is looked up once as a View and the same
    // instance is cast for the fragment and stored in tvNickView.
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
    target.tvNick = Utils.castView(view, R.id.tv_nick, "field 'tvNick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAudioLength = Utils.findRequiredViewAsType(source, R.id.tv_audio_length, "field 'tvAudioLength'", TextView.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.etUserInfoMotto = Utils.findRequiredViewAsType(source, R.id.et_user_info_motto, "field 'etUserInfoMotto'", EditText.class);
    target.tsvUserInfoEdit = Utils.findRequiredViewAsType(source, R.id.tsv_user_info_edit, "field 'tsvUserInfoEdit'", TranslucentScrollView.class);
    target.tvAvatarStatus = Utils.findRequiredViewAsType(source, R.id.tv_avatar_status, "field 'tvAvatarStatus'", ReviewingView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAudioIntroStatus = Utils.findRequiredViewAsType(source, R.id.tv_audio_intro_status, "field 'tvAudioIntroStatus'", ReviewingView.class);
    view = Utils.findRequiredView(source, R.id.tv_audio_tip, "field 'tvAudioTip' and method 'onViewClicked'");
    target.tvAudioTip = Utils.castView(view, R.id.tv_audio_tip, "field 'tvAudioTip'", TextView.class);
    tvAudioTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pbAvatar = Utils.findRequiredViewAsType(source, R.id.pb_avatar, "field 'pbAvatar'", ProgressBar.class);
    target.tvMottoStatus = Utils.findRequiredViewAsType(source, R.id.tv_motto_status, "field 'tvMottoStatus'", ReviewingView.class);
    target.tvUserInfoMottoLength = Utils.findRequiredViewAsType(source, R.id.tv_user_info_motto_length, "field 'tvUserInfoMottoLength'", TextView.class);
    target.abvAudioIntro = Utils.findRequiredViewAsType(source, R.id.abv_audio_intro, "field 'abvAudioIntro'", AudioBubbleView.class);
    // The avatar and birthday containers and the save button have no fragment field. This binding
    // keeps the only reference, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, R.id.cl_group_avatar, "method 'onViewClicked'");
    clGroupAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_group_birthday, "method 'onViewClicked'");
    clGroupBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_info_edit_save, "method 'onViewClicked'");
    tvUserInfoEditSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Tears down in two phases: first the fragment's sixteen view fields, then each stored click
   * view's listener and reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoEditFragment target = this.target;
    // A null target signals a second unbind call, which throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickStatus = null;
    target.tvNick = null;
    target.ivAvatar = null;
    target.tvGender = null;
    target.tvAudioLength = null;
    target.rvImages = null;
    target.etUserInfoMotto = null;
    target.tsvUserInfoEdit = null;
    target.tvAvatarStatus = null;
    target.tvBirthday = null;
    target.tvAudioIntroStatus = null;
    target.tvAudioTip = null;
    target.pbAvatar = null;
    target.tvMottoStatus = null;
    target.tvUserInfoMottoLength = null;
    target.abvAudioIntro = null;

    // The listeners capture the fragment through the final constructor parameter, so removing them
    // stops these views from keeping it reachable.
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    tvAudioTipView.setOnClickListener(null);
    tvAudioTipView = null;
    clGroupAvatarView.setOnClickListener(null);
    clGroupAvatarView = null;
    clGroupBirthdayView.setOnClickListener(null);
    clGroupBirthdayView = null;
    tvUserInfoEditSaveView.setOnClickListener(null);
    tvUserInfoEditSaveView = null;
  }
}
