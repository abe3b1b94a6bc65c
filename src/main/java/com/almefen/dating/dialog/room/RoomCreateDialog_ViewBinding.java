/*
 * Connects the room-creation dialog's fields to the views in a given layout and sends taps on the
 * submit view to the dialog's onViewClicked. The constructor runs once on the UI thread and needs
 * an inflated layout that holds all four ids. unbind reverses every assignment and may be called
 * only once.
 */
package com.almefen.dating.dialog.room;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralnonor.shiguang.R;

/**
 * 「创建房间窗口」的视图绑定类
 */
public class RoomCreateDialog_ViewBinding implements Unbinder {
	private RoomCreateDialog target;

	/**
	 * Kept so unbind can remove the click listener from the submit view after the dialog's own
	 * field has been nulled.
	 */
	private View                submitView;

	@UiThread
	public RoomCreateDialog_ViewBinding(final RoomCreateDialog target, View source) {
		this.target = target;


		target.etRoomCreateName = Utils.findRequiredViewAsType(
				source, R.id.et_room_create_name,
				"field 'etRoomCreateName'", EditText.class);
		target.rvRoomCreateCategory = Utils.findRequiredViewAsType(
				source, R.id.rv_room_create_category,
				"field 'rvRoomCreateCategory'", RecyclerView.class);
		target.tvRoomCreateTitle = Utils.findRequiredViewAsType(
				source, R.id.tv_room_create_title,
				"field 'tvRoomCreateTitle'", TextView.class);
		View view;
		// Looked up once and used for both the typed field and the click listener, so both refer
		// to the same view.
		view = Utils.findRequiredView(
				source, R.id.tv_room_create_submit,
				"field 'tvRoomCreateSubmit' and method 'onViewClicked'");
		target.tvRoomCreateSubmit = Utils.castView(
				view, R.id.tv_room_create_submit,
				"field 'tvRoomCreateSubmit'", TextView.class);
		submitView = view;
		// ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap
		// reaches onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomCreateDialog source = target;
		// A cleared target means unbind already ran, so a second call fails here instead of
		// touching views that were released.
		if (source == null) throw new IllegalStateException("Bindings already cleared.");
		target = null;
		source.etRoomCreateName = null;
		source.rvRoomCreateCategory = null;
		source.tvRoomCreateTitle = null;
		source.tvRoomCreateSubmit = null;

		submitView.setOnClickListener(null);
		submitView = null;
	}
}
