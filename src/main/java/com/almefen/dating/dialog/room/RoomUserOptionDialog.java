/*
 * Shows a full-screen, pageable list of room users whose content and row actions depend on one
 * ERoomUserOption fixed at construction. Refresh and load-more send a request through the bound
 * RoomManagerPresenter, and the presenter answers through the RoomUserView methods. Those methods
 * wrap each RoomUserBean with the option and hand the rows to the base list. A row click
 * dispatches on the option stamped on that bean to invite to a seat, toggle the blacklist, invite
 * to the room or cancel a manager. Each success callback shows a toast and updates the matching
 * row, but only while the adapter exists and the dialog is showing.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.almefen.dating.adapter.room.RoomUserOptionAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.OnClickedDataListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.BasePageBean;
import com.almefen.dating.bean.user.RoomUserBean;
import com.almefen.dating.room.RoomUserPresenter;
import com.almefen.dating.room.RoomUserView;
import com.almefen.dating.dialog.base.BaseListPopupDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.presenter.RoomManagerPresenter;
import com.almefen.dating.enumeration.room.ERoomUserOption;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.List;

public class RoomUserOptionDialog extends BaseListPopupDialog<RoomUserPresenter, RoomUserOptionAdapter>
	implements RoomUserView
{
	@BindView(R.id.iv_manager)
	ImageView ivManager;
	@BindView(R.id.rv_manager)
	RecyclerView rvManager;
	@BindView(R.id.srl_manager)
	SmartRefreshLayout srlManager;
	@BindView(R.id.tv_manager_title)
	TextView tvManagerTitle;

	/**
	 * Fixed for the dialog's lifetime; it selects the title, the load request, the row actions and
	 * how the success callbacks update rows.
	 */
	private ERoomUserOption roomUserOption;

	public RoomUserOptionDialog(Context context, ERoomUserOption option) {
		super(context);
		// Stored before onCreateContentView, so code that runs while the content is built can
		// already read the option.
		this.roomUserOption = option;
		onCreateContentView();
	}

	@OnClick({R.id.cl_manager_group, R.id.cl_manager_root})
	public void onViewClicked(View view) {
		// Taps on the outer root close the dialog; taps on the group reach this method but are
		// ignored.
		if (view.getId() == R.id.cl_manager_root) {
			dismiss();
		}
	}

	@Override
	public void showRoomUserPage(BasePageBean<RoomUserBean> page) {
		loadPagedList(wrapUsers(page.getList()), page);
	}

	@Override
	public void showRoomUsers(List<RoomUserBean> list) {
		loadSimpleList(wrapUsers(list));
	}

	/**
	 * Stamps every bean with this dialog's option, because the row click handler switches on the
	 * bean's option rather than the field. In CHECK_BLACKLIST mode every listed user is marked as
	 * blacklisted, so the first click on such a row calls removeFromBlacklist.
	 */
	private List<MultiListItemDataWrapper> wrapUsers(List<RoomUserBean> list) {
		List<MultiListItemDataWrapper> wrapped = new ArrayList<>();
		for (RoomUserBean bean : list) {
			bean.setRoomUserOption(roomUserOption);
			switch (roomUserOption) {
				case CHECK_BLACKLIST:
					bean.setAddBlacklist(true);
					break;
				default:
					break;
			}
			wrapped.add(
				new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_USER_OPTION.ordinal(),
					bean));
		}
		return wrapped;
	}

	@Override
	public void showManagerCancelled(String userId) {
		toast("已移除");
		if (null != adapter && isShowing()) {
			int pos = adapter.findUserPosition(userId);
			// A negative position means the user is not in the list, so it is logged and nothing
			// is removed.
			if (pos < 0) {
				Logger.wtf(tag,
					"setManager2OrdinarySuccess:pos is unexpected.pos = " + pos);
				return;
			}
			adapter.removeData(pos);
		}
	}

	@Override
	public void showRoomInviteSent(String userId) {
		toast("已发送邀请");
		if (null != adapter && isShowing()) {
			adapter.refreshInvitedUser(userId);
		}
	}

	@Override
	public void showSeatInviteSent(String userId) {
		toast("已邀请");
		// In INVITE_SEAT_DOWN mode one successful invite closes the dialog; in other modes the
		// dialog stays open and only the invited row is marked.
		switch (roomUserOption) {
			case INVITE_SEAT_DOWN:
				dismiss();
				break;
			default:
				if (null != adapter && isShowing()) {
					adapter.markInvitedSeated(userId);
				}
				break;
		}
	}

	@Override
	public void showAddedToBlacklist(String userId) {
		toast("已拉黑");
		if (null != adapter && isShowing()) {
			adapter.updateBlacklistState(userId, true);
		}
	}

	@Override
	public void showRemovedFromBlacklist(String userId) {
		toast("已取消拉黑");
		if (null != adapter && isShowing()) {
			adapter.updateBlacklistState(userId, false);
		}
	}

	/**
	 * Together with the next two overrides, this turns on both pull-to-refresh and paging and
	 * never blocks refresh.
	 */
	@Override
	protected boolean isLoadMoreEnabled() {
		return true;
	}

	@Override
	protected boolean isRefreshEnabled() {
		return true;
	}

	@Override
	protected boolean isRefreshBlocked() {
		return false;
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected int requestLayoutId() {
		return R.layout.dialog_room_manager_manage;
	}

	@Override
	protected ImageView createEmptyView() {
		return ivManager;
	}

	@Override
	protected RoomUserOptionAdapter createAdapter() {
		return new RoomUserOptionAdapter(getContext(), rvManager);
	}

	@Override
	protected RecyclerView.LayoutManager createLayoutManager() {
		return new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
	}

	@Override
	protected RecyclerView createRecyclerView() {
		return rvManager;
	}

	@Override
	protected SmartRefreshLayout createRefreshLayout() {
		return srlManager;
	}

	@Override
	protected Animation onCreateShowAnimation() {
		return genShowAnim2();
	}

	@Override
	protected Animation onCreateDismissAnimation() {
		return genDismissAnim2();
	}

	@Override
	protected void init() {
		super.init();

		tvManagerTitle.setText(roomUserOption.getOptionDialogTitle());
		// The presenter bound here serves every later request, so the click handlers and the load
		// methods rely on init having run first.
		bindPresenter(new RoomManagerPresenter(this));
	}

	@Override
	protected void initViews() {
		adapter.setOnUserClickListener(new OnClickedDataListener<RoomUserBean>() {
			@Override
			public void onClick(RoomUserBean user) {
				switch (user.getRoomUserOption()) {
					case CHECK_ONLINE_MEMBER:
					case INVITE_SEAT_DOWN:
						// A user who is already seated gets no invite, so tapping a seated row
						// does nothing.
						if (user.isSeated()) {
							return;
						}
						presenter.inviteToSeat(user.getUserId());
						break;
					case CHECK_BLACKLIST:
						// The flag decides the call: true calls removeFromBlacklist, false calls addToBlacklist.
						// showAddedToBlacklist and showRemovedFromBlacklist set the flag through
						// updateBlacklistState, so the next click on that row does the other
						// action.
						if (user.isAddBlacklist()) {
							presenter.removeFromBlacklist(user.getUserId());
						} else {
							presenter.addToBlacklist(user.getUserId());
						}
						break;
					case INVITE_FRIEND_JOIN_ROOM:
						presenter.inviteToRoom(user.getUserId());
						break;
					case MANAGER_MANAGE:
						// cancelManager runs only after confirmation; cancel does nothing.
						new BaseMessageDialog(context, null, "确定移除该用户管理员的权限", "移除", "取消",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									presenter.cancelManager(user.getUserId());
								}
							}, null).showPopupWindow();
						break;
					default:
						break;
				}
			}
		});
		adapter.setOnUserIdClickListener(new OnClickedDataListener<String>() {
			@Override
			public void onClick(String userId) {
				// The dialog closes only when inviteUserToSeat returns true; otherwise it stays
				// open.
				if (RoomManager.getInstance().inviteUserToSeat(userId)) {
					dismiss();
				}
			}
		});
	}

	@Override
	protected void startRefresh(Callback<Object> callback) {
		super.startRefresh(callback);

		// For a room invite, friends are paged by the id held in pageBean. Every other option is
		// paged by room id with pageIndex and pageSize, and the option is passed along with the
		// request.
		switch (roomUserOption) {
			case INVITE_FRIEND_JOIN_ROOM:
				presenter.loadContactPage(pageBean.getPageId());
				break;
			default:
				presenter.loadUsersByOption(RoomManager.getInstance().getRoomId(), pageIndex,
					pageSize, roomUserOption);
				break;
		}
	}

	@Override
	protected void startLoadMore(Callback<Boolean> callback) {
		super.startLoadMore(callback);

		// Sends the same request as startRefresh, using the current paging state.
		switch (roomUserOption) {
			case INVITE_FRIEND_JOIN_ROOM:
				presenter.loadContactPage(pageBean.getPageId());
				break;
			default:
				presenter.loadUsersByOption(RoomManager.getInstance().getRoomId(), pageIndex,
					pageSize, roomUserOption);
				break;
		}
	}
}
