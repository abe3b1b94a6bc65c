/*
 * Runs the screen for writing and publishing a tweet: text, an optional topic, and one attached
 * audio clip, image set or video. The media buttons request permissions and open a picker or the
 * audio recorder, and the result comes back through the media-select listener or a
 * TweetAudioEvent, which sets tweetType and swaps a matching upload preview fragment into the
 * container. On commit, the preview's upload status decides what happens next: publish now, wait
 * for upload callbacks guarded by a 30-second timer, or offer a retry. The presenter reports
 * success through onTweetPublished, which closes the activity.
 */
package com.almefen.dating.page.tweet;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.quararen.ut.ThreadUtils;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.OnMediaUploadListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.TweetAudioEvent;
import com.almefen.dating.dialog.TweetTopicDialog;
import com.almefen.dating.dialog.base.BaseMessageDialog;
import com.almefen.dating.enumeration.ETweetType;
import com.almefen.dating.page.preview.AudioUploadPreviewFragment;
import com.almefen.dating.page.preview.BaseUploadPreviewFragment;
import com.almefen.dating.page.preview.PhotosUploadPreviewFragment;
import com.almefen.dating.page.preview.VideoUploadPreviewFragment;
import com.almefen.dating.tweet.interaction.IntentionPresenter;
import com.almefen.dating.tweet.interaction.IntentionView;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.widget.component.view.BreadCrumb;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TweetPublishFragment extends BaseFragment<IntentionPresenter> implements IntentionView {

    @BindView(R.id.bc_publish)
    BreadCrumb bcPublish;

    @BindView(R.id.et_publish_content)
    EditText etPublishContent;

    @BindView(R.id.group_publish_type)
    Group groupPublishType;

    @BindView(R.id.iv_publish_topic_delete)
    ImageView ivPublishTopicDelete;

    @BindView(R.id.ll_publish_container)
    LinearLayout llPublishContainer;

    @BindView(R.id.tv_publish_commit)
    TextView tvPublishCommit;

    @BindView(R.id.tv_publish_topic)
    TextView tvPublishTopic;

    @BindView(R.id.tv_publish_words_limited)
    TextView tvPublishWordsLimited;

    @BindView(R.id.view_publish_topic_bg)
    View viewPublishTopicBg;


    /**
     * Set only by a TweetAudioEvent with a non-empty path and a positive length, and reset to null
     * and 0 when the preview is cleared; audioLength is also sent with the audio tweet.
     */
    private String audioPath;
    private int audioLength;

    /**
     * Zero means no topic is selected; the topic delete button resets it to 0 and leaves the topic
     * name as it was.
     */
    private int topicId;

    private String topic;

    /**
     * Holds the timer for at most one pending upload timeout; cancelTimers and startUploadTimeout
     * replace it or null it out.
     */
    private Timer pollTimer;

    /**
     * 超时
     */
    private TimerTask timeoutTask;


    /**
     * Kind of media attached. UNKNOWN_TWEET means no preview is showing. It decides which preview
     * fragment is built, where activity results go, which presenter call submitTweet makes, and
     * whether back asks for confirmation.
     */
    private ETweetType tweetType = ETweetType.UNKNOWN_TWEET;

    /**
     * 多媒体预览Fragment
     */
    private BaseUploadPreviewFragment previewFragment;

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_tweet_publish;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        // Any earlier registration is removed first, so register below does not throw when init
        // runs again on the same instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        bindPresenter(new TweetPublishPresenter(this));
        // The watcher drives the character counter and the commit button's enabled look.
        etPublishContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length, for example 12 after twelve characters are
                // typed.
                tvPublishWordsLimited.setText(String.valueOf(editable.toString().length()));
                if (!NullCheckUtils.isNullOrEmpty(editable.toString())) {
                    // The button's current text colour serves as its state flag, so the button is
                    // restyled only on a transition: the first character typed into an empty field
                    // enables it, and clearing the field disables it again.
                    if (tvPublishCommit.getCurrentTextColor() == getColor(R.color.colorTextGradientBtnDisable)) {
                        tvPublishCommit.setClickable(true);
                        tvPublishCommit.setBackground(getDrawable(R.drawable.bg_common_gradient_btn_normal));
                        tvPublishCommit.setTextColor(getColor(R.color.colorTextGradientBtnNormal));
                    }
                } else {
                    if (tvPublishCommit.getCurrentTextColor() == getColor(R.color.colorTextGradientBtnNormal)) {
                        tvPublishCommit.setClickable(false);
                        tvPublishCommit.setBackground(getDrawable(R.drawable.bg_stroke_color_negative_radius));
                        tvPublishCommit.setTextColor(getColor(R.color.colorTextGradientBtnDisable));
                    }
                }
            }
        });
        setOnMediaSelectListener(new OnMediaSelectListener() {
            @Override
            public void onSelect(List<LocalMedia> selectList) {
                // Only the first selected item's MIME type sets the tweet type; any type other
                // than video or image leaves the screen unchanged.
                if (NullCheckUtils.isNullOrEmpty(selectList)) {
                    return;
                }
                LocalMedia media = selectList.get(0);
                switch (TextFormatUtil.getMediaType(media.getMimeType())) {
                    case VIDEO:
                        tweetType = ETweetType.VIDEO_TWEET;
                        break;
                    case IMAGE:
                        tweetType = ETweetType.IMAGES_TWEET;
                        break;
                    default:
                        return;
                }
                showPreviewFragment();
            }
        });
    }

    @OnClick({R.id.iv_publish_topic_delete, R.id.tv_publish_topic, R.id.iv_publish_photos,
        R.id.iv_publish_audio, R.id.iv_publish_video, R.id.tv_publish_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_publish_topic:
                // A chosen topic replaces the "add topic" chip with an accent-coloured "#name"
                // label, shows the delete icon and stops the label from being clickable, so
                // another topic can be picked only after deleting this one.
                TweetTopicDialog tweetTopicDialog = new TweetTopicDialog(activity, new TweetTopicDialog.OnTopicSelectListener() {
                    @Override
                    public void onTopicSelected(String topicName, int topicId) {
                        viewPublishTopicBg.setVisibility(View.VISIBLE);
                        ivPublishTopicDelete.setVisibility(View.VISIBLE);
                        tvPublishTopic.setBackground(null);
                        tvPublishTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        tvPublishTopic.setTextColor(getColor(R.color.colorTextAccent));
                        tvPublishTopic.setText("#" + topicName);
                        tvPublishTopic.setClickable(false);
                        int padding7 = (int) getDim(R.dimen.dp_7);
                        int padding10 = (int) getDim(R.dimen.dp_10);
                        // The right padding is 0 while a topic is shown and goes back to 10 when
                        // it is deleted.
                        tvPublishTopic.setPadding(padding10, padding7, 0, padding7);
                        TweetPublishFragment.this.topic = topicName;
                        TweetPublishFragment.this.topicId = topicId;
                    }
                });
                tweetTopicDialog.showPopupWindow();
                break;
            case R.id.iv_publish_topic_delete:
                // Restores the empty "add topic" chip. Only topicId is cleared, and since a 0 id
                // is what gets published, the old topic name has no effect.
                topicId = 0;
                tvPublishTopic.setTextColor(getColor(R.color.colorTextSecondary));
                tvPublishTopic.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(R.mipmap.ic_tweet_topic),
                    null, null, null);
                tvPublishTopic.setBackground(getDrawable(R.drawable.bg_color_background_secondary_radius));
                tvPublishTopic.setText("添加话题");
                viewPublishTopicBg.setVisibility(View.GONE);
                ivPublishTopicDelete.setVisibility(View.GONE);
                tvPublishTopic.setClickable(true);
                int padding7 = (int) getDim(R.dimen.dp_7);
                int padding10 = (int) getDim(R.dimen.dp_10);
                tvPublishTopic.setPadding(padding10, padding7, padding10, padding7);
                break;
            case R.id.iv_publish_video:
                checkPermissionAndOpen(ETweetType.VIDEO_TWEET);
                break;
            case R.id.iv_publish_photos:
                checkPermissionAndOpen(ETweetType.IMAGES_TWEET);
                break;
            case R.id.iv_publish_audio:
                checkPermissionAndOpen(ETweetType.AUDIO_TWEET);
                break;
            case R.id.tv_publish_commit:
                commitTweet();
                break;
            default:
                break;
        }
    }

    /**
     * Requests the permissions the media type needs (audio needs recording plus storage, images
     * and video need storage only) and, once granted, opens the recorder or picker. tweetType is
     * not set here; it is set later by onSelect or onEvent.
     */
    private void checkPermissionAndOpen(ETweetType type) {
        PermissionManager.PermissionCallback permissionCallback = new PermissionManager.PermissionCallback() {

            @Override
            public void onAlert() {

            }

            @Override
            public void onCanceled() {
                // Cancel and deny both end in the same type-specific toast.
                showPermissionDenied(type);
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }

            @Override
            public void onDenied() {
                showPermissionDenied(type);
            }

            @Override
            public void onPermit() {
                switch (type) {
                    case AUDIO_TWEET:
                        // The recording result comes back through a TweetAudioEvent to onEvent,
                        // not through onActivityResult.
                        Jumper.openTweetAudioRecordActivity(activity);
                        break;
                    case IMAGE_TWEET:
                    case IMAGES_TWEET:
                        selectPhotos(null);
                        break;
                    case VIDEO_TWEET:
                        selectVideo(null);
                        break;
                    default:
                        break;
                }
            }
        };
        switch (type) {
            case AUDIO_TWEET:
                PermissionManager.getInstance().requestRecordAudioAndStoragePermission(activity, permissionCallback);
                break;
            case IMAGE_TWEET:
            case VIDEO_TWEET:
            case IMAGES_TWEET:
                PermissionManager.getInstance().requestStoragePermission(activity, permissionCallback);
                break;
            default:
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are passed to the active image or video preview so it can handle its own picker
        // requests. Audio results are ignored, and with no type chosen the result is only logged
        // here, apart from whatever the superclass does.
        switch (tweetType) {
            case AUDIO_TWEET:
                return;
            case IMAGE_TWEET:
            case IMAGES_TWEET:
            case VIDEO_TWEET:
                if (previewFragment == null) {
                    Logger.wtf("mediaUploadPreviewFragment is null");
                    return;
                }
                previewFragment.onActivityResult(requestCode, resultCode, data);
                break;
            default:
                Logger.wtf("'tweetTypeCode' is unexpected.it = " + tweetType);
                break;
        }
    }

    private void showPageError() {
        toast("页面异常");
        activity.finish();
    }

    /**
     * 根据发布类型显示预览Fragment
     */
    private void showPreviewFragment() {
        // commitNowAllowingStateLoss runs each replace at once, even after state has been saved,
        // so the new preview is in the container before the clear listener and visibility changes
        // below.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (tweetType) {
            case AUDIO_TWEET:
                previewFragment = AudioUploadPreviewFragment.newInstance(audioPath, audioLength);
                transaction.replace(llPublishContainer.getId(), previewFragment).commitNowAllowingStateLoss();
                break;
            case IMAGE_TWEET:
            case IMAGES_TWEET:
                previewFragment = new PhotosUploadPreviewFragment();
                transaction.replace(llPublishContainer.getId(), previewFragment).commitNowAllowingStateLoss();
                break;
            case VIDEO_TWEET:
                previewFragment = new VideoUploadPreviewFragment();
                transaction.replace(llPublishContainer.getId(), previewFragment).commitNowAllowingStateLoss();
                break;
            default:
                showPageError();
                break;
        }
        // Clearing the preview brings the media-type buttons back and resets the type and audio
        // fields, which returns the screen to its text-only state.
        previewFragment.setClearListener(new BaseUploadPreviewFragment.ClearListener() {
            @Override
            public void onClear() {
                llPublishContainer.setVisibility(View.GONE);
                groupPublishType.setVisibility(View.VISIBLE);
                tweetType = ETweetType.UNKNOWN_TWEET;
                audioPath = null;
                audioLength = 0;
            }
        });
        llPublishContainer.setVisibility(View.VISIBLE);
        groupPublishType.setVisibility(View.GONE);
    }

    private void commitTweet() {
        // Order of checks: text is required first, then an attached preview, because a visible
        // type group means no media is attached. Both failures dismiss the loading shown here.
        showLoading("发布中...");
        if (NullCheckUtils.isNullOrEmpty(etPublishContent.getText().toString())) {
            dismissLoading();
            toast("请填写动态内容");
            return;
        }
        if (previewFragment == null || groupPublishType.getVisibility() == View.VISIBLE) {
            dismissLoading();
            toast("发布动态不能只有文字哦");
            return;
        }
        showLoading("上传中...");
        // In the UPLOADING case the loading stays up and only a listener is attached; the timeout
        // starts when the preview reports onUploading.
        switch (previewFragment.getUploadStatus()) {
            case SUCCESS:
                //上传成功
                submitTweet();
                break;
            case UPLOADING:
                //上传中
                listenUploadProgress();
                break;
            case FAILED:
                //上传失败
                showUploadRetryDialog();
                dismissLoading();
                break;
            default:
                Logger.wtf("上传出现异常或未上传文件");
                dismissLoading();
                toast("请上传待发布的多媒体文件");
                break;
        }
    }

    /**
     * 上传结束，提交动态
     */
    private void submitTweet() {
        // Cancelling first keeps a pending timeout from calling submitTweet a second time once
        // this call has started publishing.
        cancelTimers();
        String content = etPublishContent.getText().toString();
        switch (tweetType) {
            case AUDIO_TWEET:
                // Each branch checks that the preview matches tweetType before reading its upload
                // keys, and passes them to the presenter together with the text and topicId.
                if (previewFragment instanceof AudioUploadPreviewFragment) {
                    mPresenter.publishAudioTweet(((AudioUploadPreviewFragment) previewFragment).getUploadKey(), audioLength, content, topicId);
                } else {
                    dismissLoading();
                    toast("fragment不合法");
                    Logger.wtf("Fragment不合法");
                }
                break;
            case VIDEO_TWEET:
                if (previewFragment instanceof VideoUploadPreviewFragment) {
                    mPresenter.publishVideoTweet(((VideoUploadPreviewFragment) previewFragment).getVideoKey(), ((VideoUploadPreviewFragment) previewFragment).getImageKey(), content, topicId);
                } else {
                    dismissLoading();
                    toast("fragment不合法");
                    Logger.wtf("Fragment不合法");
                }
                break;
            case IMAGE_TWEET:
            case IMAGES_TWEET:
                if (previewFragment instanceof PhotosUploadPreviewFragment) {
                    mPresenter.publishImageTweet(((PhotosUploadPreviewFragment) previewFragment).getKeyList(), content, topicId);
                } else {
                    dismissLoading();
                    toast("fragment不合法");
                    Logger.wtf("Fragment不合法");
                }
                break;
            default:
                toast("动态类型异常");
                dismissLoading();
                return;
        }
    }

    private void cancelTimers() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
            timeoutTask = null;
        }
    }

    /**
     * 监听上传进度
     */
    private void listenUploadProgress() {
        // This listener replaces any earlier one on the preview; success publishes, progress
        // restarts the 30-second timeout, and failure offers a retry.
        previewFragment.setUploadListener(new OnMediaUploadListener() {
            @Override
            public void onUploadSuccess() {
                submitTweet();
            }

            @Override
            public void onUploading() {
                startUploadTimeout();
            }

            @Override
            public void onUploadFailed() {
                showUploadRetryDialog();
            }
        });
    }

    private void showUploadRetryDialog() {
        // Posted to the main thread so it is safe to call from any thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new BaseMessageDialog(activity, "提示", "文件上传失败，是否重试？",
                    "重试", "放弃", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A retry re-uploads the failed files and starts a new timeout, so a
                        // stalled retry ends in the timeout toast.
                        previewFragment.retryFailedUploads();
                        startUploadTimeout();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Giving up cancels any pending timeout before the preview closes the
                        // host.
                        cancelTimers();
                        previewFragment.finishHost();
                    }
                }).showPopupWindow();
            }
        });
    }

    /**
     * Cancels any previous timer and task first, so only one timeout is pending. The task runs
     * once on the Timer thread and posts to the main thread, which acts on whatever upload
     * status it finds then.
     */
    private void startUploadTimeout() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        pollTimer = new Timer();
        timeoutTask = new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                switch (previewFragment.getUploadStatus()) {
                    case UPLOADING:
                        // Removing the listener means a late success after the timeout no longer
                        // publishes on its own; the user has to commit again.
                        previewFragment.setUploadListener(null);
                        dismissLoading();
                        toast("上传超时");
                        break;
                    case FAILED:
                        showUploadRetryDialog();
                        break;
                    case SUCCESS:
                        submitTweet();
                        break;
                    default:
                        Logger.wtf("上传状态异常");
                        dismissLoading();
                        toast("上传异常");
                        break;
                }
                }
                });
            }
        };
        // Fires once, 30 * 1000 = 30000 ms after the latest start or restart.
        pollTimer.schedule(timeoutTask, 30 * 1000);
    }

    private void showPermissionDenied(ETweetType type) {
        switch (type) {
            case AUDIO_TWEET:
                toast("授权失败，无法录音");
                break;
            case VIDEO_TWEET:
                toast("授权失败，无法读取视频");
                break;
            case IMAGE_TWEET:
            case IMAGES_TWEET:
                toast("授权失败，无法读取相册");
                break;
            default:
        }
    }

    @Override
    public void onTweetPublished() {
        dismissLoading();
        toast("发布成功");
        activity.finish();
    }

    @Override
    public boolean onBackPressed() {
        // Leaves without asking only when no media is attached and the text is empty; otherwise it
        // asks for confirmation, and returning true consumes the back press whichever button is
        // chosen.
        if (tweetType.equals(ETweetType.UNKNOWN_TWEET) && NullCheckUtils.isNullOrEmpty(etPublishContent.getText().toString())) {
            return super.onBackPressed();
        }
        new BaseMessageDialog(activity, null, "退出将不保存已编辑的内容",
            "退出", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        }, null).showPopupWindow();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are cancelled here too, so a pending timeout does not post work to a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        cancelTimers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TweetAudioEvent event) {
        // Events with an empty path, or with a length of 0 or less, are ignored, so the current
        // type and preview stay as they are.
        if (NullCheckUtils.isNullOrEmpty(event.getAudioPath())) {
            return;
        }
        if (event.getAudioLength() > 0) {
            audioPath = event.getAudioPath();
            audioLength = event.getAudioLength();
            tweetType = ETweetType.AUDIO_TWEET;
            showPreviewFragment();
        }
    }
}
