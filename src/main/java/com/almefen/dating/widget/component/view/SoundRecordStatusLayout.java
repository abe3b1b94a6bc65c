/*
 * Shows a status overlay while a voice message is recorded. It has a recording look with a running
 * animation, a cancel look for when releasing the finger would cancel, and a short message when a
 * recording is too short or failed, and it hides itself afterwards. Every public method defers its
 * work with post or postDelayed, so the changes run on the view's message queue in call order. The
 * two pending hides are kept in fields so that showRecordingState can cancel them. A recording
 * that starts within 500 ms of hideWithDelay, or within 1000 ms of showResultStatus, therefore
 * stays visible.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.enumeration.im.ESoundRecordStatus;
import com.almefen.dating.widget.component.AudioPlayer;

public class SoundRecordStatusLayout extends RelativeLayout {
    @BindView(R.id.cl_recording_root)
    ConstraintLayout clRecordingRoot;
    @BindView(R.id.iv_recording_icon)
    ImageView ivRecordingIcon;
    @BindView(R.id.tv_recording_tips)
    TextView  tvRecordingTips;

    /**
     * Each animation is loaded once in initView and reused for every recording, which is why
     * showRecordingState checks isRunning before starting it.
     */
    private AnimationDrawable maleAnimation;
    private AnimationDrawable whiteAnimation;
    /** The hides still pending from the last stop and result; a new recording cancels them. */
    private Runnable stopHide, resultHide;

    public SoundRecordStatusLayout(Context context) {
        super(context);
        initView();
    }

    public SoundRecordStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SoundRecordStatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates the layout into this view itself, so the binding on the next line finds the
        // three bound views among its children.
        View inflate = inflate(getContext(), R.layout.im_sound_recording_layout, this);
        ButterKnife.bind(this, inflate);
        // These casts throw ClassCastException if the drawables are not animation lists.
        maleAnimation = (AnimationDrawable) getContext().getDrawable(R.drawable.anim_voice_male);
        whiteAnimation = (AnimationDrawable) getContext().getDrawable(R.drawable.anim_voice_white);
    }

    public void showCancelState() {
        post(new Runnable() {
            @Override
            public void run() {
                clRecordingRoot.setBackground(getContext().getDrawable(R.drawable.bg_im_audio_record_cancel));
                // If showRecordingState ran earlier, the white animation is already running, so
                // the icon keeps moving after the swap.
                ivRecordingIcon.setImageDrawable(whiteAnimation);
                tvRecordingTips.setText("松开手指，取消发送");
            }
        });

    }

    public void showRecordingState() {
        post(new Runnable() {
            @Override
            public void run() {
                AudioPlayer.getInstance().stop();
                // Cancels hides still pending from the previous stop or result; without this they
                // would set the view to GONE partway through the new recording.
                removeCallbacks(stopHide);
                removeCallbacks(resultHide);
                // Needed because an earlier hide may already have set the view to GONE.
                setVisibility(VISIBLE);
                clRecordingRoot.setBackground(getContext().getDrawable(R.drawable.bg_im_audio_record_recording));
                ivRecordingIcon.setImageDrawable(maleAnimation);
                if (!maleAnimation.isRunning()) {
                    maleAnimation.start();
                }
                // The white animation is started here too, while not yet shown, so showCancelState
                // can swap it in already running.
                if (!whiteAnimation.isRunning()) {
                    whiteAnimation.start();
                }
                tvRecordingTips.setText("手指上滑，取消发送");
            }
        });
    }

    public void showResultStatus(ESoundRecordStatus soundRecordStatus) {
        post(new Runnable() {
            @Override
            public void run() {
                // Both animations stop before the static icon replaces them.
                maleAnimation.stop();
                whiteAnimation.stop();
                ivRecordingIcon.setImageResource(R.drawable.ic_volume_dialog_length_short);
                // A null status throws NullPointerException here, on the view's queue rather than
                // in the caller; a status other than these two leaves the previous tip text in
                // place.
                if (soundRecordStatus.equals(ESoundRecordStatus.RECORD_TOO_SHORT)) {
                    tvRecordingTips.setText("说话时间太短");
                } else if (soundRecordStatus.equals(ESoundRecordStatus.RECORD_FAILED)) {
                    tvRecordingTips.setText("录音失败");
                }
            }
        });
        // Hides one second after the call, unless a new recording starts first.
        postDelayed(resultHide = new Runnable() {
            @Override
            public void run() {
                setVisibility(GONE);
            }
        }, 1000);

    }

    /**
     * Hides 500 ms after the call and stops the animation shown while recording, unless a new
     * recording starts first.
     */
    public void hideWithDelay() {
        // Only the latest hide is kept in stopHide, so if this is called twice before the first
        // hide runs, showRecordingState can cancel only the later one.
        postDelayed(stopHide = new Runnable() {
            @Override
            public void run() {
                if (maleAnimation != null) {
                    maleAnimation.stop();
                }
                setVisibility(GONE);
            }
        }, 500);
    }
}
