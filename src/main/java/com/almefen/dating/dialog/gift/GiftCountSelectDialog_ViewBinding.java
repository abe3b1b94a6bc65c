/*
 * Binds the three layout views of GiftCountSelectDialog by id and clears them again. Each lookup
 * throws if its id is missing or has the wrong type, and no listeners are set.
 */
package com.almefen.dating.dialog.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.xujiaji.happybubble.BubbleLayout;

public class GiftCountSelectDialog_ViewBinding implements Unbinder {
  private GiftCountSelectDialog target;

  @UiThread
  public GiftCountSelectDialog_ViewBinding(GiftCountSelectDialog target, View source) {
    this.target = target;

    target.llGiftCountNumber = Utils.findRequiredViewAsType(source, R.id.ll_gift_count_number, "field 'llGiftCountNumber'", LinearLayout.class);
    target.llGiftCountDesc = Utils.findRequiredViewAsType(source, R.id.ll_gift_count_desc, "field 'llGiftCountDesc'", LinearLayout.class);
    target.blGiftCountRoot = Utils.findRequiredViewAsType(source, R.id.bl_gift_count_root, "field 'blGiftCountRoot'", BubbleLayout.class);
  }

  /**
   * Nulls target first, so a second call throws instead of clearing twice. Subclasses that
   * override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    GiftCountSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGiftCountNumber = null;
    target.llGiftCountDesc = null;
    target.blGiftCountRoot = null;
  }
}
