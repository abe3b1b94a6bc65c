/*
 * Presenter behind the relation list. It fetches one of five relation lists from the model given
 * by ModelFactory.getRelationInterface, and runs follow, unfollow, block and unblock for single
 * rows. A row action changes the RelationUiBean's selected flag only after the model reports
 * success, then hands that same bean and its index back to the view for an in-place redraw. List
 * queries send results to showRelations and send failures to the view's refresh or load-more
 * failure callback.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.RelationModel;
import com.almefen.dating.contract.user.RelationPresenter;
import com.almefen.dating.contract.user.RelationView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.medium.RelationUiBean;
import com.almefen.dating.bean.user.RelationUserBean;
import com.almefen.dating.enumeration.ERelationType;

import java.util.List;

public class RelationPresenterImpl extends BasePresenterImpl<RelationView, RelationModel> implements RelationPresenter {

    public RelationPresenterImpl(RelationView mvpView) {
        super(mvpView);
        this.model = ModelFactory.getRelationInterface();
    }

    @Override
    public void blockUser(int idx, RelationUiBean relation) {
        // Only the user id goes to the model. idx and relation are captured so that the success
        // path can mark the same bean and tell the view which row to redraw. On failure the bean
        // is not touched, so the row keeps its old state.
        model.blockUser(relation.getUserId(), new BaseDataHandler<Object, RelationPresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                relation.setSelected(true);
                view.showBlocked(idx, relation);
            }
        });
    }

    @Override
    public void loadRelations(ERelationType type, int count, int page) {
        // No default branch: a type outside these five cases sends no request, and no view
        // callback fires.
        switch (type) {
            case FANS:
                // count and page are passed in that order. The handler also captures page, which
                // the failure branch needs.
                model.queryFans(count, page, new BaseDataHandler<List<RelationUserBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<RelationUserBean> result) {
                        view.showRelations(result);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // super.onFailed runs first so the base handler's own failure handling
                        // still happens; the list view is told afterwards.
                        super.onFailed(msg);

                        // page == 0 counts as a refresh and any other page as load-more; e.g. a
                        // failure on page 2 calls onListLoadMoreFailed(-1, msg). Every failure in
                        // this method passes -1 as the code.
                        if (page == 0) {
                            view.onListRefreshFailed(-1, msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
                break;
            case FOLLOW:
                // Same handler shape as FANS, but using the followings query.
                model.queryFollowings(count, page, new BaseDataHandler<List<RelationUserBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<RelationUserBean> result) {
                        view.showRelations(result);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);

                        if (page == 0) {
                            view.onListRefreshFailed(-1, msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
                break;
            case BLACKLIST:
                model.queryBlacklist(count, page, new BaseDataHandler<List<RelationUserBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<RelationUserBean> result) {
                        view.showRelations(result);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);

                        if (page == 0) {
                            view.onListRefreshFailed(-1, msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
                break;
            case CHOOSE4GIFT:
                model.queryContacts(count, page, new BaseDataHandler<List<RelationUserBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<RelationUserBean> result) {
                        view.showRelations(result);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);

                        if (page == 0) {
                            view.onListRefreshFailed(-1, msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
                break;
            case CHOOSE4LOGIN:
                // queryRelations takes no count or page, so this list is not paged. page is still
                // read in onFailed to choose which failure callback fires.
                model.queryRelations(new BaseDataHandler<List<RelationUserBean>, BasePresenterImpl>(this) {
                    @Override
                    public void onSuccess(List<RelationUserBean> result) {
                        view.showRelations(result);
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);

                        if (page == 0) {
                            view.onListRefreshFailed(-1, msg);
                        } else {
                            view.onListLoadMoreFailed(-1, msg);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void followUser(int idx, RelationUiBean relation) {
        model.followUser(relation.getUserId(), new BaseDataHandler<Object, RelationPresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                // selected becomes true only on success, so a failed follow leaves the button as
                // it was.
                relation.setSelected(true);
                view.showFollowed(idx, relation);
            }
        });
    }

    @Override
    public void unblockUser(int idx, RelationUiBean relation) { //取消拉黑
        model.unblockUser(relation.getUserId(), new BaseDataHandler<Object, RelationPresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                // Clearing selected keeps the fragment's rule that a selected BLACKLIST row means
                // the user is blocked.
                relation.setSelected(false);
                view.showUnblocked(idx, relation);
            }
        });
    }

    @Override
    public void unfollowUser(int idx, RelationUiBean relation) { //取消关注
        model.unfollowUser(relation.getUserId(), new BaseDataHandler<Object, RelationPresenterImpl>(this) {
            @Override
            public void onSuccess(Object result) {
                // Mirror of followUser: selected goes back to false before the view redraws row
                // idx.
                relation.setSelected(false);
                view.showUnfollowed(idx, relation);
            }
        });
    }
}
