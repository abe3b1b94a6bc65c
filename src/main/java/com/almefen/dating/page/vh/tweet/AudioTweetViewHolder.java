/*
 * Binds an audio tweet's content area. initView looks up the bubble view inside the layout named
 * by getContentLayoutId. bindContent then passes that view the author's gender and the audio
 * source with its length, unless the source or the author is missing.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.widget.component.view.AudioBubbleView;

/**
 * @description: 音频动态
 */
public class AudioTweetViewHolder extends BaseTweetViewHolder {

    AudioBubbleView audioBubbleView;

    public AudioTweetViewHolder(@NonNull ViewGroup parent, TweetActionListener actionListener, boolean isDetail) {
        super(parent, actionListener, isDetail);
    }

    @Override
    protected void bindContent(TweetBean data) {
        // If any piece is missing, binding is skipped, so the bubble keeps the gender and audio it
        // got at its last bind, if any.
        if (NullCheckUtils.isNullOrEmpty(data.getSrc()) || getData() == null || data.getAuthor() == null) {
            Logger.wtf("AudioTweetViewHolder", "loadTweetMedia", "data.getSrc is invalid");
            return;
        }
        audioBubbleView.setUserGender(data.getAuthor().isFemale());
        // Gender is set before the audio, so the bubble already has the author's styling input
        // when the source arrives.
        audioBubbleView.setAudio(data.getSrc(), data.getLength());
    }

    @Override
    protected void initView(View itemView) {
        audioBubbleView = itemView.findViewById(R.id.layout_audio_bubble_view);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_audio_play_wave;
    }
}
