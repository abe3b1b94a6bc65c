/*
 * Connects RoomBanner's two view fields to the views with their layout ids, and clears them again
 * on unbind.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomBanner_ViewBinding implements Unbinder {
  private RoomBanner target;

  @UiThread
  public RoomBanner_ViewBinding(RoomBanner target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(view, R.id.banner_room_banner, "field 'banner'", Banner.class);
    target.miRoomBanner = Utils.findRequiredViewAsType(view, R.id.mi_room_banner, "field 'miRoomBanner'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws IllegalStateException, because the first call sets target to null.
    RoomBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.miRoomBanner = null;
  }
}
