/*
 * Binds the preview dialog's view fields and its close click from an inflated view, and clears
 * them again on unbind. The constructor fills each field with a required-view lookup, which throws
 * when an id is missing or the view has another type. It then wires the close icon through a
 * debouncing listener to onViewClicked. unbind works exactly once: it nulls the fields and
 * detaches the listener, and a second call throws.
 */
package com.almefen.dating.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.almefen.dating.widget.component.view.MallPurchaseLayout;
import com.almefen.dating.widget.component.view.MxVideoView;
import com.almefen.dating.widget.component.view.MyJzvdStd;

public class PreviewGoodsAnimDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PreviewGoodsAnimDialog target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View viewIvPreviewClose;

  @UiThread
  public PreviewGoodsAnimDialog_ViewBinding(PreviewGoodsAnimDialog target, View source) {
    this.target = target;

    View view;
    target.svga = Utils.findRequiredViewAsType(source, R.id.siv, "field 'svga'", SVGAImageView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.mjs, "field 'video'", MyJzvdStd.class);
    target.transVideo = Utils.findRequiredViewAsType(source, R.id.mdv, "field 'transVideo'", MxVideoView.class);
    target.mplPreview = Utils.findRequiredViewAsType(source, R.id.mpl_preview, "field 'mplPreview'", MallPurchaseLayout.class);
    target.clGlobalGiftRootAnim = Utils.findRequiredViewAsType(source, R.id.cl_global_gift_root_anim, "field 'clGlobalGiftRootAnim'", ConstraintLayout.class);
    target.ivGlobalGiftBgSmall = Utils.findRequiredViewAsType(source, R.id.iv_global_gift_bg_small, "field 'ivGlobalGiftBgSmall'", ImageView.class);
    target.ivGlobalGiftAvatarSmall = Utils.findRequiredViewAsType(source, R.id.iv_global_gift_avatar_small, "field 'ivGlobalGiftAvatarSmall'", ImageView.class);
    target.tvGlobalGiftMsgSmall = Utils.findRequiredViewAsType(source, R.id.tv_global_gift_msg_small, "field 'tvGlobalGiftMsgSmall'", TextView.class);
    target.clGlobalGiftRootMsgSmall = Utils.findRequiredViewAsType(source, R.id.cl_global_gift_root_msg_small, "field 'clGlobalGiftRootMsgSmall'", ConstraintLayout.class);
    target.pbPreview = Utils.findRequiredViewAsType(source, R.id.pb_preview, "field 'pbPreview'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_preview_close, "method 'onViewClicked'");
    viewIvPreviewClose = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous click has been
    // handled, so a double tap cannot dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewGoodsAnimDialog target = this.target;
    // Guards against a second unbind, which would otherwise act on fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svga = null;
    target.video = null;
    target.transVideo = null;
    target.mplPreview = null;
    target.clGlobalGiftRootAnim = null;
    target.ivGlobalGiftBgSmall = null;
    target.ivGlobalGiftAvatarSmall = null;
    target.tvGlobalGiftMsgSmall = null;
    target.clGlobalGiftRootMsgSmall = null;
    target.pbPreview = null;

    // Detaching the listener stops the close view from keeping a reference to the dialog.
    viewIvPreviewClose.setOnClickListener(null);
    viewIvPreviewClose = null;
  }
}
