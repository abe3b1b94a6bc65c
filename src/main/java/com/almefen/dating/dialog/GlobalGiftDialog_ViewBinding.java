/*
 * Wires a GlobalGiftDialog to its layout: the constructor looks up fourteen required views in
 * source, casts each to its field type and stores it on the target, and attaches debounced click
 * listeners to three of them that all forward to target.onViewClicked(view). The binder keeps its
 * own references to those three clickable views so unbind can detach their listeners after the
 * target fields are cleared. unbind may run only once per binding.
 */
package com.almefen.dating.dialog;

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
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.dating.widget.component.view.MxVideoView;
import com.almefen.dating.widget.component.view.MyJzvdStd;

public class GlobalGiftDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private GlobalGiftDialog target;

  /**
   * Held apart from the target field so unbind can still remove the click listener after
   * target.clGlobalGiftRootMsgSmall has been set to null.
   */
  private View viewClGlobalGiftRootMsgSmall;

  private View viewClGlobalGiftRootMsgBig;

  private View viewTvMessage;

  @UiThread
  public GlobalGiftDialog_ViewBinding(GlobalGiftDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that failure message.
    target.svga = Utils.findRequiredViewAsType(source, R.id.siv, "field 'svga'", SVGAImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.mjs, "field 'video'", MyJzvdStd.class);
    target.transVideo = Utils.findRequiredViewAsType(source, R.id.mdv, "field 'transVideo'", MxVideoView.class);
    target.ivGlobalGiftBgSmall = Utils.findRequiredViewAsType(source, R.id.iv_global_gift_bg_small, "field 'ivGlobalGiftBgSmall'", ImageView.class);
    target.ivGlobalGiftAvatarSmall = Utils.findRequiredViewAsType(source, R.id.iv_global_gift_avatar_small, "field 'ivGlobalGiftAvatarSmall'", ImageView.class);
    target.tvGloabalGiftMsgSmall = Utils.findRequiredViewAsType(source, R.id.tv_global_gift_msg_small, "field 'tvGloabalGiftMsgSmall'", TextView.class);
    // Looked up as a plain View first because the same instance is both cast into the field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.cl_global_gift_root_msg_small, "field 'clGlobalGiftRootMsgSmall' and method 'onViewClicked'");
    target.clGlobalGiftRootMsgSmall = Utils.castView(view, R.id.cl_global_gift_root_msg_small, "field 'clGlobalGiftRootMsgSmall'", ConstraintLayout.class);
    viewClGlobalGiftRootMsgSmall = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // fire onViewClicked repeatedly; the handler gets the clicked view and can tell the small
    // banner, big banner and tvMessage apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.ivGlobalGiftBgBig = Utils.findRequiredViewAsType(source, R.id.iv_global_gift_bg_big, "field 'ivGlobalGiftBgBig'", ImageView.class);
    target.ivGlobalGiftAvatarBig = Utils.findRequiredViewAsType(source, R.id.iv_global_gift_avatar_big, "field 'ivGlobalGiftAvatarBig'", ImageView.class);
    target.tvGloabalGiftMsgBig = Utils.findRequiredViewAsType(source, R.id.tv_global_gift_msg_big, "field 'tvGloabalGiftMsgBig'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_global_gift_root_msg_big, "field 'clGlobalGiftRootMsgBig' and method 'onViewClicked'");
    target.clGlobalGiftRootMsgBig = Utils.castView(view, R.id.cl_global_gift_root_msg_big, "field 'clGlobalGiftRootMsgBig'", ConstraintLayout.class);
    viewClGlobalGiftRootMsgBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tvMessage is bound the same way as the two banner roots and shares the same onViewClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onViewClicked'");
    target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
    viewTvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.clGlobalGiftRootAnim = Utils.findRequiredViewAsType(source, R.id.cl_global_gift_root_anim, "field 'clGlobalGiftRootAnim'", ConstraintLayout.class);
    target.clGlobalGiftRootMessage = Utils.findRequiredViewAsType(source, R.id.cl_global_gift_root_message, "field 'clGlobalGiftRootMessage'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GlobalGiftDialog target = this.target;
    // A second unbind throws instead of running again, because the clickable-view references below
    // would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svga = null;
    target.video = null;
    target.transVideo = null;
    target.ivGlobalGiftBgSmall = null;
    target.ivGlobalGiftAvatarSmall = null;
    target.tvGloabalGiftMsgSmall = null;
    target.clGlobalGiftRootMsgSmall = null;
    target.ivGlobalGiftBgBig = null;
    target.ivGlobalGiftAvatarBig = null;
    target.tvGloabalGiftMsgBig = null;
    target.clGlobalGiftRootMsgBig = null;
    target.tvMessage = null;
    target.clGlobalGiftRootAnim = null;
    target.clGlobalGiftRootMessage = null;

    // Listeners are removed with the binder's own references, so these views no longer hold the
    // anonymous listeners that capture target.
    viewClGlobalGiftRootMsgSmall.setOnClickListener(null);
    viewClGlobalGiftRootMsgSmall = null;
    viewClGlobalGiftRootMsgBig.setOnClickListener(null);
    viewClGlobalGiftRootMsgBig = null;
    viewTvMessage.setOnClickListener(null);
    viewTvMessage = null;
  }
}
