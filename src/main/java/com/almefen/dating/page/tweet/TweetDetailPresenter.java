/*
 * Drives the single-tweet detail screen by forwarding loads, comment paging, commenting, deletion,
 * visibility changes and likes to the tweet service from ModelFactory, then turning each async
 * result into one CommentView call. Each request builds a BaseDataHandler bound to this presenter,
 * so results arrive through its onSuccess or onFailed overrides instead of return values. Only
 * loadTweetDetail, setTweetPrivate, loadCommentPage, likeTweet and unlikeTweet override onFailed;
 * sendComment, deleteTweet and deleteComment report nothing to the view when they fail. The
 * presenter keeps no state beyond the inherited view and model, so its requests can be made in any
 * order after construction.
 */
package com.almefen.dating.page.tweet;

import com.almefen.dating.tweet.interaction.CommentPresenter;
import com.almefen.dating.tweet.interaction.CommentView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.common.CommentBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.tweet.TweetService;

import java.util.List;

/**
 * 动态评论列表
 *
 */
public class TweetDetailPresenter extends BasePresenterImpl<CommentView, TweetService> implements CommentPresenter {

    /**
     * Every request except deleteTweet and the two user actions goes through this.model.
     */
    public TweetDetailPresenter(CommentView commentView) {
        super(commentView);
        this.model = ModelFactory.getTweetLogicInterface();
    }

    @Override
    public void sendComment(String tweetId, String replyUserId, String content) {
        // replyUserId and content are forwarded as given, and the success data is ignored, so the
        // view only learns that sending finished and gets no comment object back.
        model.postComment(tweetId, replyUserId, content,
                new BaseDataHandler<Object, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        view.onCommentSent();
                    }
                });
    }

    @Override
    public void loadTweetDetail(String tweetId) {
        model.loadTweetDetail(tweetId, new BaseDataHandler<TweetBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(TweetBean data) {
                // The loaded TweetBean is handed to the view unchanged.
                view.showTweetDetail(data);
            }

            @Override
            public void onFailed(String msg) {
                // The base handler's onFailed runs first, then the failure is shown as a list
                // refresh failure with code -1, the same path a failed first comment page takes.
                super.onFailed(msg);
                view.onListRefreshFailed(-1, msg);
            }
        });
    }

    @Override
    public void deleteTweet(String tweetId) {
        // tweetId is sent to deleteTweet through a fresh ModelFactory lookup. onTweetDeleted runs
        // only on success.
        ModelFactory.getTweetLogicInterface().deleteTweet(tweetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.onTweetDeleted();
            }
        });
    }

    @Override
    public void setTweetPrivate(String tweetId, boolean privateState, DataCallback<Boolean> callback) {
        model.setTweetVisibility(tweetId, privateState, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // callback is optional here. likeTweet and unlikeTweet call theirs without a
                // null check.
                if (callback != null) {
                    callback.onSuccess(privateState);
                }
                // The view is told the privateState that was requested.
                view.onTweetPrivateSet(privateState);
            }

            @Override
            public void onFailed(String msg) {
                // A failure reaches only the optional callback; onTweetPrivateSet is not called,
                // so the view hears nothing from this branch.
                super.onFailed(msg);
                if (callback != null) {
                    callback.onFailed(msg);
                }
            }
        });
    }

    /**
     * @param page        页码
     * @param pageSize    页大小
     * @param tweetId     动态id
     */
    @Override
    public void loadCommentPage(int page, int pageSize, String tweetId) {
        model.loadComments(page, pageSize, tweetId,
                new BaseDataHandler<List<CommentBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<CommentBean> bean) {
                        // The list goes to the view as returned. This presenter does not track
                        // pages, so appending or replacing is left to the view.
                        view.showCommentList(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // Page 0 is the first page, so its failure counts as a refresh failure;
                        // for example, loadCommentPage(2, 20, id) failing calls
                        // onListLoadMoreFailed(-1, msg).
                        if (page == 0) {
                            view.onListRefreshFailed(-1, msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
    }

    @Override
    public void deleteComment(CommentBean item, int position) {
        // The whole CommentBean is sent. position is handed back to onCommentDeleted only on
        // success.
        model.deleteComment(item, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.onCommentDeleted(position);
            }
        });
    }

    @Override
    public void likeTweet(String tweetId, DataCallback<Boolean> callback) {
        // tweetId goes to the model's likeTweet. Success notifies both the callback and the view.
        ModelFactory.getTweetLogicInterface().likeTweet(tweetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String msg) {
                // The base handler sees the failure before the caller's callback does.
                super.onFailed(msg);
                callback.onFailed(msg);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(Boolean.TRUE);
                view.onTweetLiked();
            }
        });
    }

    @Override
    public void unlikeTweet(String tweetId, DataCallback<Boolean> callback) {
        // tweetId goes to the model's unlikeTweet. Success notifies the callback and then calls
        // onTweetUnliked.
        ModelFactory.getTweetLogicInterface().unlikeTweet(tweetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                callback.onFailed(msg);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(Boolean.TRUE);
                view.onTweetUnliked();
            }
        });
    }
}
