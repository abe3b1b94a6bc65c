/*
 * Shows a video tweet as a rounded cover image and opens the video detail screen on tap.
 * bindContent only loads the cover. The click listener, set once in initView, reads the tweet
 * bound at tap time, stops audio bubble playback, and passes the cover and video URLs to Jumper.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.util.helper.AudioBubblePlayHelper;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * @description: 视频动态
 */
public class VideoTweetViewHolder extends BaseTweetViewHolder {

    ImageView coverImage;
    ConstraintLayout rootLayout;

    public VideoTweetViewHolder(@NonNull ViewGroup parent, TweetActionListener actionListener, boolean isDetail) {
        super(parent, actionListener, isDetail);
    }

    @Override
    protected void bindContent(TweetBean data) {
        // A missing cover skips loading, so the ImageView keeps the image from its last bind. Taps
        // still open the video if one is set.
        if (NullCheckUtils.isNullOrEmpty(data.getCover())) {
            Logger.wtf("VideoTweetViewHolder", "loadTweetMedia", "data.getCover is invalid");
            return;
        }
        GlideUtils.loadRounded(context, data.getCover(), coverImage, getDimension(R.dimen.dp_4));
    }

    @Override
    protected void initView(View itemView) {
        coverImage = itemView.findViewById(R.id.iv_tweet_video_cover);
        rootLayout = itemView.findViewById(R.id.cl_tweet_video_root);
        // The whole root layout takes the click, not only the cover image.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no video URL the tap does nothing; a cover alone is not enough to open the
                // detail screen.
                if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getVideo())) {
                    return;
                }
                // Playback is stopped through the shared AudioBubblePlayHelper instance before
                // leaving, so audio from an audio tweet in the list does not keep playing over the
                // video screen.
                AudioBubblePlayHelper.getInstance().stopPlay();
                VideoDetailUiBean bean = new VideoDetailUiBean(getData().getCover(), getData().getVideo());
                Jumper.openVideoDetailActivity(context, bean);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_tweet_video;
    }
}
