/*
 * Renders a voice message inside a chat bubble and plays it on tap. loadMsgContent lays out the
 * duration text and wave icon by sender and by the base class's isRoomTheme flag. It then installs
 * a click handler that either stops any playback in progress or plays the local recording, a
 * cached copy or a freshly downloaded file. playAudio swaps in an animated wave, marks the message
 * read and hands the file to the shared AudioPlayer. The player's completion callback restores the
 * still wave image on the view's thread.
 */
package com.almefen.dating.page.viewholder.im;

import android.graphics.drawable.AnimationDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.interfaces.im.MediaReadyListener;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.im.BaseMsgViewHolder;
import com.almefen.dating.bean.im.MsgAudioBean;
import com.almefen.dating.bean.im.MsgBean;
import com.almefen.dating.dialog.MsgActionDialog;
import com.almefen.dating.util.gift.PathUtils;
import com.almefen.dating.util.im.MsgUtils;
import com.almefen.dating.util.image.FileUtils;
import com.almefen.dating.util.image.Toaster;
import com.almefen.dating.widget.component.AudioPlayer;

import java.io.File;

public class AudioMsgViewHolder extends BaseMsgViewHolder {

    private LinearLayout audioLayout;
    private TextView audioNickView;

    private TextView lengthText;
    private ImageView waveImage;

    /**
     * A thirty-dp gap between the duration text and the wave, on the side facing the wave: right
     * padding for sent messages, left padding for received ones.
     */
    private final int bubblePadding = (int) getDimension(R.dimen.dp_30);


    public AudioMsgViewHolder(@NonNull ViewGroup parent, MsgActionDialog.MsgActionClickListener listener) {
        super(parent);
        setOnMsgActionClickListener(listener);
    }

    @Override
    protected void initView(View itemView) {
        lengthText = itemView.findViewById(R.id.tv_msg_content_audio_length);
        waveImage = itemView.findViewById(R.id.iv_msg_content_audio_wave);
        audioLayout = itemView.findViewById(R.id.ll_msg_content_audio);
    }


    /**
     * Shared failure path for downloads: logs the code and message and shows a short toast.
     */
    private void onAudioError(int code, String err) {
        Logger.wtf("语音文件获取失败 code = " + code + " err = " + err);
        Toaster.showShortToast("语音获取失败");
    }

    /**
     * Fetches the sound file for the bound message through MsgUtils and plays it once onReady
     * delivers the file; progress callbacks are ignored.
     */
    private void downloadAudio() {
        MsgUtils.downloadSoundFile(getData(), new MediaReadyListener() {
            @Override
            public void onError(int code, String msg) {
                onAudioError(code, msg);
            }

            @Override
            public void onReady(File file) {
                playAudio(file);
            }

            @Override
            public void onProgress(long p0, long p1) {

            }
        });
    }

    private void playAudio(File file) {
        if (waveImage == null) return;
        if(isRoomTheme){
            waveImage.setImageResource(R.drawable.play_voice_message_gold);
        }else if(getData().isSelf()){
            waveImage.setImageResource(getData().isFemale() ? R.drawable.anim_im_sound_wave_female_right : R.drawable.anim_im_sound_wave_male_right);
        }else{
            waveImage.setImageResource(R.drawable.anim_im_sound_wave_default_left);
        }

        getData().setRead(true);
        switchShowUnread(true);

        // Each resource chosen above must be an animation drawable or this cast fails. Starting it
        // animates the wave while the audio plays.
        AnimationDrawable animationDrawable = (AnimationDrawable) waveImage.getDrawable();
        animationDrawable.start();

        // AudioPlayer.getInstance returns the one shared player that the click handler also checks
        // and stops.
        AudioPlayer.getInstance().play(file.getPath(), new AudioPlayer.PlayCompleteCallback() {
            @Override
            public void onComplete(Boolean finished) {
                if (waveImage == null) return;
                // The completion callback may arrive off the UI thread, so the icon reset is
                // posted to the view. It picks the still frame for the same theme and sender cases
                // that chose the animation.
                waveImage.post(new Runnable() {
                    @Override
                    public void run() {
                        animationDrawable.stop();
                        if(isRoomTheme){
                            waveImage.setImageResource(R.drawable.voice_msg_playing_gold_3);
                        }else if(getData().isSelf()){
                            waveImage.setImageResource(getData().isFemale() ? R.drawable.anim_sound_wave_female_right_3 : R.drawable.anim_sound_wave_male_right_3);
                        }else{
                            waveImage.setImageResource(R.drawable.anim_sound_wave_default_left_3);
                        }

                    }
                });
            }
        });
    }

    @Override
    protected void loadMsgContent(MsgBean msgBean) {

        Object object = msgBean.getMsgContent();
        if (!(object instanceof MsgAudioBean)) {
            Logger.wtf("object is not instanceof MsgAudioBean");
            return;
        }

        MsgAudioBean msgAudioBean = (MsgAudioBean) object;

        //移除文字，根据是否发送者来判断是否反转
        audioLayout.removeView(lengthText);

        // The duration text was removed just above so it can be re-added at the right position
        // without already having a parent. Sent messages put it first with end gravity; received
        // ones put it last with start gravity.
        if(!isRoomTheme){
            if (msgBean.isSelf()) {
                audioLayout.addView(lengthText, 0);
                audioLayout.setGravity(Gravity.END);
                waveImage.setImageResource(msgBean.isFemale() ? R.drawable.anim_sound_wave_female_right_3 : R.drawable.anim_sound_wave_male_right_3);
                lengthText.setPadding(0, 0, bubblePadding, 0);
            } else {
                audioLayout.addView(lengthText, audioLayout.getChildCount());
                audioLayout.setGravity(Gravity.START);
                waveImage.setImageResource(R.drawable.anim_sound_wave_default_left_3);
                lengthText.setPadding(bubblePadding, 0, 0, 0);
            }
        }

        if(isRoomTheme){
            //创建昵称view
            if (audioNickView != null) {
                audioLayout.removeView(audioNickView);
            }
            // A fresh nickname view is built on every room-theme bind, and the previous one is
            // removed first so a reused holder never shows two. The nickname goes first in the
            // layout and the duration text last.
            audioNickView = new TextView(context);
            audioNickView.setTextColor(getColor(R.color.colorTextLight));
            audioNickView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getDimension(R.dimen.sp_13));
            audioNickView.setId(View.generateViewId());
            audioLayout.addView(audioNickView, 0);
            audioLayout.addView(lengthText, audioLayout.getChildCount());

            waveImage.setImageResource(R.drawable.voice_msg_playing_gold_3);
            lengthText.setTextColor(getColor(R.color.gold));
            loadUserExtraInfo(audioNickView, "");
        }

        // Durations below one show as one: a duration of 0 gives 1'' and 12 gives 12''.
        String text = Math.max(msgAudioBean.getDuration(), 1) + "''";
        lengthText.setText(text);
        // Sent messages take their color from the message's female flag, and received ones use the
        // accent color. This is set after the room-theme gold color, so it is the color shown in
        // every theme.
        int textColorId = getData().isSelf() ? getData().isFemale() ? R.color.colorFemalePrimary : R.color.colorMaleSecondary : R.color.colorTextAccent;
        lengthText.setTextColor(getColor(textColorId));

        flImContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any playback, from this message or another, is stopped and the tap ends there; a
                // second tap is needed to start this one.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stop();
                    return;
                }

                // A non-empty local path is played directly. Otherwise the cached file named after
                // the UUID is played when FileUtils.isLargeFile accepts it, and the file is
                // downloaded when it does not.
                if (!NullCheckUtils.isNullOrEmpty(msgAudioBean.getPath())) {
                    playAudio(new File(msgAudioBean.getPath()));
                } else {
                    String path = PathUtils.getSoundPath(msgAudioBean.getUUID());
                    File file = new File(path);
                    if (FileUtils.isLargeFile(path)) {
                        playAudio(file);
                    } else {
                        downloadAudio();
                    }
                }

            }
        });


        // Passes true for sent or already-read messages; playAudio also passes true right after
        // marking the message read.
        switchShowUnread(getData().isSelf() || getData().isRead());

    }

    @Override
    protected int getMsgContentLayout() {
        return R.layout.im_msg_content_audio;
    }
}
