/*
 * Backs the tweet list screen by loading discover, posted and favored tweet pages from the tweet
 * service and by handling likes, visibility changes, deletion and intention wishes. Results go
 * back through TweetActionView or through DataCallbacks supplied by the caller. Tweet requests use
 * the model set in the constructor, while wish and intention-refresh requests go to ModelFactory's
 * intention list interface. Each list load reports success through showTweetList and maps a
 * failure to a refresh or load-more error by whether page is 0. Like, unlike and visibility
 * results go only to the callback, never to the view.
 */
package com.almefen.dating.page.tweet;

import com.almefen.dating.tweet.interaction.TweetActionPresenter;
import com.almefen.dating.tweet.interaction.TweetActionView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.intention.IntentionBean;
import com.almefen.dating.bean.tweet.DiscoverListBean;
import com.almefen.dating.bean.tweet.TweetBean;
import com.almefen.dating.tweet.TweetService;
import com.almefen.dating.util.image.Toaster;

import java.util.List;

public class TweetListPresenterImpl extends BasePresenterImpl<TweetActionView, TweetService> implements TweetActionPresenter {
    public TweetListPresenterImpl(TweetActionView view) {
        super(view);
        this.model = ModelFactory.getTweetLogicInterface();
    }

    /**
     * 加载用户关注的动态
     *
     * @param page 页码
     * @param pageSize 页大小
     * @param userId 用户id
     */
    @Override
    public void loadFavoredTweets(int page, int pageSize, String userId) {
        model.loadFavoredTweets(page, pageSize, userId,
                new BaseDataHandler<List<TweetBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<TweetBean> data) {
                        // Favored lists carry no headline, so the intention argument is always
                        // null.
                        view.showTweetList(data, null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // Page 0 is the first page, so its failure counts as a refresh failure;
                        // for example, page 3 failing becomes onListLoadMoreFailed(-1, msg).
                        if (page == 0) {
                            view.onListRefreshFailed(-1,msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
    }

    /**
     * @param page 页码
     * @param pageSize 页大小
     * @param categoryKey 分类key
     */
    @Override
    public void loadDiscoverList(int page, int pageSize, String categoryKey) {
        model.loadDiscoverList(page, pageSize, categoryKey,
                new BaseDataHandler<DiscoverListBean, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(DiscoverListBean data) {
                        // The discover result supplies both the tweets and the top intention,
                        // which the fragment shows as the list headline.
                        view.showTweetList(data.getList(), data.getTop());
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        if (page == 0) {
                            view.onListRefreshFailed(-1,msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
    }

    /**
     * 加载用户发布的动态
     *
     * @param page 页码
     * @param pageSize 页大小
     * @param userId 用户id
     */
    @Override
    public void loadPostedTweets(int page, int pageSize, String userId) {
        model.loadPostedTweets(page, pageSize, userId,
                new BaseDataHandler<List<TweetBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<TweetBean> data) {
                        // Posted lists pass a null headline as well, so only the discover list can
                        // show an intention item.
                        view.showTweetList(data, null);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        if (page == 0) {
                            view.onListRefreshFailed(-1,msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
    }

    @Override
    public void unlikeTweet(String tweetId, DataCallback<Boolean> callback) {
        // Success only reports TRUE to the callback; unlike TweetDetailPresenter, the list view
        // gets no unliked call.
        model.unlikeTweet(tweetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                callback.onFailed(msg);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(Boolean.TRUE);
            }
        });
    }

    @Override
    public void likeTweet(String tweetId, DataCallback<Boolean> callback) {
        // As with unlike, the callback is the only thing told about the result.
        model.likeTweet(tweetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                callback.onFailed(msg);
            }

            @Override
            public void onSuccess(Object data) {
                callback.onSuccess(Boolean.TRUE);
            }
        });
    }

    @Override
    public void cancelWish(long intentionId) {
        // Success does nothing here. onCancelWishFailed, which stops the intention animation, is
        // only called when cancelWish fails.
        ModelFactory.getIntentionListInterface().cancelWish(intentionId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onCancelWishFailed(intentionId);
            }
        });
    }

    @Override
    public void refreshIntention(boolean isHeadline, long intentionId) {
        // isHeadline is forwarded as given. Only success reaches the view, through showIntention,
        // so after a failure the fragment's pending id stays set and is asked about again on the
        // next resume.
        ModelFactory.getIntentionListInterface().refreshIntention(isHeadline, intentionId, new BaseDataHandler<IntentionBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(IntentionBean data) {
                view.showIntention(data);
            }
        });
    }

    @Override
    public void setTweetPrivate(String tweetId, boolean privateState, DataCallback<Boolean> callback) {
        model.setTweetVisibility(tweetId, privateState, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                // The toast appears before the callback runs, and the callback receives the
                // requested state rather than any data from the server.
                Toaster.showShortToast("设置成功");
                callback.onSuccess(privateState);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                callback.onFailed(msg);
            }
        });
    }

    @Override
    public void sendWish(long intentionId) {
        // Success does nothing here. onWishFailed, which plays the intention animation, is
        // only called when sendWish fails.
        ModelFactory.getIntentionListInterface().sendWish(intentionId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {

            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.onWishFailed(intentionId);
            }
        });
    }

    @Override
    public void deleteTweet(String tweetId, int position) {
        // position is not sent to the service; it is only carried through to onTweetDeleted so the
        // fragment can remove that row. A failure causes no view call.
        model.deleteTweet(tweetId, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(Object data) {
                view.onTweetDeleted(position);
            }
        });
    }
}
