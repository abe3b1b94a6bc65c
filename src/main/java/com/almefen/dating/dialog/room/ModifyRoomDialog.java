/*
 * Edits a room's cover, its name and, for chat rooms, its rule text in a popup. init binds the
 * presenter, requests room info and adds the field watchers. showRoomInfo fills the fields, using
 * the values under review when one is pending. Picking an image starts an upload at once. Saving
 * compares the fields with the reviewed-or-current values and submits only what changed. If the
 * upload is still running, saving shows a loading state and onImageUploadSuccess repeats the save.
 * The cover is submitted separately, as soon as its upload succeeds.
 */
package com.almefen.dating.dialog.room;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.room.RoomInfoBean;
import com.almefen.dating.dialog.base.BasePopupDialog;
import com.almefen.dating.dialog.presenter.ModifyRoomPresenter;
import com.almefen.dating.room2.RoomInfoPresenter;
import com.almefen.dating.room2.RoomInfoView;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CompareUtils;

import java.util.List;

public class ModifyRoomDialog extends BasePopupDialog<RoomInfoPresenter> implements RoomInfoView {
    @BindView(R.id.iv_modify_room_cover)
    ImageView ivModifyRoomCover;
    @BindView(R.id.et_modify_room_name)
    EditText etModifyRoomName;
    @BindView(R.id.tv_modify_room_reviewing_cover)
    TextView tvModifyRoomReviewingCover;
    @BindView(R.id.tv_modify_room_reviewing_name)
    TextView tvModifyRoomReviewingName;
    @BindView(R.id.tv_modify_room_name_length)
    TextView tvModifyRoomNameLength;
    @BindView(R.id.et_modify_room_rule)
    EditText etModifyRoomRule;
    @BindView(R.id.tv_modify_room_rule_length)
    TextView tvModifyRoomRuleLength;
    @BindView(R.id.group_modify_room_rule)
    Group groupModifyRoomRule;
    @BindView(R.id.tv_modify_room_reviewing_rule)
    TextView tvModifyRoomReviewingRule;

    /** 当前的房间信息 */
    private RoomInfoBean roomInfo;

    public ModifyRoomDialog(Context context) {
        super(context);
        onCreateContentView();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.dialog_modify_room;
    }

    @Override
    protected void init() {
        setOutSideDismiss(true);
        setBackgroundColor(getColor(R.color.blackTrans20));
        bindPresenter(new ModifyRoomPresenter(this));
        presenter.requestRoomInfo();
        etModifyRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The reviewing label is shown only while the text equals the name under review.
                // When no name is under review, the label is left as it is, but the counter below
                // still updates.
                if (roomInfo != null && !NullCheckUtils.isNullOrEmpty(roomInfo.getAuthName())) {
                    if (roomInfo.getAuthName().equals(s.toString())) {
                        tvModifyRoomReviewingName.setVisibility(View.VISIBLE);
                    } else {
                        tvModifyRoomReviewingName.setVisibility(View.GONE);
                    }
                }
                // The counter shows typed length over 15, e.g. "Room A" gives "6/15". The limit is
                // only displayed here, not enforced.
                tvModifyRoomNameLength.setText(s.toString().length()+"/15");
            }
        });
        etModifyRoomRule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (roomInfo != null && !NullCheckUtils.isNullOrEmpty(roomInfo.getAuthAnnounce())) {
                    if (roomInfo.getAuthAnnounce().equals(s.toString())) {
                        tvModifyRoomReviewingRule.setVisibility(View.VISIBLE);
                    } else {
                        tvModifyRoomReviewingRule.setVisibility(View.GONE);
                    }
                }
                // The same counter for the rule text, out of 300.
                tvModifyRoomRuleLength.setText(s.toString().length()+"/300");
            }
        });
        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> pSelectMediaList) {
                if (NullCheckUtils.isNullOrEmpty(pSelectMediaList)) {
                    return;
                }
                // Only the first selected item is used. The upload's task id is stored so
                // callbacks from other tasks are ignored. The local preview and reviewing label
                // appear before the upload finishes.
                uploadTask = new UploadTaskStateBean(presenter.uploadImage(pSelectMediaList.get(0)));
                GlideUtils.loadImage(context, pSelectMediaList.get(0).getPath(), ivModifyRoomCover, getDim(R.dimen.dp_5), true);
                tvModifyRoomReviewingCover.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return super.genShowAnim2();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return super.genDismissAnim2();
    }

    /** 图片待修改的任务状态信息 */
    private UploadTaskStateBean uploadTask = null;

    /** 是否是在等待 上传图片任务完成 */
    private boolean uploadPending = false;

    @Override
    public void onImageUploadSuccess(String id, String pFileKey) {
        super.onImageUploadSuccess(id, pFileKey);
        // The id must match the latest task, so a result from an earlier pick is ignored.
        if (uploadTask != null && id.equals(uploadTask.getTaskId())) {
            uploadTask.taskSuccess(pFileKey);
            // The cover goes to the server on its own, apart from the name and rule that
            // submitRoomChanges sends.
            presenter.submitRoomCover(pFileKey);
            if (uploadPending) {
                // The task is marked successful first, so the rerun save gets past its
                // unfinished-upload check.
                submitRoomChanges();
            }
        }
    }

    @Override
    public void onImageUploadFailed(String id, String pMessage) {
        super.onImageUploadFailed(id, pMessage);
        // Restores the server cover and label. This is skipped while roomInfo has not loaded.
        if (uploadTask != null && id.equals(uploadTask.getTaskId())) {
            uploadTask.taskFailed(pMessage);
            toast("图片上传失败，请重试");
            if (roomInfo != null) {
                GlideUtils.loadImage(context, roomInfo.isCoverReviewing() ? roomInfo.getAuthCover() : roomInfo.getCover(), ivModifyRoomCover, getDim(R.dimen.dp_5), true);
                tvModifyRoomReviewingCover.setVisibility(roomInfo.isCoverReviewing()? View.VISIBLE : View.GONE);
            }
            uploadPending = false;
        }
    }

    @Override
    public void showCoverChangeFailed() {
        Logger.wtf("ModifyRoomDialog->modifyRoomCoverFailed", "修改房间封面提交失败");
        // Runs when the cover submit fails. It restores the server's reviewed-or-current cover and
        // returns early once the cover view has been unbound.
        dismissLoading();
        toast("房间封面修改失败");
        if (ivModifyRoomCover == null) return;
        GlideUtils.loadImage(context, roomInfo.isCoverReviewing() ? roomInfo.getAuthCover() : roomInfo.getCover(), ivModifyRoomCover, getDim(R.dimen.dp_5), true);
        tvModifyRoomReviewingCover.setVisibility(roomInfo.isCoverReviewing()? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCoverChanged(String key) {
        Logger.logMsg("ModifyRoomDialog->modifyRoomCoverSuccess", "修改房间封面提交完成 key = " + key);
    }

    @OnClick({R.id.iv_modify_room_cover, R.id.tv_modify_room_save, R.id.tv_modify_room_mask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_modify_room_cover:
            case R.id.tv_modify_room_mask:
                // Tapping the cover or its mask both open the image picker.
                openImagePicker(false);
                break;
            case R.id.tv_modify_room_save:
                submitRoomChanges();
                break;
        }
    }

    /** 提交对房间的修改 只修改需要修改的信息 */
    private void submitRoomChanges() {
        // Nothing is submitted before room info has loaded.
        if (roomInfo == null) return;
        // 先判断是否有图片正在修改 如果有就加个延迟 图片修改完成后再执行一此
        if (uploadTask != null && !uploadTask.isFinished()) {
            showLoading("上传中...");
            uploadPending = true;
            return;
        }
        // Edits are compared with the value under review when there is one, else with the live
        // value. For example, with an empty authName, name "Room A" and field "Room A", no name
        // change is found.
        String authName = NullCheckUtils.isNullOrEmpty(roomInfo.getAuthName()) ? roomInfo.getName() :
                roomInfo.getAuthName();
        String authAnnounce = NullCheckUtils.isNullOrEmpty(roomInfo.getAuthAnnounce()) ? roomInfo.getAnnounce() : (roomInfo.getAuthAnnounce());

        boolean noNameChange = CompareUtils.objectsEqual(authName, etModifyRoomName.getText().toString());
        // 要判断是否是需要房间规则
        boolean noAnnounceChange = CompareUtils.objectsEqual(authAnnounce, etModifyRoomRule.getText().toString());

        // 判断房间信息是否修改过
        if (noNameChange && (!roomInfo.isChatRoom() || noAnnounceChange)) {
            dismissLoading();
            toast("保存成功");
            dismiss();
            return;
        }

        // A null argument leaves that field unchanged, and the rule is always null for non-chat
        // rooms. The server's reply comes back in showRoomInfoSaved.
        presenter.submitRoomInfo(noNameChange ? null : etModifyRoomName.getText().toString(),
                roomInfo.isChatRoom() ? (noAnnounceChange ? null : etModifyRoomRule.getText().toString()) : null);
    }

    @Override
    public void showRoomInfo(RoomInfoBean pRoomInfoBean) {
        this.roomInfo = pRoomInfoBean;
        // roomInfo is set first, so the watchers fired by the setText calls below already see it
        // and update the counters and review labels.
        tvModifyRoomReviewingCover.setVisibility(roomInfo.isCoverReviewing() ? View.VISIBLE : View.GONE);
        tvModifyRoomReviewingName.setVisibility(roomInfo.isNameReviewing() ? View.VISIBLE : View.GONE);
        GlideUtils.loadImage(context,
                roomInfo.isCoverReviewing() ? roomInfo.getAuthCover() : roomInfo.getCover(),
                ivModifyRoomCover,
                getDim(R.dimen.dp_5),
                true);
        etModifyRoomName.setText(roomInfo.isNameReviewing() ? roomInfo.getAuthName() : roomInfo.getName());
        // For non-chat rooms the rule group keeps its layout visibility and the rule field is not
        // filled.
        if (roomInfo.isChatRoom()) {
            groupModifyRoomRule.setVisibility(View.VISIBLE);
            etModifyRoomRule.setText(roomInfo.isAnnounceReviewing() ? roomInfo.getAuthAnnounce() : roomInfo.getAnnounce());
            tvModifyRoomReviewingRule.setVisibility(roomInfo.isAnnounceReviewing() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showRoomInfoSaved(String pRoomName) {
        dismissLoading();
        toast("保存成功");
        // isShowing keeps the save reply from dismissing a dialog that was already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
