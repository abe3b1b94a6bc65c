/*
 * Shows a clickable voice-message bubble made of a play icon, a wave image and a duration label
 * inside a styled root layout. The root is sized by an EAudioBubbleTemplate read from XML and
 * colored by the user's gender. The constructors inflate the layout, bind the four child views and
 * resolve the template code, then apply the template, which ends by applying the gender styling;
 * setUserGender reapplies only the gender part. setAudio stores a URL and shows a formatted
 * length, while setTextWithClick turns the bubble into a text label. A click goes first to the
 * intercept listener, then to AudioBubblePlayHelper when a URL is set, then to the text listener,
 * and detaching from the window releases the helper.
 */
package com.almefen.dating.widget.component.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.EAudioBubbleTemplate;
import com.almefen.dating.util.TimeFormatUtil;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;

public class AudioBubbleView extends ConstraintLayout {

    @BindView(R.id.iv_audio_play)
    ImageView ivAudioPlay;

    @BindView(R.id.iv_audio_wave)
    ImageView ivAudioWave;

    @BindView(R.id.tv_audio_length)
    TextView tvAudioLength;

    @BindView(R.id.cl_audio_root)
    ConstraintLayout clAudioRoot;


    /**
     * Null or empty until setAudio stores a URL; while it is empty, clicks go to the bubble
     * listener instead of starting playback.
     */
    private String audioUrl;

    /**
     * Defaults to female, so a bubble whose gender is never set uses the female drawables and
     * colors.
     */
    private EUserGender userGender = EUserGender.SEX_FEMALE;

    /**
     * Set by setTextWithClick and called only when no intercept listener is set and audioUrl is
     * empty.
     */
    private OnClickListener bubbleClickListener;
    /**
     * When non-null it receives every click, and neither playback nor the bubble listener runs.
     */
    private OnClickListener interceptClickListener;

    /**
     * Stays null unless the XML code matches a template's code; applyTemplate then logs and skips
     * all styling, gender styling included.
     */
    private EAudioBubbleTemplate template = null;

    public AudioBubbleView(Context context) {
        super(context);
        init(null);
    }

    public AudioBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public AudioBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 从资源dimens.xml里获取dimen对应的像素值
     *
     * @param id R.dimen.***
     */
    private float getDimenFromRes(@DimenRes int id) {
        return getContext().getResources().getDimension(id);
    }

    /**
     * 应用模板样式
     */
    private void applyTemplate() {
        if (template == null) {
            Logger.wtf("AudioBubbleView->loadTemplate", "template is null");
            return;
        }

        // The root's existing params are reused so their other fields survive; a new wrap-content
        // pair is built only when none are attached yet.
        ViewGroup.LayoutParams lp = clAudioRoot.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A height resource of 0 means the template keeps the layout's own height.
        if (template.getHeightRes() != 0) {
            // getDimension returns a float pixel value and the int cast truncates it, so 24.6px
            // becomes a height of 24.
            lp.height = (int) getDimenFromRes(template.getHeightRes());
        }
        //根布局高度
        clAudioRoot.setLayoutParams(lp);

        //时长字号
        tvAudioLength.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimenFromRes(template.getTxtSize()));

        //微调音频波纹大小/间距
        if (!NullCheckUtils.isNullOrEmpty(template.getWaveDimensionRatio())) {
            // Constraints change only when the template supplies a wave ratio, and the set is
            // cloned from the current root so constraints not touched here survive applyTo.
            final ConstraintSet set = new ConstraintSet();
            set.clone(clAudioRoot);
            set.setDimensionRatio(ivAudioWave.getId(), template.getWaveDimensionRatio());
            set.constrainPercentHeight(ivAudioWave.getId(), template.getWaveHeightPercent());
            // The four gaps chain the row from parent start to play icon, wave, duration text and
            // parent end, each margin read from a template dimension.
            set.connect(ivAudioPlay.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, (int) getDimenFromRes(template.getGap1Res()));
            set.connect(ivAudioWave.getId(), ConstraintSet.START, ivAudioPlay.getId(), ConstraintSet.END, (int) getDimenFromRes(template.getGap2Res()));
            set.connect(tvAudioLength.getId(), ConstraintSet.START, ivAudioWave.getId(), ConstraintSet.END, (int) getDimenFromRes(template.getGap3Res()));
            set.connect(tvAudioLength.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, (int) getDimenFromRes(template.getGap4Res()));
            set.applyTo(clAudioRoot);
        }

        // Gender styling runs last because it also picks the wave image from the template's
        // animation resources.
        applyGender();
    }

    /**
     * 应用性别样式
     */
    private void applyGender() {
        // Any value other than SEX_MALE, null included, gets the female styling.
        final boolean isMale = EUserGender.SEX_MALE.equals(userGender);

        //背景
        clAudioRoot.setBackground(ContextCompat.getDrawable(getContext(),
                isMale ? R.drawable.bg_tweet_wave_male : R.drawable.bg_tweet_wave_female));

        //播放按钮
        ivAudioPlay.setImageResource(isMale ? R.drawable.ic_tweet_voice_play_male : R.drawable.ic_tweet_voice_play_female);

        //音频波纹图片
        if (template != null) {
            ivAudioWave.setImageResource(isMale ? template.getMaleAnimRes() : template.getFemaleAnimRes());
        }

        //时长文字颜色
        tvAudioLength.setTextColor(ContextCompat.getColor(getContext(), isMale ? R.color.colorMaleSecondary : R.color.colorFemalePrimary));

    }

    /**
     * The child views must be bound before applyTemplate, which reads and styles them.
     */
    private void init(@Nullable AttributeSet attrs) {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.view_audio_bubble, this));
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.almefen.dating.R.styleable.AudioBubbleView);
            int count = ta.getIndexCount();
            for (int i = 0; i < count; i++) {
                int attr = ta.getIndex(i);
                //第一个自定义属性：模板编号
                if (attr == 0) {
                    // Defaults to -1 when unread; the loop keeps the first template whose code
                    // matches and leaves template null when none does.
                    int code = ta.getInt(attr, -1);
                    //将code转换成真实模板
                    for (EAudioBubbleTemplate t : EAudioBubbleTemplate.values()) {
                        if (t.getTempCode() == code) {
                            template = t;
                            break;
                        }
                    }
                } else {
                    Logger.wtf("AudioBubbleView->init", "'itemId' is unexpected.");
                }
            }
            ta.recycle();
        }
        applyTemplate();
    }

    /**
     * Calls release on the helper returned by getInstance, the same accessor onViewClicked uses to
     * start playback.
     */
    public void stopAudio() {
        AudioBubblePlayHelper.getInstance().release();
    }

    public void pauseAudio() {
        AudioBubblePlayHelper.getInstance().pause();
    }

    public void stopPlay(){
        AudioBubblePlayHelper.getInstance().stopPlay();
    }

    /**
     * Only a non-empty URL updates the view: it clears padding left by setTextWithClick, shows the
     * wave again and formats the length, which is raised to 1 when zero or negative. An empty URL
     * leaves the previous text and wave visibility untouched.
     */
    public void setAudio(String url, int length) {
        this.audioUrl = url;
        if (!NullCheckUtils.isNullOrEmpty(audioUrl)) {
            tvAudioLength.setPadding(0, 0, 0, 0);
            ivAudioWave.setVisibility(VISIBLE);
            if (length <= 0) {
                length = 1;
            }
            tvAudioLength.setText(TimeFormatUtil.formatMinuteSecondMark(length));
        }
    }

    /**
     * Hides the wave and adds end padding for the text. audioUrl is not cleared, so a URL set
     * earlier still makes clicks play audio instead of calling this listener.
     */
    public void setTextWithClick(String message, OnClickListener onClickListener) {
        this.bubbleClickListener = onClickListener;
        ivAudioWave.setVisibility(GONE);
        tvAudioLength.setText(message);
        tvAudioLength.setPadding(0, 0, (int) getContext().getResources().getDimension(R.dimen.dp_8), 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach keeps playback from continuing after the bubble leaves the window.
        stopAudio();
    }

    /**
     * Bound to all four child views, so a tap anywhere in the bubble takes the same path.
     */
    @OnClick({R.id.iv_audio_play, R.id.iv_audio_wave, R.id.tv_audio_length, R.id.cl_audio_root})
    public void onViewClicked(View v) {
        if (interceptClickListener != null) {
            interceptClickListener.onClick(v);
            return;
        }

        if (!NullCheckUtils.isNullOrEmpty(audioUrl)) {
            boolean isMale = EUserGender.SEX_MALE.equals(userGender);
            // The drawable array passes the pause icon first and the play icon second, both
            // matching the current gender.
            AudioBubblePlayHelper.getInstance().play(getContext(), audioUrl, ivAudioWave, ivAudioPlay,
                    new int[]{isMale ? R.drawable.ic_tweet_voice_pause_male : R.drawable.ic_tweet_voice_pause_female,
                            isMale ? R.drawable.ic_tweet_voice_play_male : R.drawable.ic_tweet_voice_play_female});
        } else if (bubbleClickListener != null) {
            bubbleClickListener.onClick(v);
        }
    }


    /**
     * 拦截视图的点击行为，接管点击事件
     */
    public void setInterceptClickListener(OnClickListener l) {
        // Passing null restores the normal play or text-click behavior.
        this.interceptClickListener = l;
    }

    public void setUserGender(EUserGender userGender) {
        // Restyles at once, unlike the template, which is only applied at construction.
        this.userGender = userGender;
        applyGender();
    }

    /**
     * false maps to SEX_MALE. Without a template the wave image is left as it is.
     */
    public void setUserGender(boolean isFemale) {
        this.userGender = isFemale ? EUserGender.SEX_FEMALE : EUserGender.SEX_MALE;
        applyGender();
    }

}
