/*
 * Lists the callbacks a comment screen receives: tweet detail and comment list display, plus
 * notices for liking, unliking, deleting, privacy changes, sending and comment deletion.
 */
package com.almefen.dating.tweet.interaction;

import com.almefen.dating.base.BaseView;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.tweet.TweetBean;

import java.util.List;

public interface CommentView extends BaseView<CommentPresenter> {
    void onTweetUnliked();
    void showTweetDetail(TweetBean tweetBean);
    void showCommentList(List<CommentBean> list);
    void onTweetDeleted();
    void onTweetPrivateSet(boolean isPrivate);
    void onTweetLiked();
    void onCommentDeleted(int position);
    void onCommentSent();
}
