/*
 * A fragment for editing a skill listing: it asks the presenter for the skill detail using the
 * type from its arguments, fills the form, and lets the user pick a level and price, choose tags,
 * record audio and pick a proof image. Recordings and images upload as soon as they are chosen,
 * and each upload is tracked in an UploadTaskStateBean. Submit reads those states: if an upload is
 * still running it marks the submission pending, and the upload callback runs submit again. A
 * 20-second timer hides the loading indicator if the save never completes. showSkillForEdit must
 * bind skillDetail before the pickers or submit are used.
 */
package com.almefen.dating.page.skill;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.ralnonor.base.bean.CertifyListBean;
import com.ralnonor.base.bean.LabelItemBean;
import com.ralnonor.shiguang.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.bean.skill.SkillDetailBean;
import com.almefen.dating.contract.skill.ISkillEditPresenter;
import com.almefen.dating.contract.skill.SkillEditView;
import com.almefen.dating.dialog.RecordDialog;
import com.almefen.dating.dialog.SkillTagSelectDialog;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.view.AudioBubbleView;
import com.almefen.dating.widget.component.view.AudioRecordView;
import com.almefen.dating.widget.component.view.BreadCrumb;
import com.almefen.dating.widget.component.view.ReviewingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SkillEditView so the presenter can push back the loaded detail, the label list, the
 * save result and the upload outcomes; mPresenter, activity, the loading helpers and media
 * selection come from BaseFragment.
 */
public class SkillEditFragment extends BaseFragment<ISkillEditPresenter> implements SkillEditView {

    @BindView(R.id.bc_skill_edit)
    BreadCrumb bcSkillEdit;
    @BindView(R.id.rv_skill_edit_audio)
    ReviewingView rvSkillEditAudio;
    @BindView(R.id.abv_skill_edit_audio)
    AudioBubbleView abvSkillEditAudio;
    @BindView(R.id.tv_skill_edit_tag1)
    TextView tvSkillEditTag1;
    @BindView(R.id.tv_skill_edit_tag2)
    TextView tvSkillEditTag2;
    @BindView(R.id.tv_skill_edit_tag3)
    TextView tvSkillEditTag3;
    @BindView(R.id.tv_skill_edit_level)
    TextView tvSkillEditLevel;
    @BindView(R.id.group_skill_edit_level)
    Group groupSkillEditLevel;
    @BindView(R.id.tv_skill_edit_price)
    TextView tvSkillEditPrice;
    @BindView(R.id.cl_skill_edit_image)
    ConstraintLayout clSkillEditImage;
    @BindView(R.id.iv_skill_edit_image)
    ImageView ivSkillEditImage;
    @BindView(R.id.rv_skill_edit_image_verifying)
    ReviewingView rvSkillEditImageVerifying;
    @BindView(R.id.rv_skill_edit_intro)
    ReviewingView rvSkillEditIntro;
    @BindView(R.id.sb_skill_edit_switch)
    SwitchButton sbSkillEditSwitch;
    @BindView(R.id.tv_skill_edit_limit)
    TextView tvSkillEditLimit;
    @BindView(R.id.et_skill_edit_intro)
    EditText etSkillEditIntro;

    /**
     * Created on the first showPicker call and reused afterwards; later calls only replace its
     * option list.
     */
    private OptionsPickerView pickerView;
    /**
     * Tags sent with the save request; they start as the loaded detail's tags and are replaced as
     * a whole by the tag dialog's selection.
     */
    private List<String> tags;
    /**
     * Price in the same units as priceMin and priceStep; set from the detail and recomputed from
     * the picked index.
     */
    private int price;

    private String audioPath;
    private int audioLength;
    /**
     * Read from the arguments' "param" key and sent with both the detail and label requests; a
     * negative value makes initParams close the activity.
     */
    private int paramType = -1;

    private SkillDetailBean skillDetail;
    private boolean hasAuthAudio = false;
    private boolean hasAuthIntro = false;
    private boolean hasAuthCover = false;
    private boolean switchOn = false;
    /**
     * Stays -1 until a level is picked in the level picker; submit passes whatever value it holds.
     */
    private int levelId = -1;
    private String intro;
    private String level;

    private List<String> priceOptions;
    private List<TextView> tagViews;

    private String coverUrl;

    /**
     * Set when submit has to wait for an upload; the next upload callback for the current task
     * clears it and retries submit.
     */
    private boolean submitPending = false;

    /**
     * Null until a recording finishes; a new recording replaces it, so callbacks carrying an older
     * task id no longer match and are ignored.
     */
    private UploadTaskStateBean audioUploadState;
    private UploadTaskStateBean imageUploadState;

    /**
     * Called from every upload callback, so a submission deferred by markSubmitPending resumes
     * once the awaited upload reports. The flag is cleared first, and submit sets it again if
     * another upload is still running.
     */
    private void submitIfPending() {
        if (!submitPending) {
            return;
        }
        submitPending = false;
        submit();
    }

    @OnClick({R.id.tv_skill_edit_commit, R.id.tv_skill_edit_level, R.id.tv_skill_edit_price,
            R.id.ll_skill_edit_tag, R.id.iv_skill_edit_image})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_skill_edit_commit) {
            submit();

        } else if (id == R.id.tv_skill_edit_level) {
            showLevelPicker();

        } else if (id == R.id.tv_skill_edit_price) {
            showPricePicker();
        } else if (id == R.id.ll_skill_edit_tag) {
            //点击编辑标签
            //获取全部标签数据
            mPresenter.requestSkillLabels(paramType);
        } else if (id == R.id.iv_skill_edit_image) {
            selectImage(false);

        }
    }

    private void submit() {

        // The timer is replaced on every call, including retries from submitIfPending, so the
        // 20-second window restarts each time the submission resumes; when it fires it only hides
        // the loading indicator and shows a toast.
        showLoading("提交中...");
        cancelTimeout();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                dismissLoading();
                Toaster.showShortToast("提交超时，请尝试重新提交");
            }
        };
        timeoutTimer = new Timer();
        timeoutTimer.schedule(timeoutTask, 20 * 1000);

        // Reads skillDetail without a null check, so showSkillForEdit must have bound it first.
        int certifyId = skillDetail.getCertifyId();
        String skillId = skillDetail.getSkillId();
        int switchOn = sbSkillEditSwitch.isChecked() ? 1 : 0;

        // An empty string means no new media was chosen. The image is checked before the audio, so
        // while the image upload runs, submit stops here and the audio state is not checked until
        // the retry.
        String photo = "";
        if (imageUploadState != null) {
            if (imageUploadState.isFinished()) {
                if (imageUploadState.isFailed()) {
                    failSubmit("技能证明图上传失败" + imageUploadState.getErrMsg());
                    return;
                } else if (imageUploadState.isSuccess()) {
                    photo = imageUploadState.getKey();
                }
            } else {
                // Deferring keeps the loading indicator and the timeout running; the matching
                // upload callback resumes the submission.
                markSubmitPending();
                return;
            }
        }
        String voice = "";
        if (audioUploadState != null) {
            if (audioUploadState.isFinished()) {
                if (audioUploadState.isFailed()) {
                    failSubmit("音频上传失败" + audioUploadState.getErrMsg());
                    return;
                } else if (audioUploadState.isSuccess()) {
                    voice = audioUploadState.getKey();
                }
            } else {
                markSubmitPending();
                return;
            }
        }

        // An intro is required only when the loaded detail already had one in either field. For
        // example, an empty authIntro and an intro of "abc" with the box cleared gives the toast;
        // with both fields empty, a cleared box goes on to saveSkill.
        if (!NullCheckUtils.isNullOrEmpty(skillDetail.getAuthIntro()) || !NullCheckUtils.isNullOrEmpty(skillDetail.getIntro())) {
            if (NullCheckUtils.isNullOrEmpty(etSkillEditIntro.getText().toString())) {
                failSubmit("请填写服务介绍");
                return;
            }
        }
        // On success the presenter calls showSaveSuccess; levelId is still -1 here if no level was
        // picked.
        mPresenter.saveSkill(certifyId, skillId, switchOn, levelId, photo, price, voice, audioLength, etSkillEditIntro.getText().toString(), tags);
    }

    /**
     * Used for every early exit after the timer was armed, so a rejected submission leaves no
     * timer running.
     */
    private void failSubmit(String errMsg) {
        cancelTimeout();
        dismissLoading();
        Toaster.showShortToast(errMsg);
    }

    /**
     * For audio, cover and intro, a non-empty auth field is used over the plain field, and the
     * matching hasAuth flag records which one was taken. The flags later decide whether each
     * ReviewingView marker is shown.
     */
    private void bindDetail(SkillDetailBean skillDetail) {
        this.skillDetail = skillDetail;
        price = skillDetail.getPrice();
        tags = skillDetail.getTags();

        hasAuthAudio = !NullCheckUtils.isNullOrEmpty(skillDetail.getAuthVoice());
        if (hasAuthAudio) {
            audioPath = skillDetail.getAuthVoice();
            audioLength = skillDetail.getAuthVoiceLength();
        } else {
            audioPath = skillDetail.getVoice();
            audioLength = skillDetail.getVoiceLength();
        }

        if (NullCheckUtils.isNullOrEmpty(skillDetail.getAuthIntro())) {
            hasAuthIntro = false;
            intro = skillDetail.getIntro();
        } else {
            hasAuthIntro = true;
            intro = skillDetail.getAuthIntro();
        }

        switchOn = skillDetail.getSwitchOn() == 1;

        hasAuthCover = !NullCheckUtils.isNullOrEmpty(skillDetail.getAuthCover());
        if (hasAuthCover) {
            coverUrl = skillDetail.getAuthCover();
        } else {
            coverUrl = skillDetail.getCover();
        }

        level = skillDetail.getLevel();
    }

    /**
     * Only logs when the detail has no level list; showSkillForEdit hides the level row in that
     * case.
     */
    private void showLevelPicker() {
        List<String> levelNames = new ArrayList<>();
        if (skillDetail.getLevelList() == null) {
            Logger.attention(SkillEditFragment.class.getSimpleName(), "getLevelList() is null.");
            return;
        }
        for (CertifyListBean bean : skillDetail.getLevelList()) {
            levelNames.add(bean.getLevel());
        }
        showPicker(levelNames, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = levelNames.get(options1);
                tvSkillEditLevel.setText(tx);
                level = tx;
                // Maps the chosen name back to an id by string equality; if two entries share a
                // name, the last one's id is kept.
                for (CertifyListBean bean : skillDetail.getLevelList()) {
                    if (bean.getLevel().equals(level)) {
                        levelId = bean.getId();
                    }
                }
            }
        });
    }

    /**
     * Fills the three tag slots in order. With two tags the third view is hidden, and tags past
     * the third are not shown.
     */
    private void showTags(List<String> skillTags) {
        for (int i = 0; i < tagViews.size(); i++) {
            if (skillTags.size() > i) {
                tagViews.get(i).setVisibility(View.VISIBLE);
                tagViews.get(i).setText(skillTags.get(i));
            } else {
                tagViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void showRecordDialog() {

        // The recorder opens preloaded with the current audio path and length, so it starts from
        // the existing recording.
        RecordDialog dialog = new RecordDialog(activity, null, null, "完成", audioPath, audioLength, 0);
        dialog.setRecordEventListener(new AudioRecordView.RecordEventListener() {
            @Override
            public void onRecordFinished(String path, int duration) {
                audioPath = path;
                audioLength = duration;
                // A new recording is treated like auth audio, so the reviewing marker is shown
                // beside the bubble.
                hasAuthAudio = true;
                rvSkillEditAudio.setVisibility(View.VISIBLE);
                abvSkillEditAudio.setVisibility(View.VISIBLE);
                abvSkillEditAudio.setAudio(path, duration);

                //上传语音
                String taskId = mPresenter.uploadAudio(path);
                audioUploadState = new UploadTaskStateBean(taskId, path);
            }

            @Override
            public void requestPermission(Callback<Boolean> callback) {
                PermissionManager.getInstance().requestRecordAudioAndStoragePermission(activity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onCanceled() {
                        callback.onSuccess(false);
                    }

                    @Override
                    public void onPermit() {
                        callback.onSuccess(true);
                    }

                    @Override
                    public void onDenied() {
                        callback.onSuccess(false);

                    }

                    @Override
                    public void onAlert() {
                        //关闭对话框
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(String errMsg) {
                        callback.onFail(-1, new Throwable(errMsg));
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

    private Timer timeoutTimer;
    private TimerTask timeoutTask;

    /**
     * The timer and its task are both cancelled and set to null so a later submit can arm a fresh
     * pair; with nothing armed the call does nothing.
     */
    private void cancelTimeout() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    private void showPricePicker() {

        //条件选择器
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void a(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = priceOptions.get(options1);
                tvSkillEditPrice.setText(tx);
                // The price is derived from the index, not parsed from the label. With priceMin 10
                // and priceStep 5, index 2 gives 10 + 2 * 5 = 20.
                price = skillDetail.getPriceMin() + options1 * skillDetail.getPriceStep();
            }
        });
        pvOptions.h(23);
        pvOptions.i(getColor(R.color.colorPickerDivider));

        pvOptions.e(getColor(R.color.colorPickerBackground));
        pvOptions.r(getColor(R.color.colorPickerBackground));
        pvOptions
                .f(getColor(R.color.colorPickerNegative))
                .n(getColor(R.color.colorPickerPositive))
                .p(getColor(R.color.colorPickerSelected))
                .q(getColor(R.color.colorPickerUnSelect))
                .m(16)
                .v(Typeface.defaultFromStyle(Typeface.NORMAL))
                .d(getColor(R.color.blackTrans25))
                .o("确定")
                .g("取消");
        // kept apart from the shared picker so the level picker keeps its own listener
        OptionsPickerView pricePickerView = pvOptions.a();

        priceOptions = new ArrayList<>();
        // The bound adds one step so that priceMax itself is listed: min 10, max 30 and step 10
        // give 10, 20 and 30, which matches the index formula in the listener.
        for (int i = skillDetail.getPriceMin(); i < skillDetail.getPriceMax() + skillDetail.getPriceStep(); i += skillDetail.getPriceStep()) {
            priceOptions.add(i + "币/" + skillDetail.getSku());
        }

        pricePickerView.B(priceOptions);
        pricePickerView.w();
    }

    private void showPicker(List<String> options, OnOptionsSelectListener listener) {

        // Built once with the first caller's listener; later calls reuse that view and only swap
        // in the new options.
        if (pickerView == null) {
            //条件选择器
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(activity, listener);
            pvOptions.h(23);
            pvOptions.m(16);
            pvOptions.v(Typeface.defaultFromStyle(Typeface.NORMAL));
            pvOptions.k(0, 1);
            pvOptions.i(getColor(R.color.colorPickerDivider));
            pvOptions.e(getColor(R.color.colorPickerBackground));
            pvOptions.r(getColor(R.color.colorPickerBackground));
            pvOptions
                    .f(getColor(R.color.colorPickerNegative))
                    .n(getColor(R.color.colorPickerPositive))
                    .p(getColor(R.color.colorPickerSelected))
                    .q(getColor(R.color.colorPickerUnSelect))
                    .c(false)
                    .b(false)
                    .j(null, null, null)
                    .d(getColor(R.color.blackTrans25));
            pickerView = pvOptions.a();
        }

        pickerView.B(options);
        pickerView.w();
    }

    /**
     * Shows the same loading text as submit and leaves the timer armed there untouched.
     */
    private void markSubmitPending() {
        showLoading("提交中...");
        submitPending = true;
    }

    public static SkillEditFragment newInstance(Bundle bundle) {
        SkillEditFragment fragment = new SkillEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showSaveSuccess() {

        Toaster.showShortToast("提交成功");
        // Finishes the host activity instead of leaving only the fragment; onDestroy then cancels
        // the timer still armed by submit.
        activity.finish();
    }

    @Override
    public void showSkillForEdit(SkillDetailBean skillDetail) {
        bindDetail(skillDetail);

        bcSkillEdit.setTitle(skillDetail.getName());
        sbSkillEditSwitch.setChecked(switchOn);

        // A price of zero or less leaves the label blank until one is picked in the price picker.
        if (skillDetail.getPrice() <= 0) {
            tvSkillEditPrice.setText("");
        } else {
            tvSkillEditPrice.setVisibility(View.VISIBLE);
            tvSkillEditPrice.setText(skillDetail.getPrice() + "币/" + skillDetail.getSku());
        }

        // Recomputes the same value that bindDetail stored in the field.
        boolean hasAuthAudio = !NullCheckUtils.isNullOrEmpty(skillDetail.getAuthVoice());

        abvSkillEditAudio.setUserGender(UserInfoManager.getInstance().getSex() == EUserGender.SEX_FEMALE.getValue());
        // Taps on the bubble open the recorder through showRecordDialog.
        abvSkillEditAudio.setInterceptClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRecordDialog();
            }
        });
        // Without auth audio, the reviewing marker is hidden and the bubble plays the plain voice,
        // or is hidden when there is none; with auth audio, both are shown.
        if (!hasAuthAudio) {
            rvSkillEditAudio.setVisibility(View.GONE);
            if (NullCheckUtils.isNullOrEmpty(skillDetail.getVoice())) {//未上传音频
                abvSkillEditAudio.setVisibility(View.GONE);
            } else {
                abvSkillEditAudio.setAudio(skillDetail.getVoice(), skillDetail.getVoiceLength());

            }
        } else {
            rvSkillEditAudio.setVisibility(View.VISIBLE);
            abvSkillEditAudio.setAudio(skillDetail.getAuthVoice(), skillDetail.getAuthVoiceLength());
        }

        // The list is built once; its order decides which view shows which tag index.
        if (tagViews == null) {
            tagViews = new ArrayList<>();
            tagViews.add(tvSkillEditTag1);
            tagViews.add(tvSkillEditTag2);
            tagViews.add(tvSkillEditTag3);
        }
        // Null or empty tags leave the tag views as they were laid out.
        if (!(skillDetail.getTags() == null || skillDetail.getTags().isEmpty())) {
            showTags(skillDetail.getTags());
        }

        if (skillDetail.getLevelList() == null) {
            groupSkillEditLevel.setVisibility(View.GONE);
        } else {
            groupSkillEditLevel.setVisibility(View.VISIBLE);
            tvSkillEditLevel.setText(skillDetail.getLevel());
        }

        if (NullCheckUtils.isNullOrEmpty(coverUrl)) {
            clSkillEditImage.setVisibility(View.GONE);
        } else {
            clSkillEditImage.setVisibility(View.VISIBLE);
            ivSkillEditImage.setVisibility(View.VISIBLE);
            GlideUtils.loadRounded(activity, coverUrl, ivSkillEditImage, getDim(R.dimen.dp_4));
            rvSkillEditImageVerifying.setVisibility(hasAuthCover ? View.VISIBLE : View.GONE);
        }

        // Registered before setText so the counter also reflects the loaded intro; a 40-character
        // intro shows 40/256.
        etSkillEditIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSkillEditLimit.setText(s.toString().length() + "/256");
            }
        });

        etSkillEditIntro.setText(intro);
        // Puts the cursor after the loaded text.
        etSkillEditIntro.setSelection(etSkillEditIntro.getText().length());
        rvSkillEditIntro.setVisibility(hasAuthIntro ? View.VISIBLE : View.GONE);

        etSkillEditIntro.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etSkillEditIntro == null) {
                    return;
                }
                if (hasFocus) {
                    etSkillEditIntro.setCursorVisible(true);
                } else {
                    etSkillEditIntro.setCursorVisible(false);
                }
            }
        });
    }

    /**
     * Replaces the tags for the next save and redraws the slots; the tag dialog's callback calls
     * it.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
        showTags(tags);
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_skill_edit;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // The presenter is bound before the detail request so the request has a presenter to go
        // through.
        bindPresenter(new SkillEditPresenter(this));
        mPresenter.requestSkillForEdit(paramType);

        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> medias) {
                if (NullCheckUtils.isNullOrEmpty(medias)) {
                    return;
                }

                GlideUtils.loadRounded(activity, medias.get(0).getPath(), ivSkillEditImage, getDim(R.dimen.dp_4));
                rvSkillEditImageVerifying.setVisibility(View.VISIBLE);

                // As with audio, the stored task id lets the image callbacks ignore uploads from
                // earlier selections.
                String taskId = mPresenter.uploadImage(medias.get(0));
                imageUploadState = new UploadTaskStateBean(taskId, medias.get(0).getPath());
            }
        });
    }

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);

        // A missing bundle, or a missing or negative "param", finishes the activity; the -1
        // default makes a missing key fail the check.
        if (getArguments() == null) {
            toast("数据异常");
            activity.finish();
            return;
        }

        paramType = getArguments().getInt("param", -1);
        if (paramType < 0) {
            toast("数据异常");
            activity.finish();
        }
    }

    @Override
    public void showSkillLabels(List<LabelItemBean> skillLabels) {
        // The dialog's initial selection comes from the loaded detail's tags.
        new SkillTagSelectDialog(activity, skillLabels, skillDetail.getTags(), new Callback<List<String>>() {
            @Override
            public void onSuccess(List<String> tags) {
                setTags(tags);
            }
        }).showPopupWindow();
    }

    @Override
    public void onAudioUploadFailed(String taskId, String errMsg) {
        super.onAudioUploadFailed(taskId, errMsg);
        // After the base handling, a callback for a task other than the current one, or one that
        // comes before any recording, is ignored.
        if (audioUploadState == null || !taskId.equals(audioUploadState.getTaskId())) {
            return;
        }
        // A waiting submit runs again and reaches failSubmit with this error message.
        audioUploadState.taskFailed(errMsg);
        submitIfPending();
    }

    @Override
    public void onAudioUploadSuccess(String taskId, String key) {
        super.onAudioUploadSuccess(taskId, key);
        if (audioUploadState == null || !taskId.equals(audioUploadState.getTaskId())) {
            return;
        }
        // The stored key becomes the voice value when submit runs again.
        audioUploadState.taskSuccess(key);
        submitIfPending();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending timeout so its task does not run after the fragment is destroyed.
        cancelTimeout();
    }

    @Override
    public void onImageUploadFailed(String taskId, String errMsg) {
        super.onImageUploadFailed(taskId, errMsg);
        // Same stale-task check as the audio callbacks, applied to the current image upload.
        if (imageUploadState == null || !taskId.equals(imageUploadState.getTaskId())) {
            return;
        }
        // A waiting submit runs again and stops at the image check with this error message.
        imageUploadState.taskFailed(errMsg);
        submitIfPending();
    }

    @Override
    public void onImageUploadSuccess(String taskId, String key) {
        super.onImageUploadSuccess(taskId, key);
        if (imageUploadState == null || !taskId.equals(imageUploadState.getTaskId())) {
            return;
        }
        // The stored key becomes the photo value when submit runs again.
        imageUploadState.taskSuccess(key);
        submitIfPending();
    }
}
