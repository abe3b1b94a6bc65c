/*
 * Records a voice clip for a new tweet and lets the user attach text to it. The AudioRecordView
 * asks this fragment to request microphone and storage permission, reports the finished
 * recording's path and duration back, and calls onFinish when the user confirms. onFinish posts a
 * TweetAudioEvent and closes the activity. Text is added on a separate screen that returns it as a
 * TweetAudioTextEvent. Because onEvent handles that event, the fragment must be registered on the
 * event bus before the text screen posts.
 */
package com.almefen.dating.page.tweet;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.BaseFragment;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.event.TweetAudioEvent;
import com.almefen.dating.bean.event.TweetAudioTextEvent;
import com.almefen.dating.util.helper.PermissionManager;
import com.almefen.dating.widget.component.view.AudioRecordView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TweetAudioRecordFragment extends BaseFragment {
    @BindView(R.id.group_audio_record_add)
    Group groupAudioRecordAdd;
    @BindView(R.id.tv_audio_record_text)
    TextView tvAudioRecordText;
    @BindView(R.id.group_audio_record_text)
    Group groupAudioRecordText;
    @BindView(R.id.arv_audio_record)
    AudioRecordView arvAudioRecord;

    /**
     * audioPath and audioDuration stay unset until onRecordFinished stores them, and onFinish
     * checks both before posting.
     */
    private String audioPath;
    private int audioDuration;

    @Override
    protected void init(View contentView) {
        super.init(contentView);
        // Re-register so the fragment is subscribed exactly once
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        arvAudioRecord.setOnRecordEventListener(new AudioRecordView.RecordEventListener() {
            @Override
            public void requestPermission(Callback<Boolean> res) {
                PermissionManager.getInstance().requestRecordAudioAndStoragePermission(activity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onPermit() {
                        res.onSuccess(Boolean.TRUE);
                    }

                    @Override
                    public void onCanceled() {
                        res.onSuccess(Boolean.FALSE);
                    }

                    @Override
                    public void onDenied() {
                        res.onSuccess(Boolean.FALSE);
                    }

                    @Override
                    public void onError(String msg) {
                        res.onFail(-1, new Throwable(msg));
                    }

                    @Override
                    public void onAlert() {

                    }
                });
            }

            @Override
            public void onFinish() {
                // Both conditions must hold. A stored path with a duration of 0 still shows the
                // error toast and keeps the screen open.
                if (!NullCheckUtils.isNullOrEmpty(audioPath) && audioDuration > 0) {
                    EventBus.getDefault().post(new TweetAudioEvent(audioPath, audioDuration));
                    activity.finish();
                } else {
                    toast("录音文件异常");
                }
            }

            @Override
            public void onRecordFinished(String audioPath, int duration) {
                // The qualified name is needed because the parameter audioPath hides the field.
                TweetAudioRecordFragment.this.audioPath = audioPath;
                audioDuration = duration;
            }
        });
        // Lets text longer than the view's height scroll inside the TextView.
        tvAudioRecordText.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.fragment_tweet_audio_record;
    }

    /**
     * Runs on the main thread because it changes view visibility and text. It replaces the add
     * group with the text group showing the returned text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TweetAudioTextEvent event) {
        groupAudioRecordText.setVisibility(View.VISIBLE);
        groupAudioRecordAdd.setVisibility(View.GONE);
        tvAudioRecordText.setText(event.getAddContent());
    }

    @OnClick({R.id.tv_audio_record_add, R.id.tv_audio_record_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Add opens the text screen with no starting text; edit passes the current text so the
            // user can revise it.
            case R.id.tv_audio_record_add:
                Jumper.openTweetAudioRecordText(activity, null);
                break;
            case R.id.tv_audio_record_edit:
                Jumper.openTweetAudioRecordText(activity, tvAudioRecordText.getText().toString());
                break;
            default:
                break;
        }
    }

}
