/*
 * Runs the profile edit screen: it asks the presenter to load the editable profile, fills
 * nickname, avatar, gender, birthday, voice intro, motto and photo grid from it, and lets the user
 * change each one. Photo, avatar and voice changes upload at once. Each upload call returns a task
 * id, which is stored with the local path in an UploadTaskStateBean, and the upload callbacks
 * match results by that id before asking the presenter to save them. Text fields are sent only on
 * save, and only when they differ from what was loaded. The pickingAvatar flag, set just before
 * the picker opens, decides whether a picked image becomes the avatar or a grid photo.
 */
package com.almefen.dating.page.user;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.adapter.UserPhotoAdapter;
import com.almefen.dating.adapter.decoration.GridSpacingDecoration;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DraggableItemTouchCallback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.user.EditUserBean;
import com.almefen.dating.bean.user.PicsUserBean;
import com.almefen.dating.contract.user.EditUserPresenter;
import com.almefen.dating.contract.user.EditUserView;
import com.almefen.dating.dialog.InputDialog;
import com.almefen.dating.dialog.RecordDialog;
import com.almefen.dating.dialog.menu.ActionSheetMenuDialog;
import com.almefen.dating.enumeration.common.EMenuItem;
import com.almefen.dating.util.GifSizeChecker;
import com.quararen.ut.ScreenUtils2;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.AudioRecordView;
import com.almefen.dating.widget.component.view.ReviewingView;
import com.almefen.dating.widget.component.view.TranslucentScrollView;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class UserInfoEditFragment extends BaseFragment<EditUserPresenter> implements EditUserView {

    @BindView(R.id.tsv_user_info_edit)
    TranslucentScrollView tsvUserInfoEdit;

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    @BindView(R.id.tv_gender)
    TextView tvGender;

    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    @BindView(R.id.abv_audio_intro)
    AudioBubbleView abvAudioIntro;

    @BindView(R.id.et_user_info_motto)
    EditText etUserInfoMotto;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_avatar_status)
    ReviewingView tvAvatarStatus;
    @BindView(R.id.pb_avatar)
    ProgressBar pbAvatar;
    @BindView(R.id.tv_nick_status)
    ReviewingView tvNickStatus;
    @BindView(R.id.tv_audio_intro_status)
    ReviewingView tvAudioIntroStatus;
    @BindView(R.id.tv_audio_length)
    TextView tvAudioLength;
    @BindView(R.id.tv_motto_status)
    ReviewingView tvMottoStatus;
    @BindView(R.id.tv_user_info_motto_length)
    TextView tvUserInfoMottoLength;
    @BindView(R.id.tv_audio_tip)
    TextView tvAudioTip;


    /**
     * Built once in initBirthdayPicker; its selection callback only writes yyyy-MM-dd text into
     * tvBirthday, which getChangedBirthday later compares with the loaded value.
     */
    private TimePickerView birthdayPicker;

    private UserPhotoAdapter picsAdapter;

    /**
     * Profile as last loaded by showEditUser; it stays null until then, and submitUserInfo and the
     * getChanged methods treat null as nothing to send.
     */
    private EditUserBean editUserBean;

    /**
     * Routes the next picked image: true sends it to the avatar upload, false to a grid photo
     * upload. It is package-visible so the permission callbacks in this package can set it just
     * before opening the picker or cropper.
     */
    boolean pickingAvatar = false;

    /**
     * Latest avatar upload; each new avatar pick replaces it, so a result for an older task id no
     * longer matches in the upload callbacks.
     */
    private UploadTaskStateBean avatarUploadTask;

    /**
     * Grid photo uploads, created lazily on the first grid pick; upload results are matched
     * against these by task id.
     */
    private List<UploadTaskStateBean> imageUploadTasks;

    /**
     * Upload of the most recent recording; onAudioUploadSuccess and onAudioUploadFailed ignore any
     * other task id.
     */
    private UploadTaskStateBean audioUploadTask;

    /**
     * Current voice intro source: a server value from showEditUser or a local recording path from
     * onRecordFinished. Null with a length of 0 means there is no intro. Both values are passed
     * into each new RecordDialog.
     */
    private String audioPath = null;

    /**
     * Length paired with audioPath; it is shown through TimeFormatUtil and sent with the uploaded
     * URL in saveVoiceIntro.
     */
    private int audioLength = 0;


    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_user_info_edit;
    }

    @Override
    protected void init(View view) {
        // The presenter is bound first because loadEditUser below and the upload and save calls in
        // the callbacks all go through mPresenter.
        bindPresenter(new UserInfoEditPresenter(this));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        // The grid starts empty. Rows arrive when showEditUser adds the loaded pics after
        // loadEditUser, and later one at a time through showPicAdded.
        picsAdapter = new UserPhotoAdapter(activity, new ArrayList<>());

        rvImages.setLayoutManager(gridLayoutManager);
        rvImages.addItemDecoration(new GridSpacingDecoration(activity));
        rvImages.setAdapter(picsAdapter);

        RecyclerView.ItemAnimator animator = rvImages.getItemAnimator();
        if (animator != null) {
            // A zero change duration makes updated items redraw without the change animation.
            animator.setChangeDuration(0);
        }

        // 配置拖拽
        DraggableItemTouchCallback itemTouchCallback = new DraggableItemTouchCallback(picsAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
        // Drag reordering changes only the adapter's order; submitUserInfo compares it with the
        // loaded pics and saves it through savePicOrder.
        itemTouchHelper.attachToRecyclerView(rvImages);

        // The grid listener gets this fragment so its permission callbacks can set pickingAvatar
        // and call selectImage, startCrop and mPresenter.
        picsAdapter.setPhotoClickListener(new PicsAdapterListener(this));


        // 按照片数量调整列表高度，每行3张
        picsAdapter.setPicsCountListener((int totalCount) -> {
            // Each cell is a third of the screen width less the dp_38 margin, plus dp_3 of
            // spacing.
            float itemHeight = (ScreenUtils2.getScreenWidth(activity) - getDim(R.dimen.dp_38)) / 3F + getDim(R.dimen.dp_3);
            // The count is rounded up to whole rows of three. For example, 7 photos give 2 rows
            // plus 1 for the remainder, so 3 rows; 6 photos give exactly 2; 0 photos give a height
            // of 0.
            int rows = totalCount / 3 + (totalCount % 3 == 0 ? 0 : 1);
            ViewGroup.LayoutParams layoutParams = rvImages.getLayoutParams();
            layoutParams.height = (int) (rows * itemHeight);
            rvImages.setLayoutParams(layoutParams);
        });
        // Moves are only logged; the new order is read from the adapter at save time.
        picsAdapter.setMoveListener(new UserPhotoAdapter.OnItemMoveListener() {
            @Override
            public void onItemMove(int from, int to) {
                Logger.attention(getClass().getSimpleName(), "照片顺序变化form:" + from + " to:" + to);
            }
        });

        // Loading starts here; the result arrives in showEditUser, which fills every field and
        // sets editUserBean.
        mPresenter.loadEditUser();

        // The cursor shows only while the motto field has focus.
        etUserInfoMotto.setOnFocusChangeListener((view1, hasFocus) -> {
            if (etUserInfoMotto != null) {
                etUserInfoMotto.setCursorVisible(hasFocus);
            }
        });

        // Tapping an existing voice intro opens a menu instead of the bubble's normal click.
        // Record again reopens the recorder, and delete clears the intro locally and asks the
        // presenter to remove it.
        abvAudioIntro.setInterceptClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActionSheetMenuDialog.MenuItemBean menuItemBean = new ActionSheetMenuDialog.MenuItemBean();
                menuItemBean.setTitle("请选择操作");
                List<EMenuItem> items = new ArrayList<>();
                items.add(EMenuItem.MENU_ITEM_RECORD_AGAIN);
                items.add(EMenuItem.MENU_ITEM_DELETE);
                menuItemBean.setMenuItems(items);
                ActionSheetMenuDialog dialog = new ActionSheetMenuDialog(activity, menuItemBean);
                dialog.setItemClickListener(new ActionSheetMenuDialog.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position, EMenuItem item) {
                        switch (item) {
                            case MENU_ITEM_RECORD_AGAIN: {
                                showAudioRecordDialog();
                            }
                            break;
                            case MENU_ITEM_DELETE: {
                                tvAudioTip.setVisibility(View.VISIBLE);
                                tvAudioIntroStatus.setVisibility(View.GONE);
                                abvAudioIntro.setVisibility(View.GONE);
                                // Clearing these makes the next RecordDialog open without the
                                // previous recording.
                                audioPath = null;
                                audioLength = 0;
                                mPresenter.removeVoiceIntro();
                            }
                            break;
                            default:
                                break;
                        }
                    }
                });
                dialog.showPopupWindow();
            }
        });

        etUserInfoMotto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter text is the current length over 256; for example, 12 characters show
                // 12/256. It only displays the count.
                String length = s.toString().length() + "/256";
                tvUserInfoMottoLength.setText(length);
            }
        });


        // The bubble is told whether the signed-in user's sex equals EUserGender.SEX_FEMALE's
        // value.
        abvAudioIntro.setUserGender(UserInfoManager.getInstance().getSex() == EUserGender.SEX_FEMALE.getValue());
        // refreshBirthday presets the picker only when it already exists, so a profile result that
        // arrives before this line leaves the picker on its default date.
        initBirthdayPicker();
        initMediaSelector();
    }


    private void initBirthdayPicker() {
        // The selected date is only written as yyyy-MM-dd text; submitUserInfo sends it later if
        // it differs from the loaded birthday.
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), (date, v) -> {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String birthday = simpleDateFormat.format(date);
            tvBirthday.setText(birthday);
        });
        builder.k((date) -> Logger.logMsg(UserInfoEditFragment.class.getSimpleName(),
                "initBirthdayPicker", "date = " + date));
        builder.f(getColor(R.color.colorPickerDivider));
        builder.c(getColor(R.color.colorPickerBackground));
        builder.l(getColor(R.color.colorPickerBackground));
        builder.d(getColor(R.color.colorPickerNegative));
        builder.h(getColor(R.color.colorPickerPositive));
        builder.i(getColor(R.color.colorPickerSelected));
        builder.j(getColor(R.color.colorPickerUnSelect));
        // 只显示年月日
        boolean[] type = new boolean[]{true, true, true, false, false, false};
        builder.n(type);
        builder.m(getColor(R.color.colorPickerTitle));
        builder.e(23);
        builder.g(16);
        builder.b(true);
        birthdayPicker = builder.a();
        // 支持底部显示
        Dialog mDialog = birthdayPicker.j();
        // When the picker exposes a dialog, its content is stretched to full width at the bottom
        // and the window uses picker_view_slide_anim. Without a dialog, the picker keeps its
        // default placement.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.k().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void refreshBirthday() {
        try {
            // An empty or null birthday leaves the text from showEditUser untouched.
            String birthday = editUserBean.getBirthday();
            if (!NullCheckUtils.isNullOrEmpty(birthday)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                // Parsing and then formatting with the same pattern normalizes the text. For
                // example, 1990-1-5 parses leniently and displays as 1990-01-05. The parsed date
                // also presets the picker. An unparseable value is only printed and leaves the
                // earlier text.
                Date date = simpleDateFormat.parse(birthday);
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String strBirthday = simpleDateFormat.format(date);
                tvBirthday.setText(strBirthday);
                if (birthdayPicker != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    birthdayPicker.D(calendar);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置多媒体选择回调
     */
    private void initMediaSelector() {

        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> selectList) {
                // An empty selection is only logged.
                if (NullCheckUtils.isNullOrEmpty(selectList)) {
                    Logger.attention(getClass().getSimpleName(), "多媒体文件选择回调中无文件");
                    return;
                }
                // Only the first selected item is used, and a cropped path wins over the original
                // when the cropper produced one.
                LocalMedia localMedia = selectList.get(0);
                String path;
                if (NullCheckUtils.isNullOrEmpty(localMedia.getCutPath())) {
                    path = localMedia.getPath();
                } else {
                    path = localMedia.getCutPath();
                }
                // Two checks run before any upload: FileUtils must report the file as under 2M,
                // and GifSizeChecker must not flag it. Either failure toasts and returns, leaving
                // pickingAvatar as it was.
                boolean canLoad = FileUtils.isFileUnder2M(path);
                if (!canLoad) {
                    toast(getResources().getString(R.string.please_select_pic_what_less_smaller));
                    return;
                }

                if (GifSizeChecker.isGifTooLarge(path)) {
                    toast("图片内存过大，上传失败！");
                    return;
                }
                // An avatar pick previews the local file at once and shows the uploading state;
                // onImageUploadSuccess later switches the text to under review and hides the
                // progress bar.
                if (pickingAvatar) {
                    GlideUtils.loadImage(activity, path, ivAvatar);
                    tvAvatarStatus.setText(getString(R.string.uploading));
                    tvAvatarStatus.setVisibility(View.VISIBLE);
                    pbAvatar.setVisibility(View.VISIBLE);
                    // The task id from uploadImage is kept with the path so the upload callbacks
                    // can recognise this avatar upload.
                    avatarUploadTask = new UploadTaskStateBean(mPresenter.uploadImage(localMedia), path);
                } else {
                    if (imageUploadTasks == null) {
                        imageUploadTasks = new ArrayList<>();
                    }
                    // Grid photos are not added here. They appear only after onImageUploadSuccess
                    // → addPic → showPicAdded.
                    imageUploadTasks.add(new UploadTaskStateBean(mPresenter.uploadImage(localMedia), path));
                }
            }
        });
    }

    @OnClick({R.id.cl_group_avatar, R.id.cl_group_birthday, R.id.tv_audio_tip,
            R.id.tv_nick, R.id.tv_user_info_edit_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Avatar changes go through checkAvatarPermission, which sets pickingAvatar to true
            // only once permission is granted.
            case R.id.cl_group_avatar: {
                // 更换头像
                checkAvatarPermission();
            }
            break;
            case R.id.cl_group_birthday: {
                // 更换生日
                birthdayPicker.w();
            }
            break;
            case R.id.tv_nick: {
                // The dialog starts from the current nickname text. The entered value only updates
                // tvNick, and it is sent on save if it differs from the loaded nick.
                InputDialog dialog = new InputDialog(activity, tvNick.getText().toString());
                dialog.setListener(new InputDialog.OnInputListener() {
                    @Override
                    public void onInput(String nick) {
                        tvNick.setText(nick);
                    }
                });
                dialog.showPopupWindow();
            }
            break;
            case R.id.tv_user_info_edit_save: {
                submitUserInfo();
            }
            break;
            case R.id.tv_audio_tip: {
                showAudioRecordDialog();
            }
            break;
            default:
                break;

        }
    }


    private void submitUserInfo() {
        // Nothing is sent before the profile has loaded. Otherwise each text field is passed only
        // when changed and is null when unchanged, while the remaining arguments are always null
        // or -1 here.
        if (editUserBean == null) {
            Logger.attention(TAG, "数据异常");
        } else {
            mPresenter.saveUserInfo(getChangedNick(), null, -1, getChangedMotto(),
                    getChangedBirthday(), null, -1);
            // The photo order is saved separately, and only when the adapter's order differs from
            // the loaded pics, for example after a drag.
            if (picsAdapter.isOrderChanged(editUserBean.getPics())) {
                mPresenter.savePicOrder(picsAdapter.getPicIds());
            }
        }
    }


    /**
     * Permission outcomes match AvatarPermissionCallback, but a grant opens the image picker with
     * pickingAvatar set. The chosen file is then uploaded as a new avatar instead of cropping an
     * existing grid photo.
     */
    private void checkAvatarPermission() {
        PermissionManager.getInstance().requestStoragePermission(getActivity(), new PermissionManager.PermissionCallback() {
            @Override
            public void onCanceled() {
                Toaster.showShortToast("授权失败，无法更换头像");
            }

            @Override
            public void onDenied() {
                Toaster.showShortToast("授权失败，无法更换头像");
            }

            @Override
            public void onError(String msg) {
                Toaster.showShortToast(msg);
            }

            @Override
            public void onPermit() {
                pickingAvatar = true;
                selectImage(true);
            }

            @Override
            public void onAlert() {
            }
        });
    }

    private void showAudioRecordDialog() {
        // The dialog receives the current audioPath and audioLength, so after a delete it gets
        // null and 0.
        RecordDialog dialog = new RecordDialog(activity,
                "展示声音特色，唱歌，读文或简单自我介绍", "严禁上传任何违反法律法规的内容", "提交审核",
                audioPath, audioLength, 5);
        dialog.setRecordEventListener(new AudioRecordView.RecordEventListener() {
            @Override
            public void onRecordFinished(String audioPath, int audioLength) {
                // 上传音频
                audioUploadTask = new UploadTaskStateBean(mPresenter.uploadAudio(audioPath), audioPath);
                // The parameters shadow the fields, which is why the field names are qualified.
                // The upload has already started with the parameter path. These fields supply the
                // length sent by saveVoiceIntro and the values for the next RecordDialog. The
                // status shows uploading until the upload callbacks change it.
                UserInfoEditFragment.this.audioPath = audioPath;
                UserInfoEditFragment.this.audioLength = audioLength;
                abvAudioIntro.setVisibility(View.VISIBLE);
                tvAudioTip.setVisibility(View.GONE);
                tvAudioLength.setText(TimeFormatUtil.formatMinuteSecondMark(UserInfoEditFragment.this.audioLength));
                tvAudioIntroStatus.setText(getString(R.string.uploading));
                tvAudioIntroStatus.setVisibility(View.VISIBLE);
            }

            @Override
            public void requestPermission(Callback<Boolean> callback) {
                // Maps the permission outcome onto the recorder's callback: a grant is true,
                // cancel or deny is false, and an error goes to onFail with code -1. onAlert
                // closes the dialog without answering the callback.
                PermissionManager.getInstance().requestRecordAudioAndStoragePermission(activity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onAlert() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCanceled() {
                        callback.onSuccess(false);
                    }

                    @Override
                    public void onDenied() {
                        callback.onSuccess(false);
                    }

                    @Override
                    public void onError(String msg) {
                        callback.onFail(-1, new Throwable(msg));
                    }

                    @Override
                    public void onPermit() {
                        callback.onSuccess(true);
                    }
                });
            }

            @Override
            public void onFinish() {
                dialog.dismiss();
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void showEditUser(EditUserBean editUserBean) {
        Logger.logMsg(UserInfoEditFragment.class.getSimpleName(),
                "获取用户编辑资料成功 editUserBean = " + editUserBean.toString());

        this.editUserBean = editUserBean;

        // For nick, avatar and motto, a status of 1 shows the auth value with its reviewing badge;
        // any other status shows the approved value without the badge. getChangedNick compares
        // against the same choice of nick.
        if (editUserBean.getNickUserBean().getStatus() == 1) {
            tvNickStatus.setVisibility(View.VISIBLE);
            tvNick.setText(editUserBean.getNickUserBean().getAuthNick());
        } else {
            tvNickStatus.setVisibility(View.GONE);
            tvNick.setText(editUserBean.getNickUserBean().getNick());
        }

        if (editUserBean.getAvatarUserBean().getStatus() == 1) {
            tvAvatarStatus.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(activity, editUserBean.getAvatarUserBean().getAuthAvatar(), ivAvatar);
        } else {
            tvAvatarStatus.setVisibility(View.GONE);
            GlideUtils.loadImage(activity, editUserBean.getAvatarUserBean().getAvatar(), ivAvatar);
        }

        // A gender that is neither male nor female leaves tvGender unchanged and is only logged.
        if (editUserBean.isMale()) {
            tvGender.setText(getResources().getString(R.string.man));
        } else if (editUserBean.isFemale()) {
            tvGender.setText(getResources().getString(R.string.women));
        } else {
            Logger.attention(UserInfoEditFragment.class.getSimpleName(), "用户编辑资料性别数据与预期不符");
        }

        // The raw birthday text is shown first; refreshBirthday at the end may replace it with the
        // normalized form.
        tvBirthday.setText(editUserBean.getBirthday());

        // With neither an auth nor an approved voice intro, the tip replaces the bubble and the
        // audio fields are reset. Otherwise the auth intro takes priority and shows the reviewing
        // badge.
        if (NullCheckUtils.isNullOrEmpty(editUserBean.getIntro().getAuthVoiceIntro())
                && NullCheckUtils.isNullOrEmpty(editUserBean.getIntro().getVoiceIntro())) {
            abvAudioIntro.setVisibility(View.GONE);
            tvAudioTip.setVisibility(View.VISIBLE);
            audioPath = null;
            audioLength = 0;
            tvAudioIntroStatus.setVisibility(View.GONE);
        } else {
            abvAudioIntro.setVisibility(View.VISIBLE);
            tvAudioTip.setVisibility(View.GONE);

            if (!NullCheckUtils.isNullOrEmpty(editUserBean.getIntro().getAuthVoiceIntro())) {
                tvAudioIntroStatus.setVisibility(View.VISIBLE);
                audioPath = editUserBean.getIntro().getAuthVoiceIntro();
                audioLength = editUserBean.getIntro().getAuthVoiceIntroLength();
                tvAudioLength.setText(TimeFormatUtil.formatMinuteSecondMark(editUserBean.getIntro().getAuthVoiceIntroLength()));
            } else {
                tvAudioIntroStatus.setVisibility(View.GONE);
                audioPath = editUserBean.getIntro().getVoiceIntro();
                audioLength = editUserBean.getIntro().getVoiceIntroLength();
                tvAudioLength.setText(TimeFormatUtil.formatMinuteSecondMark(editUserBean.getIntro().getVoiceIntroLength()));
            }
            // The bubble gets whichever source and length were chosen above.
            abvAudioIntro.setAudio(audioPath, audioLength);
        }

        if (editUserBean.getMotto().getStatus() == 1) {
            etUserInfoMotto.setText(editUserBean.getMotto().getAuthMotto());
            tvMottoStatus.setVisibility(View.VISIBLE);
        } else {
            etUserInfoMotto.setText(editUserBean.getMotto().getMotto());
            tvMottoStatus.setVisibility(View.GONE);
        }

        // Loaded pics are appended to the adapter's list. refreshBirthday runs last because it
        // reads editUserBean and overwrites the birthday text set above.
        picsAdapter.addData(editUserBean.getPics());
        refreshBirthday();
    }

    @Override
    public void showPicAdded(PicsUserBean picId) {
        // The single photo is wrapped in a list so it goes through the same addData used for the
        // loaded pics.
        List<PicsUserBean> picsUserBeans = new ArrayList<>();
        picsUserBeans.add(picId);
        picsAdapter.addData(picsUserBeans);
    }

    @Override
    public void showUserInfoSaved() {
        toast("保存成功");
        // A successful save closes the whole screen by finishing the activity.
        activity.finish();
    }

    @Override
    public void showPicRemoved(String avatarUrl) {
        picsAdapter.removePhoto(avatarUrl);
    }

    /**
     * Returns the displayed date only when it differs from the loaded birthday string, and null
     * otherwise or when nothing has loaded.
     */
    public String getChangedBirthday() {
        if (editUserBean == null) {
            return null;
        }
        return !tvBirthday.getText().toString().equals(editUserBean.getBirthday()) ?
                tvBirthday.getText().toString() : null;
    }

    public String getChangedMotto() {
        if (editUserBean == null) {
            return null;
        }
        // The baseline is the mottoUserBean's auth motto when its status is 1, else its approved
        // motto. Unchanged text gives null, so submitUserInfo leaves the motto out.
        return !etUserInfoMotto.getText().toString().equals(
                editUserBean.getMottoUserBean().getStatus() == 1 ?
                        editUserBean.getMottoUserBean().getAuthMotto() : editUserBean.getMottoUserBean().getMotto())
                ? etUserInfoMotto.getText().toString() : null;
    }

    public String getChangedNick() {
        if (editUserBean == null) {
            return null;
        }
        // Example: with nick status 1, the auth nick is shown. Leaving it as it is returns null,
        // while editing it in InputDialog returns the new text.
        return !tvNick.getText().toString().equals(
                editUserBean.getNickUserBean().getStatus() == 1 ?
                        editUserBean.getNickUserBean().getAuthNick() : editUserBean.getNickUserBean().getNick())
                ? tvNick.getText().toString() : null;
    }


    @Override
    public void showVoiceIntroSaveFailed() {
        // These save results follow saveVoiceIntro from onAudioUploadSuccess; the detached check
        // returns before any view is touched.
        if (isDetached()) {
            Logger.attention(TAG, "修改音频介绍失败 但是fragment已销毁");
            return;
        }
        tvAudioIntroStatus.setText("上传失败");
        tvAudioIntroStatus.setVisibility(View.VISIBLE);
        toast("语音介绍保存失败");
    }

    @Override
    public void showVoiceIntroSaved() {
        if (isDetached()) {
            Logger.attention(TAG, "修改音频介绍成功 但是fragment已销毁");
            return;
        }
        // A successful save moves the status from uploading to under review.
        tvAudioIntroStatus.setText(getString(R.string.under_review));
        tvAudioIntroStatus.setVisibility(View.VISIBLE);
        toast("语音介绍保存成功");
    }

    @Override
    public void onAudioUploadSuccess(String taskId, String url) {
        super.onAudioUploadSuccess(taskId, url);
        if (isDetached()) {
            Logger.attention(TAG, "上传状态反馈 但是fragment已销毁");
            return;
        }
        // Besides not being detached, the fragment must also be added. A result that arrives
        // while it is hidden is still marked done and passed to the presenter.
        if (!this.isVisible()) {
            Logger.attention(TAG, "上传状态反馈 fragment当前不可见");
        }
        if (!isAdded()) {
            return;
        }
        // Only the latest recording's upload counts: each onRecordFinished replaces
        // audioUploadTask, so a late result for an earlier recording is dropped.
        if (audioUploadTask == null || !audioUploadTask.getTaskId().equals(taskId)) {
            return;
        }
        audioUploadTask.taskSuccess(url);
        // The uploaded URL is saved with the stored length. The status stays uploading until
        // showVoiceIntroSaved or showVoiceIntroSaveFailed replaces it.
        mPresenter.saveVoiceIntro(url, audioLength);
        tvAudioIntroStatus.setText(getString(R.string.uploading));
        tvAudioIntroStatus.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAudioUploadFailed(String taskId, String errorMsg) {
        super.onAudioUploadFailed(taskId, errorMsg);
        if (isDetached()) {
            Logger.attention(TAG, "上传状态反馈 但是fragment已销毁");
            return;
        }
        if (audioUploadTask == null || !audioUploadTask.getTaskId().equals(taskId)) {
            return;
        }
        // On failure the task is marked failed and the status badge is hidden; no save is
        // attempted.
        audioUploadTask.taskFailed(errorMsg);
        tvAudioIntroStatus.setVisibility(View.GONE);
    }

    /**
     * 照片上传成功回调
     */
    @Override
    public void onImageUploadSuccess(String taskId, String url) {
        super.onImageUploadSuccess(taskId, url);
        if (isDetached()) {
            Logger.attention(TAG, "上传状态反馈 但是fragment已销毁");
            return;
        }
        // Without a context the string resources used below can't be read, so the result is
        // dropped.
        if (getContext() == null) {
            return;
        }
        // An avatar task match takes priority; otherwise each grid task with this id is marked
        // done and its URL is passed to addPic along with the task's GIF flag.
        if (avatarUploadTask != null && avatarUploadTask.getTaskId().equals(taskId)) {
            // The avatar URL goes to the presenter with its GIF flag, then the badge switches to
            // under review and the progress bar is hidden.
            mPresenter.addAvatarPic(url, avatarUploadTask.isGif());
            avatarUploadTask.taskSuccess(url);
            tvAvatarStatus.setText(getString(R.string.under_review));
            pbAvatar.setVisibility(View.GONE);
        } else if (!NullCheckUtils.isNullOrEmpty(imageUploadTasks)) {
            for (UploadTaskStateBean task : imageUploadTasks) {
                if (task.getTaskId().equals(taskId)) {
                    task.taskSuccess(url);
                    mPresenter.addPic(url, task.isGif());
                }
            }
        }
    }

    @Override
    public void onImageUploadFailed(String taskId, String errorMsg) {
        super.onImageUploadFailed(taskId, errorMsg);
        if (isDetached() || avatarUploadTask == null) {
            Logger.attention(TAG, "上传状态反馈 但是fragment已销毁");
            return;
        }
        // A failed avatar upload marks the task failed and changes only the badge text.
        if (avatarUploadTask.getTaskId().equals(taskId)) {
            avatarUploadTask.taskFailed(errorMsg);
            tvAvatarStatus.setText("上传失败");
        }
        // Grid tasks with this id are marked failed; nothing was added to the grid for them.
        if (!NullCheckUtils.isNullOrEmpty(imageUploadTasks)) {
            for (UploadTaskStateBean task : imageUploadTasks) {
                if (task.getTaskId().equals(taskId)) {
                    task.taskFailed(errorMsg);
                }
            }
        }
    }

    @Override
    public void showAvatarSet(String picId) {
        // 既有照片
        String url = picsAdapter.getPicUrlById(picId);
        // The avatar URL is looked up in the adapter by the photo id, and an id with no URL leaves
        // the avatar unchanged.
        if (NullCheckUtils.isNullOrEmpty(url)) {
            return;
        }
        GlideUtils.loadImage(activity, url, ivAvatar);
        tvAvatarStatus.setVisibility(View.VISIBLE);
        tvAvatarStatus.setText(getString(R.string.under_review));
    }

    @Override
    public void showSetAvatarFailed() {
        // Setting an existing photo as avatar and adding an uploaded avatar picture both fail with
        // the same badge text.
        tvAvatarStatus.setVisibility(View.VISIBLE);
        tvAvatarStatus.setText("上传失败");
    }

    @Override
    public void showAvatarPicAddFailed() {
        tvAvatarStatus.setVisibility(View.VISIBLE);
        tvAvatarStatus.setText("上传失败");

    }

    @Override
    public void showAvatarPicAdded() {
        tvAvatarStatus.setVisibility(View.VISIBLE);
        // Follows a successful addAvatarPic; the avatar badge reads under review, as it does after
        // showAvatarSet.
        tvAvatarStatus.setText(getString(R.string.under_review));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes, the signed-in user's data is refreshed through
        // UserInfoManager.
        UserInfoManager.getInstance().refreshUser();
    }
}
