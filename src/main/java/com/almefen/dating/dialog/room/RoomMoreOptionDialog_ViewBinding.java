/*
 * Assigns the option dialog's two lists, two labels and root layout from the views in its layout,
 * and fails with the field's description if an id is missing or a view has the wrong type. No
 * click listeners are attached here. unbind clears the target, then nulls those five fields, and a
 * second unbind throws.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * 视图绑定对象 {@link RoomMoreOptionDialog}
 */
public class RoomMoreOptionDialog_ViewBinding implements Unbinder {
	private RoomMoreOptionDialog target;

	@UiThread
	public RoomMoreOptionDialog_ViewBinding(RoomMoreOptionDialog target, View source) {
		// Kept so unbind can reach the same dialog later.
		this.target = target;


		target.rvRoomOptionType = Utils.findRequiredViewAsType(
				source, R.id.rv_room_option_type,
				"field 'rvRoomOptionType'", RecyclerView.class);
		target.rvRoomOptionList = Utils.findRequiredViewAsType(
				source, R.id.rv_room_option_list,
				"field 'rvRoomOptionList'", RecyclerView.class);
		target.tvRoomOptionType = Utils.findRequiredViewAsType(
				source, R.id.tv_room_option_type,
				"field 'tvRoomOptionType'", TextView.class);
		target.tvRoomOption = Utils.findRequiredViewAsType(
				source, R.id.tv_room_option,
				"field 'tvRoomOption'", TextView.class);
		target.clRoomOptionRoot = Utils.findRequiredViewAsType(
				source, R.id.cl_room_option_root,
				"field 'clRoomOptionRoot'", ConstraintLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomMoreOptionDialog source = target;
		// A null target means the bindings were already cleared.
		if (source == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;


		source.rvRoomOptionType = null;
		source.rvRoomOptionList = null;
		source.tvRoomOptionType = null;
		source.tvRoomOption = null;
		source.clRoomOptionRoot = null;
	}
}
