/*
 * Row that offers to create a new topic from a typed string. setViewData shows the string prefixed
 * with "#". A tap on that text forwards the row's itemView to the click listener given at
 * construction, if there is one.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;

public class TweetTopicNewViewHolder extends BaseViewHolder<String> {


    private final View.OnClickListener clickListener;

    public TweetTopicNewViewHolder(@NonNull ViewGroup parent, View.OnClickListener clickListener) {
        super(parent, R.layout.item_tweet_topic_new);
        this.clickListener = clickListener;
    }

    @BindView(R.id.tv_tweet_topic_create)
    TextView tvTweetTopicCreate;


    @Override
    public void setViewData(String s) {
        super.setViewData(s);
        // Null or empty text returns early, so the TextView keeps whatever topic it last showed.
        if (NullCheckUtils.isNullOrEmpty(s)) {
            return;
        }
        tvTweetTopicCreate.setText("#" + s);
    }


    @OnClick(R.id.tv_tweet_topic_create)
    public void onViewClicked() {
        if (clickListener != null) {
            // The listener receives itemView rather than the tapped TextView.
            clickListener.onClick(itemView);
        }
    }
}
