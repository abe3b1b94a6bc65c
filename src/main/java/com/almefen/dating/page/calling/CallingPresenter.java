/*
 * Connects the calling view to the calling model taken from ModelFactory. Each public method
 * forwards one request to the model and turns its asynchronous result into a view callback that
 * carries a success flag. Failure overrides call super.onFailed before telling the view, so the
 * base handling runs first. Every method here reports back to the view on both its success path
 * and its failure path.
 */
package com.almefen.dating.page.calling;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.calling.CallingCreateBean;
import com.almefen.dating.bean.calling.JoinCallingBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.calling2.CallingModel;
import com.almefen.dating.calling2.CallingView;

import java.util.List;

public class CallingPresenter extends BasePresenterImpl<CallingView, CallingModel> implements com.almefen.dating.calling2.CallingPresenter {
    public CallingPresenter(CallingView view) {
        super(view);
        model = ModelFactory.getCallingInterface();
    }

    @Override
    public void joinCalling(String channelName, float joinPosition) {
        model.joinCalling(channelName, joinPosition, new BaseDataHandler<JoinCallingBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(JoinCallingBean joinCallingBean) {
                view.showJoinCallingResult(true);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showJoinCallingResult(false);
            }
        });
    }

    @Override
    public void denyCalling(String channelName) {
        model.denyCalling(channelName, new BaseDataHandler<Object, BasePresenterImpl>(this) {
            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showDenyCallingResult(false);
            }

            @Override
            public void onSuccess(Object data) {
                view.showDenyCallingResult(true);
            }
        });
    }

    @Override
    public void createCalling(String userId) {
        // Unlike the other requests, this handler gets an extra false argument and also overrides
        // onAlert. An alert outcome therefore reaches the view the same way a failed creation
        // does: a null channel name with false.
        model.createCalling(userId, new BaseDataHandler<CallingCreateBean, BasePresenterImpl>(this, false) {
            @Override
            public void onSuccess(CallingCreateBean res) {
                // Only the channel name from the created call is passed on. Every non-success path
                // sends null with false instead.
                view.showCreateCallingResult(res.getChannelName(), true);
            }

            @Override
            public void onAlert() {
                super.onAlert();
                view.showCreateCallingResult(null, false);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showCreateCallingResult(null, false);
            }
        });
    }

    @Override
    public void loadCallingUser(String userId) {
        model.loadCallingUsers(userId, new BaseDataHandler<List<BaseUserBean>, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(List<BaseUserBean> baseUserBeans) {
                // Only the first user in the list is shown. A null or empty list is reported like
                // a request failure, so an empty result gives showCallingUser(null, false).
                if (NullCheckUtils.isNullOrEmpty(baseUserBeans)) {
                    view.showCallingUser(null, false);
                } else {
                    view.showCallingUser(baseUserBeans.get(0), true);
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showCallingUser(null, false);
            }
        });
    }
}
