/*
 * Binds EmojiItemViewHolder's single image view by id with ButterKnife in the constructor and
 * clears it in unbind, which throws if called a second time.
 */
package com.almefen.dating.page.viewholder.im;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

public class EmojiItemViewHolder_ViewBinding implements Unbinder {
  private EmojiItemViewHolder target;

  @UiThread
  public EmojiItemViewHolder_ViewBinding(EmojiItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no view with this id or that
    // view is not an ImageView.
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmojiItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmoji = null;
  }
}
