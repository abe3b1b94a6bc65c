/*
 * Bottom popup for choosing a room background, either from a horizontal list of preset images or
 * by uploading a custom picture. A small state machine of NO_BG, CONFIRM2UPLOAD, WAIT_REVIEW and
 * USING drives it. updateState sets button visibility and labels for each state, and the click
 * handlers and upload callbacks pick the next state from the current one. init binds the presenter
 * and requests the backgrounds; showRoomBgs fills the list with presets and derives the starting
 * state from the custom entry. Each previewed image is locked in RoomManager, and the lock is
 * cleared on dismiss or when the list selection is empty.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.adapter.decoration.EdgeSpacingDecoration;
import com.almefen.dating.adapter.room.RoomBgAdapter;
import com.almefen.dating.base.base.list.MultiListItemDataWrapper;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.room.RoomBgBean;
import com.almefen.dating.room.RoomBgPresenter;
import com.almefen.dating.room.RoomBgView;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.RoomBackgroundPresenter;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.RoomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间背景图
 */
public class RoomBgDialog extends BasePopupDialog<RoomBgPresenter> implements RoomBgView {

    @BindView(R.id.rv_room_bg)
    RecyclerView rvRoomBg;
    @BindView(R.id.iv_room_bg_bg)
    ImageView ivRoomBgBg;
    @BindView(R.id.iv_room_bg_selected)
    ImageView ivRoomBgSelected;
    @BindView(R.id.tv_room_bg_confirm)
    TextView tvRoomBgConfirm;
    @BindView(R.id.tv_room_bg_cancel_or_change)
    TextView tvRoomBgCancelOrChange;
    @BindView(R.id.iv_room_bg_pic)
    ImageView ivRoomBgPic;

    private RoomBgAdapter bgAdapter = null;
    /**
     * Current step of the custom background flow. Only updateState writes it, and the click
     * handlers read it to decide what a tap does.
     */
    private RoomBgState state = RoomBgState.NO_BG;

    /**
     * The upload in flight. Callbacks that arrive while this is null, or whose taskId doesn't
     * match it, are ignored.
     */
    private UploadTaskStateBean uploadTask = null;
    /**
     * Kept so that confirming can show the picked image's local path.
     */
    private LocalMedia selectedMedia = null;
    @BindView(R.id.tv_room_bg_review)
    TextView tvRoomBgReview;

    public RoomBgDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void showPopupWindow() {
        setPopupGravity(Gravity.BOTTOM);
        super.showPopupWindow();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_room_bg;
    }

    @Override
    protected void init() {
        bindPresenter(new RoomBackgroundPresenter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        bgAdapter = new RoomBgAdapter(context, rvRoomBg);
        rvRoomBg.setLayoutManager(layoutManager);
        rvRoomBg.setAdapter(bgAdapter);

        rvRoomBg.addItemDecoration(new EdgeSpacingDecoration(context));

        // Stays in NO_BG until the presenter reports the list; showRoomBgs then moves to the real
        // state.
        updateState(RoomBgState.NO_BG, null);

        // Called after the adapter is attached, because showRoomBgs writes into bgAdapter.
        presenter.loadRoomBgs();

        bgAdapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                applySelectedBg();
            }
        });

        // 图片选择回调
        setOnMediaSelectListener(new BasePopupDialog.OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> selectList) {
                // Only a single picked image is handled; an empty or multi-item selection is
                // dropped.
                if (NullCheckUtils.isNullOrEmpty(selectList)) {
                    return;
                }
                if (selectList.size() > 1) {
                    return;
                }
                if (presenter == null) {
                    return;
                }
                // 需要上传背景图片
                selectedMedia = selectList.get(0);

                // The upload starts as soon as an image is picked, before the user confirms. The
                // task is wrapped so its id can be matched in the upload callbacks.
                uploadTask = new UploadTaskStateBean(presenter.uploadImage(selectedMedia));
                // The pick is previewed only from NO_BG, USING and WAIT_REVIEW. In CONFIRM2UPLOAD
                // the upload still starts and replaces uploadTask, but the screen is left as it
                // is.
                switch (state) {
                    case NO_BG:
                    case USING:
                    case WAIT_REVIEW:
                        updateState(RoomBgState.CONFIRM2UPLOAD, selectList.get(0).getPath());
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_room_bg_confirm, R.id.tv_room_bg_cancel_or_change, R.id.cl_room_bg_root})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_room_bg_confirm:
                handleConfirm();
                break;
            case R.id.tv_room_bg_cancel_or_change:
                handleCancelOrChange();
                break;
            case R.id.cl_room_bg_root:
                handleRootClick();
                break;
            default:
                break;
        }
    }

    private void handleRootClick() {
        // Opens the picker in every state except CONFIRM2UPLOAD, where a pick is already waiting
        // for confirmation.
        switch (state) {
            case USING:
            case WAIT_REVIEW:
            case NO_BG:
                openImagePicker(false);
                break;
            default:
                break;
        }
    }

    private void updateState(RoomBgState newState, String url) {
        // Any non-empty url is drawn into the preview with 4dp corners before the state-specific
        // changes; NO_BG then overwrites it with the upload placeholder.
        if (!NullCheckUtils.isNullOrEmpty(url)) {
            GlideUtils.loadRounded(context, url, ivRoomBgPic, context.getResources().getDimension(R.dimen.dp_4));
        }
        switch (newState) {
            case NO_BG:
                // NO_BG locks the room's current background taken from RoomManager.
                RoomManager.getInstance().lockBackground(RoomManager.getInstance().getRoomInfo().getBackground());
                ivRoomBgPic.setImageResource(R.mipmap.bg_upload_background);
                ivRoomBgSelected.setVisibility(View.GONE);
                ivRoomBgBg.setVisibility(View.INVISIBLE);
                tvRoomBgConfirm.setVisibility(View.GONE);
                tvRoomBgCancelOrChange.setVisibility(View.GONE);
                tvRoomBgReview.setVisibility(View.GONE);
                break;
            case WAIT_REVIEW:
                tvRoomBgReview.setVisibility(View.VISIBLE);
                tvRoomBgConfirm.setVisibility(View.GONE);
                tvRoomBgCancelOrChange.setVisibility(View.VISIBLE);
                tvRoomBgCancelOrChange.setText("更换");
                ivRoomBgBg.setVisibility(View.VISIBLE);
                ivRoomBgSelected.setVisibility(View.VISIBLE);
                if (bgAdapter != null) {
                    bgAdapter.triggerSelectedRootClick();
                }
                break;
            case USING:
                tvRoomBgReview.setVisibility(View.GONE);
                ivRoomBgSelected.setVisibility(View.VISIBLE);
                ivRoomBgBg.setVisibility(View.VISIBLE);
                tvRoomBgConfirm.setVisibility(View.GONE);
                tvRoomBgCancelOrChange.setVisibility(View.VISIBLE);
                tvRoomBgCancelOrChange.setText("更换");
                if (bgAdapter != null) {
                    bgAdapter.triggerSelectedRootClick();
                }
                break;
            case CONFIRM2UPLOAD:
                // An empty url aborts here and leaves state unchanged, because both the preview
                // and the lock need an image.
                if (NullCheckUtils.isNullOrEmpty(url)) {
                    Logger.wtf("url is invalid");
                    return;
                }
                // Locks the picked image's local path while the user decides whether to confirm.
                RoomManager.getInstance().lockBackground(url);
                GlideUtils.loadRounded(context, url, ivRoomBgPic, context.getResources().getDimension(R.dimen.dp_4));
                ivRoomBgBg.setVisibility(View.INVISIBLE);
                tvRoomBgConfirm.setVisibility(View.VISIBLE);
                tvRoomBgCancelOrChange.setVisibility(View.VISIBLE);
                tvRoomBgReview.setVisibility(View.GONE);
                tvRoomBgCancelOrChange.setText("取消");
                break;
        }
        // Written only after the view changes; the CONFIRM2UPLOAD early return never reaches this
        // line.
        this.state = newState;
    }

    /**
     * Choosing a preset sends the custom flow back to NO_BG, then locks the preset and asks the
     * presenter to apply it. With no preset selected, the lock is cleared instead.
     */
    private void applySelectedBg() {
        if (bgAdapter.getSelectedBackground() == null) {
            RoomManager.getInstance().clearBackgroundLock();
            return;
        }
        if (NullCheckUtils.isNullOrEmpty(bgAdapter.getSelectedBackground())) {
            RoomManager.getInstance().clearBackgroundLock();
            return;
        }
        updateState(RoomBgState.NO_BG, null);
        RoomManager.getInstance().lockBackground(bgAdapter.getSelectedBackground());
        presenter.selectRoomBg(bgAdapter.getSelectedBackground());
    }

    private void handleCancelOrChange() {
        switch (state) {
            case WAIT_REVIEW:
            case USING:
                openImagePicker(false);
                break;
            // Cancel goes back to NO_BG and drops uploadTask, so its later callbacks are ignored.
            case CONFIRM2UPLOAD:
                uploadTask = null;
                updateState(RoomBgState.NO_BG, null);
                break;
        }
    }

    private void handleConfirm() {
        switch (state) {
            case CONFIRM2UPLOAD:
                // Moves to WAIT_REVIEW and shows the local image, while the upload started at pick
                // time may still be running.
                updateState(RoomBgState.WAIT_REVIEW, selectedMedia.getPath());
                break;
        }
    }

    @Override
    public void onImageUploadFailed(String taskId, String msg) {
        super.onImageUploadFailed(taskId, msg);
        // The base handler runs for every task; only the current task changes this dialog.
        if (uploadTask == null || !uploadTask.getTaskId().equals(taskId)) {
            return;
        }
        uploadTask.taskFailed(msg);
        // A failed upload drops the preview back to NO_BG.
        updateState(RoomBgState.NO_BG, null);
        toast("图片上传失败");
    }

    @Override
    public void onImageUploadSuccess(String taskId, String url) {
        super.onImageUploadSuccess(taskId, url);
        if (uploadTask == null || !uploadTask.getTaskId().equals(taskId)) {
            return;
        }
        // On success the uploaded url, not the local path, is sent to selectRoomBg; the state is
        // not changed here.
        uploadTask.taskSuccess(url);
        if (presenter != null) {
            presenter.selectRoomBg(url);
        } else {
            Logger.wtf("mPresenter is null");
            toast("背景设置失败");
        }
    }

    @Override
    public void showRoomBgs(List<RoomBgBean> bgList) {
        if (!NullCheckUtils.isNullOrEmpty(bgList)) {
            for (RoomBgBean bean : bgList) {
                bean.cloneSelectedValue();
            }
        }
        List<MultiListItemDataWrapper> dataWrapperList = new ArrayList<>();
        // A null or empty list returns before the adapter is refreshed and before any state
        // change, so both stay as they were.
        if (NullCheckUtils.isNullOrEmpty(bgList)) {
            return;
        }
        RoomBgBean customPicBean = null;
        // Presets go to the adapter and the customize entry is set aside; if there are several,
        // the last one wins. Example: for [preset A, custom C, preset B], A and B are shown and
        // the state is derived from C.
        for (RoomBgBean item : bgList) {
            if (!item.isCustomize()) {
                dataWrapperList.add(new MultiListItemDataWrapper(ViewHolderDictionary.VH_CODE_ROOM_BG.ordinal(), item));
            } else {
                customPicBean = item;
            }
        }
        bgAdapter.refreshData(dataWrapperList);
        // A custom entry that is under review gives WAIT_REVIEW, otherwise USING; with no custom
        // entry the state is NO_BG.
        if (customPicBean != null) {
            // 处理自定义的背景图
            if (customPicBean.isReviewing()) {
                updateState(RoomBgState.WAIT_REVIEW, customPicBean.getImg());
            } else {
                updateState(RoomBgState.USING, customPicBean.getImg());
            }
        } else {
            updateState(RoomBgState.NO_BG, null);
        }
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
    public void onDismiss() {
        super.onDismiss();
        // Releases any background lock taken while the dialog was open.
        RoomManager.getInstance().clearBackgroundLock();
    }

    /**
     * Transitions: NO_BG, USING or WAIT_REVIEW go to CONFIRM2UPLOAD on a pick; CONFIRM2UPLOAD goes
     * to WAIT_REVIEW on confirm, or to NO_BG on cancel or upload failure; loading the list sets
     * USING, WAIT_REVIEW or NO_BG.
     */
    public enum RoomBgState {
        /**
         * 无背景(默认状态or正在更换)
         */
        NO_BG,
        /**
         * 准备上传背景图
         */
        CONFIRM2UPLOAD,
        /**
         * 等待审核
         */
        WAIT_REVIEW,
        /**
         * 使用中
         */
        USING,
    }
}
