/*
 * Shows a preview of one recorded audio clip and uploads it as soon as the fragment initialises.
 * The clip URL and length come from the arguments that newInstance sets. init reads them, fills
 * the AudioBubbleView, and then starts one upload through the presenter, wrapping the returned
 * task id in an UploadTaskStateBean. Presenter callbacks update that bean only when their task id
 * matches, and notifyUploadStatus then passes the outcome to the upload listener. Lifecycle hooks
 * pause or stop playback, and tapping the clear icon hands removal to the clear listener.
 */
package com.almefen.dating.page.preview;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.bean.data.UploadTaskStateBean;
import com.almefen.dating.enumeration.EUploadStatus;
import com.almefen.dating.util.gift.UserInfoManager;
import com.almefen.dating.widget.component.view.AudioBubbleView;

/**
 * Description : 音频上传预览界面
 */
public class AudioUploadPreviewFragment extends BaseUploadPreviewFragment {

    @BindView(R.id.abv_audio_tweet)
    AudioBubbleView abvAudioTweet;

    private int length;
    private String voiceUrl;

    /**
     * Holds the single current upload; retryFailedUploads replaces it, so callbacks still arriving
     * for an earlier task no longer match its id and are ignored.
     */
    private UploadTaskStateBean uploadTask;

    private void readArguments() {
        length = getArguments().getInt("length");
        voiceUrl = getArguments().getString("voiceUrl");
    }

    private void createUploadTask() {
        // The value returned by the presenter becomes the task id that the upload callbacks are
        // matched against, and voiceUrl is kept as the task path.
        uploadTask = new UploadTaskStateBean(mPresenter.uploadAudio(voiceUrl), voiceUrl);
    }

    private void initView() {
        // The bubble is styled by whether the signed-in user's sex equals the female enum value.
        abvAudioTweet.setUserGender(UserInfoManager.getInstance().getSex() == EUserGender.SEX_FEMALE.getValue());
        abvAudioTweet.setAudio(voiceUrl, length);
    }

    public static AudioUploadPreviewFragment newInstance(String audioUrl, int time) {
        Bundle args = new Bundle();
        args.putString("voiceUrl", audioUrl);
        args.putInt("length", time);

        AudioUploadPreviewFragment fragment = new AudioUploadPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public EUploadStatus getUploadStatus() {
        // Relies on init having already run createUploadTask, because uploadTask is only assigned
        // there or on retry.
        return uploadTask.getStatus();
    }

    @Override
    public void retryFailedUploads() {
        createUploadTask();
    }

    protected void notifyUploadStatus() {
        if (uploadListener == null) {
            return;
        }

        switch (getUploadStatus()) {
            case SUCCESS:
                uploadListener.onUploadSuccess();
                // The listener is cleared after a final result, so it hears success or failure at
                // most once; UPLOADING leaves it in place for later updates.
                uploadListener = null;
                break;
            case FAILED:
                uploadListener.onUploadFailed();
                uploadListener = null;
                break;
            case UPLOADING:
                uploadListener.onUploading();
                break;
            default:
                Logger.wtf("音频上传状态不合法");
                break;
        }
    }

    public String getUploadKey() {
        return uploadTask.getKey();
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_audio_tweet_preview;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Arguments are read first because initView and createUploadTask both use voiceUrl and
        // length.
        readArguments();
        initView();
        createUploadTask();
    }

    @Override
    public void onAudioUploadFailed(String taskId, String errMsg) {
        super.onAudioUploadFailed(taskId, errMsg);
        if (taskId.equals(uploadTask.getTaskId())) {
            uploadTask.taskFailed(errMsg);
            notifyUploadStatus();
        }
    }

    @Override
    public void onAudioUploadSuccess(String taskId, String errMsg) {
        super.onAudioUploadSuccess(taskId, errMsg);
        if (taskId.equals(uploadTask.getTaskId())) {
            uploadTask.taskSuccess(errMsg);
            notifyUploadStatus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers lifecycle calls that arrive after the bound view field has been
        // cleared.
        if (abvAudioTweet != null) {
            abvAudioTweet.stopAudio();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (abvAudioTweet != null) {
            abvAudioTweet.pauseAudio();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (abvAudioTweet != null) {
            abvAudioTweet.stopPlay();
        }
    }

    @OnClick(R.id.iv_audio_tweet)
    public void onViewClicked() {
        if (clearListener != null) {
            clearListener.onClear();
        } else {
            Logger.wtf("AudioUploadPreviewFragment->onViewClicked", "clearListener is null");
        }
    }

}
