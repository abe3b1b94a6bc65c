/*
 * Shows a single-image tweet. bindContent sizes the ImageView from the dimensions CdnUrlUtil
 * derives for the first picture URL, then loads that image with dp_4 rounded corners. initView
 * wires a click that opens the image preview at index 0 for whichever tweet is bound when the tap
 * happens.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.util.image.CdnUrlUtil;
import com.almefen.dating.util.glide.GlideUtils;

/**
 * @description: 展示一张图片的动态
 */
public class PhotoTweetViewHolder extends BaseTweetViewHolder {

    ImageView photoImage;

    public PhotoTweetViewHolder(@NonNull ViewGroup parent, TweetActionListener actionListener, boolean isDetail) {
        super(parent, actionListener, isDetail);
    }

    @Override
    protected void bindContent(TweetBean data) {
        // A null or empty picture list skips sizing and loading, so the ImageView keeps the size
        // and image from its previous bind.
        if (NullCheckUtils.isNullOrEmpty(data.getPics())) {
            Logger.wtf("PhotoTweetViewHolder", "loadTweetMedia", "data.getPics is invalid");
            return;
        }
        //  根据动态图片的宽高比例设置展示图片的宽高
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoImage.getLayoutParams();
        // getImageSize yields the width at index 0 and the height at index 1 as doubles. The casts
        // below truncate, so 120.9 becomes 120.
        double[] sizes = CdnUrlUtil.getImageSize(data.getPics().get(0));
        layoutParams.width = (int) sizes[0];
        layoutParams.height = (int) sizes[1];
        // Assigning the params back is what makes the view lay out again at the new size; changing
        // the fields alone does not.
        photoImage.setLayoutParams(layoutParams);
        GlideUtils.loadRounded(context, data.getPics().get(0), photoImage, getDimension(R.dimen.dp_4));
    }

    @Override
    protected void initView(View itemView) {
        photoImage = itemView.findViewById(R.id.iv_tweet_photo);
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is attached once in initView, so it reads getData() at click time
                // instead of capturing a tweet. A null tweet or an empty picture list ignores the
                // tap.
                if (getData() == null || NullCheckUtils.isNullOrEmpty(getData().getPics())) {
                    return;
                }
                showImagePreview(getData().getPics(), 0);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.layout_tweet_photo;
    }
}
