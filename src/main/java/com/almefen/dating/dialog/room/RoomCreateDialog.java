/*
 * Bottom popup for creating a room: the user enters a name, picks a category from a five-column
 * grid, and submits. init binds the presenter, changes the title and prefills the name when no
 * name is required, and requests the categories. showRoomCategories marks the entry whose type
 * matches roomType, a category tap updates roomType, and submit sends the name and roomType to the
 * presenter. showRoomCreated hands the new room to the registered listener and then closes the
 * dialog.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.adapter.room.RoomTypeAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.room.RoomCategoryBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.room.RoomInfoPresenter;
import com.almefen.dating.room.RoomInfoView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.RoomCreatePresenter;

import java.util.ArrayList;
import java.util.List;

public class RoomCreateDialog extends BasePopupDialog<RoomInfoPresenter> implements RoomInfoView {

    @BindView(R.id.tv_room_create_title)
    TextView tvRoomCreateTitle;
    @BindView(R.id.et_room_create_name)
    EditText etRoomCreateName;
    @BindView(R.id.rv_room_create_category)
    RecyclerView rvRoomCreateCategory;
    @BindView(R.id.tv_room_create_submit)
    TextView tvRoomCreateSubmit;

    private RoomTypeAdapter categoryAdapter;
    /**
     * When false, an empty name may be submitted and the title shows a no-free-room prompt
     * instead.
     */
    private final boolean requireName;
    /**
     * Starts as the caller's type and follows later category taps. It decides both the preselected
     * grid item and the type sent on submit.
     */
    private int roomType;
    private RoomCreateListener listener;
    /**
     * Only applied when requireName is false.
     */
    private String defaultName;

    public RoomCreateDialog(Context context,
                            boolean requireName,
                            int roomType) {
        super(context);
        this.requireName = requireName;
        this.roomType = roomType;
        onCreateContentView();
    }

    public RoomCreateDialog(Context context,
                            boolean requireName,
                            int roomType,
                            String defaultName) {
        super(context);
        this.requireName = requireName;
        this.roomType = roomType;
        this.defaultName = defaultName;
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_room_create;
    }

    @Override
    protected void init() {
        bindPresenter(new RoomCreatePresenter(this));
        if (!requireName) {
            tvRoomCreateTitle.setText("暂无空闲房间，创建房间邀请好友一起玩~");
            // The dimension is read in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
            // scaling it a second time.
            tvRoomCreateTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDim(R.dimen.sp_16));
            if (!NullCheckUtils.isNullOrEmpty(defaultName)) {
                etRoomCreateName.setText(defaultName);
            }
        }
        // Categories are requested before the adapter exists. showRoomCategories returns early
        // while categoryAdapter is null, so a reply arriving that soon is dropped.
        presenter.loadRoomCategories();
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5, RecyclerView.VERTICAL, false);
        categoryAdapter = new RoomTypeAdapter(context, rvRoomCreateCategory);
        rvRoomCreateCategory.setLayoutManager(layoutManager);
        rvRoomCreateCategory.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads the adapter's selection rather than the position; data that is not a
                // category leaves roomType unchanged.
                Object data = categoryAdapter.getSelectedData();
                if (data instanceof RoomCategoryBean) {
                    roomType = ((RoomCategoryBean) data).getType();
                }
            }
        });
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return genDismissAnim2();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return genShowAnim2();
    }

    @OnClick(R.id.tv_room_create_submit)
    public void onViewClicked() {
        String content = etRoomCreateName.getText().toString();
        // With requireName false, an empty string is sent as the name.
        if (requireName && NullCheckUtils.isNullOrEmpty(content)) {
            toast("请给房间取个名字");
            return;
        }
        // The loading indicator is closed only in showRoomCreated, and only when a listener is set.
        showLoading("提交中...");
        presenter.createRoom(content, roomType);
    }

    @Override
    public void showRoomCategories(List<RoomCategoryBean> categories) {
        if (categoryAdapter == null) {
            return;
        }
        List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();
        // Selection follows roomType: for example, with roomType 2 only the category of type 2 is
        // marked, and if no category matches, nothing is selected.
        for (RoomCategoryBean category : categories) {
            category.setSelect(roomType == category.getType());
            dataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.ROOM_TYPE, category));
        }
        categoryAdapter.refreshData(dataWrapperList);
    }

    @Override
    public void showPopupWindow() {
        setPopupGravity(Gravity.BOTTOM);
        // Outside touches are not passed through to what lies below, but a tap outside still
        // dismisses the popup.
        setOutSideTouchable(false);
        setOutSideDismiss(true);
        super.showPopupWindow();
    }

    @Override
    public void showRoomCreated(RoomInfoBean roomInfo) {
        // The listener is notified first. Dismissal waits for ThreadUtils.delay, and the isShowing
        // check skips it if the dialog has already closed.
        if (listener != null) {
            listener.onRoomCreated(roomInfo);
            ThreadUtils.delay(new Runnable() {
                @Override
                public void run() {
                    if (RoomCreateDialog.this.isShowing()) {
                        RoomCreateDialog.this.dismissLoading();
                        RoomCreateDialog.this.dismiss();
                    }
                }
            });
        } else {
            Logger.attention("RoomCreateDialog", "onRoomCreateListener is null");
        }
    }

    /**
     * Must be set before submit for the dialog to close after a room is created.
     */
    public void setRoomCreateListener(RoomCreateListener listener) {
        this.listener = listener;
    }

    public interface RoomCreateListener {
        /**
         * 房间新建监听
         *
         * @param roomInfo 房间信息
         */
        void onRoomCreated(RoomInfoBean roomInfo);
    }

}
