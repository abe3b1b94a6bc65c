/*
 * Shows a popup list of the room's occupied seats plus the room owner, and keeps that list current
 * while the popup is open. init builds the list once from RoomManager's owner and seat data and
 * hands it to a RoomMemberManageAdapter. It also registers a room event listener that pushes owner
 * and seat changes into the adapter. onDismiss removes that same listener, so init and onDismiss
 * must stay paired. In wedding rooms the groom and bride go to the top with the owner right after
 * them; in other rooms the owner comes first.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.room.RoomMemberManageAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.room.RoomEventListener;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.SeatUserBean;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.enumeration.room.ERoomSeat;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 「房间成员管理窗口」类
 * 管理房间成员
 */
public class RoomMemberManageDialog extends BasePopupDialog {
	/* —————————————————————————————— 视图控件 —————————————————————————————— */
	@BindView(R.id.tv_member_manage_title)
	TextView tvMemberManageTitle;
	/**
	 * Laid out vertically in init and fed by seatAdapter.
	 */
	@BindView(R.id.rv_member_manage_seat_list)
	RecyclerView rvMemberManageSeatList;


	/* —————————————————————————————— 数据成员 —————————————————————————————— */
	private RoomMemberManageAdapter seatAdapter;
	/**
	 * 房间事件监听器
	 */
	private RoomEventListener eventListener;


	/* —————————————————————————————— 构造方法 —————————————————————————————— */

	/**
	 * 构造方法
	 * @param context 上下文
	 */
	public RoomMemberManageDialog(Context context) {
		super(context);
		onCreateContentView();
	}

	/**
	 * 构建数据列表
	 * @return 座位数据列表
	 */
	private List<MultiListItemDataWrapper> buildSeatList() {
		// Wrappers follow the order of RoomManager's seat list, except that the groom and bride
		// are inserted at the front.
		List<MultiListItemDataWrapper> wrapperList = new ArrayList<>();

		BaseUserBean ownerBean = RoomManager.getInstance().getOwner();
		int pos = 0;

		// Without an owner no list is built: the user sees a toast and the adapter gets an empty
		// list.
		if (ownerBean == null) {
			toast("房间数据丢失");
			return new ArrayList<>();
		}
		SeatUserBean ownerSeat = new SeatUserBean(ERoomSeat.ROOM_OWNER, ownerBean.getStatus(), ownerBean);

		boolean isWedding = ERoomType.WEDDING_ROOM.equals(RoomManager.getInstance().getRoomInfo().getType());
		for (SeatUserBean bean : RoomManager.getInstance().getSeats()) {
			// Seats with no user, or with a user whose id is empty, are left out of the list.
			if (bean.getUser() != null && !NullCheckUtils.isNullOrEmpty(bean.getUser().getUserId())) {
				if (isWedding) {
					switch (bean.getRoomSeat()) {
						case ROOM_BRIDEGROOM: // 将新郎排在首位
							wrapperList.add(0, new MultiListItemDataWrapper(
									ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal(), bean));
							break;
						case ROOM_BRIDE: // 将新娘放在新郎后面的位置
							boolean isHaveBridegroom = false;
							if (!NullCheckUtils.isNullOrEmpty(wrapperList)) {
								for (MultiListItemDataWrapper wrapper : wrapperList) {   // 判断 当前列表中是否已有新郎对象
									if (wrapper.getData() instanceof SeatUserBean &&
											ERoomSeat.ROOM_BRIDEGROOM.equals(((SeatUserBean) wrapper.getData()).getRoomSeat())
									) {
										isHaveBridegroom = true;
										break;
									}
								}
							}
							// Index 1 keeps the bride right behind a groom who is already at index
							// 0. If the groom comes later, he is inserted at 0 ahead of her.
							// Example: seats [A, bride, groom] give [A], then [bride, A], then
							// [groom, bride, A].
							wrapperList.add((isHaveBridegroom ? 1 : 0),
									new MultiListItemDataWrapper(
											ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal(), bean));
							break;
						default:
							wrapperList.add(new MultiListItemDataWrapper(
									ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal(), bean));
							break;
					}
				} else {
					wrapperList.add(new MultiListItemDataWrapper(
							ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal(), bean));
				}
			}
		}

		// 计算房主要显示的位置
		if (isWedding) {
			// pos counts the groom and bride entries, which sit at the front, so the owner lands
			// right after them. In the example above pos is 2 and the list becomes [groom, bride,
			// owner, A]. Outside wedding rooms pos stays 0 and the owner heads the list.
			for (MultiListItemDataWrapper wrapper : wrapperList) {
				if(wrapper.getData() instanceof SeatUserBean) {
					SeatUserBean seatUserBean = (SeatUserBean) wrapper.getData();
					if (ERoomSeat.ROOM_BRIDEGROOM.equals(seatUserBean.getRoomSeat()) ||
							ERoomSeat.ROOM_BRIDE.equals(seatUserBean.getRoomSeat())) {
						pos++;
					}
				}
			}
		}
		
		wrapperList.add(pos, new MultiListItemDataWrapper(
				ViewHolderDictionary.VH_CODE_ROOM_MEMBER_MANAGE.ordinal(),
				ownerSeat));
		return wrapperList;
	}

	@Override
	public void init() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		rvMemberManageSeatList.setLayoutManager(layoutManager);

		// The adapter starts from the snapshot built here; any later change reaches it only
		// through the listener below.
		seatAdapter = new RoomMemberManageAdapter(buildSeatList(), context, rvMemberManageSeatList);
		rvMemberManageSeatList.setAdapter(seatAdapter);

		eventListener = new RoomEventListener() {
			@Override
			public void onOwnerMsgChange(BaseUserBean userBean) {
				super.onOwnerMsgChange(userBean);
				// The owner update is wrapped as a ROOM_OWNER seat, the same way buildSeatList
				// wraps the owner entry.
				seatAdapter.updateMember(new SeatUserBean(ERoomSeat.ROOM_OWNER, userBean.getStatus(), userBean));
			}

			@Override
			public void onSeatDataChange(SeatUserBean seat) {
				super.onSeatDataChange(seat);

				seatAdapter.updateMember(seat);
			}
		};

		// The listener stays registered for as long as the dialog is open; onDismiss removes it.
		RoomManager.getInstance().addListener(eventListener);
	}

	@Override
	protected Animation onCreateDismissAnimation() {
		return genDismissAnim2();
	}

	@Override
	protected Animation onCreateShowAnimation() {
		return genShowAnim2();
	}

	@Override
	public void onDismiss() {
		super.onDismiss();

		// Removes the listener added in init, so RoomManager no longer calls into this dialog's
		// adapter after it closes.
		RoomManager.getInstance().removeListener(eventListener);
	}

	@OnClick({R.id.cl_member_manage_dialog_root, R.id.cl_member_manager_card_root})
	public void onViewClicked(View view) {
		// A tap on the transparent root closes the window. The card case does nothing, so only the
		// root case closes it.
		switch (view.getId()) {
			case R.id.cl_member_manage_dialog_root: // 点击透明区域 关闭窗口
				if (isShowing()) {
					dismiss();
				}
				break;
			case R.id.cl_member_manager_card_root: // 点击列表显示的窗口
				break;
		}
	}

	@Override
	public void showPopupWindow() {
		// The outside-touch options are set before the base method shows the window.
		setOutSideTouchable(true);
		setOutSideDismiss(true);
		super.showPopupWindow();
	}

	@Override
	protected int requestLayoutId() {
		return R.layout.dialog_room_member_manage;
	}
}
