/*
 * Edits a couple room's title and background image and submits both through the presenter. The
 * room comes from the "param" argument. init fills the title field and background preview and
 * registers a media listener that starts an image upload when an image is picked. Upload results
 * arrive through onImageUploadSuccess and onImageUploadFailed and are matched to the current
 * upload by task id. saveChanges sends only what changed; if the upload is unfinished it sets the
 * uploading flag and waits, and the success callback calls it again. The presenter ends the flow
 * with showCpRoomDressSaved.
 */
package com.almefen.dating.page.cp;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.cp2.CpPresenter;
import com.almefen.dating.cp2.CpView;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.EMediaType;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ReviewingView;

import java.util.List;

public class CpRoomDressFragment extends BaseFragment<CpPresenter> implements CpView {

    @BindView(R.id.bc_cp_room_dress)
    BreadCrumb bcCpRoomDress;
    @BindView(R.id.iv_cp_room_dress_bg)
    ImageView ivCpRoomDressBg;
    @BindView(R.id.et_cp_room_dress_name)
    EditText etCpRoomDressName;
    @BindView(R.id.tv_cp_room_dress_title_reviewing)
    ReviewingView tvCpROomDressTitleReviewing;
    @BindView(R.id.tv_cp_room_dress_bg_reviewing)
    ReviewingView tvCpRoomDressBgReviewing;

    /**
     * The room being edited. Its show title and show background are the baseline for detecting
     * changes.
     */
    private CpRoomBean cpRoom;
    /**
     * Non-null once an image has been picked and its upload started. Null means there is no new
     * background, including after an upload has failed.
     */
    private UploadTaskStateBean uploadTask;
    /**
     * Path of the last picked image, used to remove its upload task when a newer pick replaces it.
     */
    private String localImagePath;
    /**
     * Set when save is pressed while the upload is still running, so that the upload callbacks can
     * finish or cancel the save.
     */
    private boolean uploading = false;

    public static CpRoomDressFragment newInstance(Bundle bundle) {
        CpRoomDressFragment fragment = new CpRoomDressFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_cp_room_dress;
    }

    @Override
    protected void init(View container) {
        super.init(container);
        bindPresenter(new CpRoomDressPresenter(this));
        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> selectList) {
                // Only the first picked item counts, and only when its MIME type maps to an image;
                // any other media is ignored.
                if (NullCheckUtils.isNullOrEmpty(selectList)) return;
                if (!EMediaType.IMAGE.equals(TextFormatUtil.getMediaType(selectList.get(0).getMimeType())))
                    return;
                if (!isAdded() || activity.isFinishing()) return;
                // When an earlier pick is being replaced, its upload task is removed first. The
                // callbacks also ignore results whose task id differs from the current one.
                if (!NullCheckUtils.isNullOrEmpty(localImagePath)) {
                    if (null != uploadTask) {
                        mPresenter.removeUploadTask(localImagePath);
                    }
                }
                localImagePath = selectList.get(0).getPath();
                // The value returned by uploadImage is wrapped in the task state, and the
                // callbacks compare against its getTaskId.
                uploadTask = new UploadTaskStateBean(mPresenter.uploadImage(localImagePath));
                GlideUtils.loadRounded(activity, localImagePath, ivCpRoomDressBg, getDim(R.dimen.dp_3));
                tvCpRoomDressBgReviewing.setVisibility(View.VISIBLE);
                tvCpRoomDressBgReviewing.setText("上传中");
            }
        });
        // This check runs after the listener is registered; a missing room closes the activity.
        if (null == cpRoom) {
            toast("数据异常");
            activity.finish();
            return;
        }
        etCpRoomDressName.setText(cpRoom.getShowTitle());
        tvCpROomDressTitleReviewing.setVisibility(cpRoom.isTitleReviewing() ? View.VISIBLE : View.GONE);
        refreshBackground();
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        Bundle args = getArguments();
        if (args == null) {
            Logger.wtf("CpRoomDressFragment->initParams", "args is null");
            return;
        }
        // Missing arguments leave cpRoom null, and init then closes the activity.
        cpRoom = (CpRoomBean) args.getSerializable("param");
    }

    private void refreshBackground() {
        if (null == cpRoom) {
            Logger.wtf("CpRoomDressFragment->loadBgFromData", "cpRoomBean is null");
            return;
        }
        // An empty stored background falls back to the bundled default image, with the same corner
        // radius.
        if (NullCheckUtils.isNullOrEmpty(cpRoom.getShowBackground())) {
            GlideUtils.loadRoundedResource(activity, R.mipmap.bg_cp_room_default, ivCpRoomDressBg, getDim(R.dimen.dp_3));
        } else {
            GlideUtils.loadRounded(activity, cpRoom.getShowBackground(), ivCpRoomDressBg, getDim(R.dimen.dp_3));
        }
        // Resets the status text to the reviewing label, replacing any upload-in-progress text. It
        // is visible only while the stored background is under review.
        tvCpRoomDressBgReviewing.setText("审核中");
        tvCpRoomDressBgReviewing.setVisibility(cpRoom.isBackgroundReviewing() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.stv_cp_room_dress_save, R.id.iv_cp_room_dress_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_cp_room_dress_save:
                saveChanges();
                break;
            case R.id.iv_cp_room_dress_bg:
                selectImage(false);
                break;
        }
    }

    @Override
    public void showCpRoomDressSaved() {
        toast("保存成功");
        if (!isSafeInvoke()) return;
        dismissLoading();
        activity.finish();
    }

    @Override
    public void onImageUploadSuccess(String taskId, String localPath) {
        super.onImageUploadSuccess(taskId, localPath);
        if (!isSafeInvoke()) return;
        if (null == uploadTask) return;
        // Results for other tasks, such as an earlier pick that was replaced, are ignored.
        if (taskId.equals(uploadTask.getTaskId())) {
            uploadTask.taskSuccess(localPath);
            tvCpRoomDressBgReviewing.setText("审核中");
            // Save was pressed during the upload, so it resumes now, and saveChanges runs again
            // after the upload is reported successful.
            if (uploading) {
                dismissLoading();
                uploading = false;
                saveChanges();
            }
        }
    }

    @Override
    public void onImageUploadFailed(String taskId, String localPath) {
        super.onImageUploadFailed(taskId, localPath);
        if (!isSafeInvoke()) return;
        if (null == uploadTask) return;
        if (taskId.equals(uploadTask.getTaskId())) {
            toast("上传失败");
            // On failure the picked image is dropped and the preview goes back to the room's
            // stored background.
            uploadTask = null;
            refreshBackground();
            if (uploading) {
                dismissLoading();
                uploading = false;
            }
        }
    }

    private void saveChanges() {
        if (null == cpRoom) {
            Logger.wtf("CpRoomDressFragment->onViewClicked", "cpRoomBean is null");
            return;
        }
        // Example: title unchanged and an image picked gives uploadChanged true and nameChanged
        // false. The request then sends null for the title and the upload key for the background.
        boolean uploadChanged = null != uploadTask;
        boolean nameChanged = isNameChanged();
        // With nothing changed there is nothing to send, so the screen just closes.
        if (!nameChanged && !uploadChanged) {
            activity.finish();
            return;
        }
        // A running upload defers the save. onImageUploadSuccess calls saveChanges again, while a
        // failure clears uploadTask and only dismisses the loading.
        if (null != uploadTask && !uploadTask.isFinished()) {
            uploading = true;
            showLoading("图片上传中...");
            return;
        }
        showLoading("保存中...");
        mPresenter.requestDressCpRoom(
                nameChanged ? etCpRoomDressName.getText().toString() : null,
                uploadChanged ? uploadTask.getKey() : null
        );
    }

    @Override
    public boolean onBackPressed() {
        // Back leaves directly only when nothing is pending. Otherwise a dialog asks whether to
        // discard the changes, and its confirm button closes the activity.
        if (null == uploadTask && !isNameChanged())
            return super.onBackPressed();
        new BaseMessageDialog(activity, "提示",
                "你修改的资料尚未提交，点击右上角“确定”即可提交。现在离开将会放弃修改，你要放弃修改吗？",
                "取消", "放弃", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }).showPopupWindow();
        // Returning true marks the back press as handled, so the fragment stays until the user
        // chooses in the dialog.
        return true;
    }

    private boolean isNameChanged() {
        // Compares the room's shown title with the field text; CompareUtils.objectsEqual decides
        // how a null title is treated.
        return !CompareUtils.objectsEqual(cpRoom.getShowTitle(), etCpRoomDressName.getText().toString());
    }
}
