/*
 * Static title row: the holder only inflates item_tweet_topic_title and binds no data or
 * listeners.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.ralnonor.shiguang.R;
import com.almefen.dating.base.base.list.BaseViewHolder;

public class TweetTopicTitleViewHolder extends BaseViewHolder {


    public TweetTopicTitleViewHolder(@NonNull ViewGroup parent) {
        super(parent, R.layout.item_tweet_topic_title);
    }
}
