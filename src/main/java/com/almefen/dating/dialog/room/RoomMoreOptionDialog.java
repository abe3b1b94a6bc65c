/*
 * Shows a full-screen popup with a grid of room feature options and, when the user's role allows
 * it, a grid of room types to switch to. init binds a category presenter, which delivers the types
 * through showRoomCategoryList, and builds the option grid from RoomOptionHelper. Picking an
 * option passes its ERoomOption to the listener set through setOptionListener and closes the
 * window. Picking a different type asks RoomManager to switch the room mode, confirming first in a
 * message dialog if a game is running.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralnonor.shiguang.R;
import com.almefen.dating.MainApplication;
import com.almefen.dating.adapter.room.RoomOptionAdapter;
import com.almefen.dating.adapter.room.RoomTypeAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomOptionBean;
import com.almefen.dating.room.RoomCategoryPresenter;
import com.almefen.dating.room.RoomCategoryView;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.enumeration.room.ERoomOption;
import com.almefen.dating.enumeration.room.ERoomType;
import com.almefen.dating.util.gift.RoomManager;
import com.almefen.dating.util.helper.RoomOptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间功能选择窗口
 */
public class RoomMoreOptionDialog extends BasePopupDialog<RoomCategoryPresenter> implements RoomCategoryView {
	/* —————————————————————————————— 视图控件 —————————————————————————————— */
	@BindView(R.id.rv_room_option_type)
	RecyclerView rvRoomOptionType;
	@BindView(R.id.rv_room_option_list)
	RecyclerView rvRoomOptionList;
	@BindView(R.id.tv_room_option_type)
	TextView     tvRoomOptionType;
	@BindView(R.id.tv_room_option)
	TextView     tvRoomOption;

	@BindView(R.id.cl_room_option_root)
	ConstraintLayout clRoomOptionRoot;


	/* —————————————————————————————— 数据成员 —————————————————————————————— */
	private RoomTypeAdapter   typeAdapter;
	/**
	 * Set by the caller. While it is null, option taps are only logged and the window stays open.
	 */
	private OptionSelectListener optionListener;
	/**
	 * Filled in initRoomOptions and indexed by the click handler, so its order must match the
	 * order in which wrappers were given to the adapter.
	 */
	private List<RoomOptionBean> roomOptions;


	/* —————————————————————————————— 构造方法 —————————————————————————————— */

	public RoomMoreOptionDialog(Context context) {
		super(context);
		onCreateContentView();
	}


	/* —————————————————————————————— 逻辑方法 —————————————————————————————— */

	/**
	 * 切换房间类型
	 * @param type int 房间类型
	 */
	private void switchRoomType(int type) {
		showLoading("切换中");
		RoomManager.getInstance().switchRoomMode(type);
	}

	/**
	 * 初始化房间功能
	 */
	private void initRoomOptions() {
		// Assigns the field and tests it in one step. With no options the user gets a toast, and
		// neither the grid nor its click listener is set up.
		if (NullCheckUtils.isNullOrEmpty(roomOptions = RoomOptionHelper.getRoomOptions())) {
			toast("房间配置选项错误");
			return;
		}

		List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();
		for (RoomOptionBean optionBean : roomOptions) {
			dataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_OPTIONS.ordinal(), optionBean));
		}

		// Five columns, matching the divisor used in the row count below.
		GridLayoutManager layoutManager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
		BaseMultiListAdapter       adapter       = new RoomOptionAdapter(context, rvRoomOptionList);
		rvRoomOptionList.setLayoutManager(layoutManager);
		rvRoomOptionList.setAdapter(adapter);
		adapter.refreshData(dataWrapperList);

		adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				if (optionListener == null) {
					Logger.wtf("onItemClick:'onOptionClickListener' is null");
					return;
				}
				if (NullCheckUtils.isNullOrEmpty(roomOptions)) {
					Logger.wtf("onItemClick:'roomOptionBeans' is invalid");
					return;
				}
				// Rejects positions outside the option list before it is indexed.
				if (pos < 0 || pos >= roomOptions.size()) {
					Logger.wtf("onItemClick:'pos' is unexpected.");
					return;
				}

				// The listener runs before dismiss, while the window is still showing.
				optionListener.onOptionSelected(roomOptions.get(pos).getOption());
				dismiss();
			}
		});

		// The row count is the option count divided by five, rounded up: 7 options give 1 + 1 = 2
		// rows, and 10 give 2 + 0 = 2. The list height is set to that many rows of the dp_91
		// dimension.
		int row = (roomOptions.size() / 5) + (((roomOptions.size() % 5)) > 0 ? 1 : 0);
		ViewGroup.LayoutParams params = rvRoomOptionList.getLayoutParams();
		params.height = (int) (row * context.getResources().getDimension(R.dimen.dp_91));
		rvRoomOptionList.setLayoutParams(params);
	}

	/**
	 * 初始化房间类型
	 */
	private void initRoomTypes() {
		// Categories are requested first; the reply comes back through showRoomCategoryList, which
		// fills the adapter created below.
		presenter.requestRoomCategories();

		GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
		typeAdapter = new RoomTypeAdapter(context, rvRoomOptionType);
		rvRoomOptionType.setLayoutManager(layoutManager);
		rvRoomOptionType.setAdapter(typeAdapter);

		typeAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int pos) {
				// Acts on the adapter's selected item, not on the tapped position.
				Object obj = typeAdapter.getSelectedData();
				if (obj instanceof RoomCategoryBean) {
					RoomCategoryBean bean = (RoomCategoryBean) obj;

					// Tapping the room's current type returns early and leaves the window open.
					if (bean.getType() == RoomManager.getInstance().getRoomInfo().getIntType()) {
						Logger.logMsg("onItemClick:选中房间类型与当前相同 不处理");
						return;
					}

					ERoomType type = ERoomType.getInstance(bean.getType());
					// 标记为游戏房间的类型按游戏房间处理
					if (bean.isGameRoom()) {
						type = ERoomType.GAME_ROOM;
					}

					switch (type) {
						case GAME_ROOM:
							// A running game needs confirmation first. Otherwise execution falls
							// through to default and switches directly.
							if (RoomManager.getInstance().isGameStarted()) {
								Object selectObj1 = typeAdapter.getSelectedData();
								String currentRoomTypeName = "";
								if (selectObj1 instanceof RoomCategoryBean) {
									currentRoomTypeName = ((RoomCategoryBean) selectObj1).getName();
								}
								// Built with the application context. It switches only when
								// confirmed, and no cancel action is set.
								BaseMessageDialog messageDialog = new BaseMessageDialog(MainApplication.getAppContext(), null,
										"正在游戏中，确定关闭【" + currentRoomTypeName + "】并把房间切换到【" + bean.getName() + "】？",
										"确认切换", "取消", new View.OnClickListener() {
									@Override
									public void onClick(View view) { // 确认切换
										showLoading("切换中");
										RoomManager.getInstance().switchRoomMode(((RoomCategoryBean) obj).getType());
									}
								}, null);
								messageDialog.showPopupWindow();
								break;
							}
						default: // 其它情况直接切换房间
							switchRoomType(bean.getType());
							break;
					}

					// Reached on both the confirmation path and the direct switch, so this window
					// closes before any confirmation is answered.
					dismiss();
				}
			}
		});
	}


	/* —————————————————————————————— 公开方法 —————————————————————————————— */

	/**
	 * 设置房间功能选项选择的监听器
	 * @param l 监听器
	 */
	public void setOptionListener(OptionSelectListener l) {
		optionListener = l;
	}

	/* —————————————————————————————— 重写方法 —————————————————————————————— */

	@Override
	protected void init() {
		// The presenter must be bound before initRoomTypes, which calls it.
		bindPresenter(new com.almefen.dating.dialog.presenter.RoomCategoryPresenter(this));

		// When the role cannot change the type, the type grid and both labels are hidden, no
		// categories are requested, and typeAdapter stays null.
		if (RoomManager.getInstance().getRoomRole().isCanChangeRoomType()) {
			initRoomTypes();
		} else {
			rvRoomOptionType.setVisibility(View.GONE);
			tvRoomOption.setVisibility(View.GONE);
			tvRoomOptionType.setVisibility(View.GONE);
		}
		initRoomOptions();
	}

	@Override
	protected Animation onCreateDismissAnimation() {
		return genDismissAnim4();
	}

	@Override
	protected Animation onCreateShowAnimation() {
		return genShowAnim4();
	}

	@Override
	public void showRoomCategoryList(List<RoomCategoryBean> categoryBeans) {
		// typeAdapter is null when the type grid was never built, and the categories are then
		// ignored.
		if (typeAdapter == null) return;

		List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();
		for (RoomCategoryBean categoryBean : categoryBeans) {
			// Marks as selected only the category whose type code matches the current room's.
			categoryBean.setSelect(categoryBean.getType() == RoomManager.getInstance().getRoomInfo().getIntType());

			dataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_TYPE, categoryBean));
		}
		typeAdapter.refreshData(dataWrapperList);
	}

	/**
	 * 显示窗口
	 */
	@Override
	public void showPopupWindow() {
		// Outside taps dismiss the window while outside touches do not pass through, and the
		// background is made transparent.
		setOutSideDismiss(true);
		setOutSideTouchable(false);
		setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
		super.showPopupWindow();
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected int requestLayoutId() {
		return R.layout.dialog_room_more_option;
	}


	/* —————————————————————————————— 子级接口 —————————————————————————————— */

	/**
	 * 房间功能选项选择的监听器
	 */
	public interface OptionSelectListener {
		/**
		 * 房间功能选项选择时的回调
		 * @param option ERoomOption 房间功能选项
		 */
		void onOptionSelected(ERoomOption option);
	}
}
