/*
 * Tweet holder for tweets with no content of their own. It returns 0 as its content layout id and
 * leaves initView and bindContent empty, so everything shown comes from BaseTweetViewHolder.
 */
package com.almefen.dating.page.vh.tweet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.almefen.dating.bean.tweet.TweetBean;

/**
 * @description: 空白动态（动态内容为空）
 */
public class BlankTweetViewHolder extends BaseTweetViewHolder{

    public BlankTweetViewHolder(@NonNull ViewGroup parent, TweetActionListener actionListener, boolean isDetail) {
        super(parent, actionListener, isDetail);
    }

    @Override
    protected void bindContent(TweetBean data) {

    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    protected int getContentLayoutId() {
        return 0;
    }
}
