/*
 * Binds the seat view's children for ButterKnife. The constructor looks up each child by id inside
 * the inflated source view and stores it in the matching RoomSeatView field, failing if any child
 * is absent or of the wrong type. unbind nulls the same fields and the stored target, and may be
 * called only once.
 */
package com.almefen.dating.widget.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * 座位视图的Butterknife绑定类
 */
public class RoomSeatView_ViewBinding implements Unbinder {
    private RoomSeatView target;

    @UiThread
    public RoomSeatView_ViewBinding(RoomSeatView target, View source) {
        // Kept so that unbind can reach the fields later; a null target marks the binding as
        // cleared.
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from source or the view is not of
        // the given class, and the quoted field name appears in that error.
        target.ivSeatStroke = Utils.findRequiredViewAsType(source, R.id.iv_seat_stroke, "field 'ivSeatStroke'", ImageView.class);
        target.ivSeatRippleBg = Utils.findRequiredViewAsType(source, R.id.iv_seat_ripple_bg, "field 'ivSeatRippleBg'", ImageView.class);
        target.avSeat = Utils.findRequiredViewAsType(source, R.id.av_seat, "field 'avSeat'", RoomAvatarView.class);
        target.tvSeatNick = Utils.findRequiredViewAsType(source, R.id.tv_seat_nick, "field 'tvSeatNick'", TextView.class);
        target.tvSeatValue = Utils.findRequiredViewAsType(source, R.id.tv_seat_value, "field 'tvSeatValue'", TextView.class);
        target.ivSeatMute = Utils.findRequiredViewAsType(source, R.id.iv_seat_mute, "field 'ivSeatMute'", ImageView.class);
        target.tvSeatOwnerTag = Utils.findRequiredViewAsType(source, R.id.tv_seat_owner_tag, "field 'tvSeatOwnerTag'", TextView.class);
        target.ivSeatPopularityKing = Utils.findRequiredViewAsType(source, R.id.iv_seat_popularity_king, "field 'ivSeatPopularityKing'", ImageView.class);
        target.clSeatRoot = Utils.findRequiredViewAsType(source, R.id.cl_seat_root, "field 'clSeatRoot'", ConstraintLayout.class);
        target.ivSeatCaptain = Utils.findRequiredViewAsType(source, R.id.iv_seat_captain, "field 'ivSeatCaptain'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoomSeatView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first; the local copy is then used to null each field.
        this.target = null;

        target.ivSeatStroke = null;
        target.ivSeatRippleBg = null;
        target.avSeat = null;
        target.tvSeatNick = null;
        target.tvSeatValue = null;
        target.ivSeatMute = null;
        target.tvSeatOwnerTag = null;
        target.ivSeatPopularityKing = null;
        target.clSeatRoot = null;
        target.ivSeatCaptain = null;
    }
}
