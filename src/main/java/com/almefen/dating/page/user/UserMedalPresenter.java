/*
 * Loads a user's profile and medal list for one user id through two separate calls to the model
 * from ModelFactory.getUserMedalInterface. Each call answers its own MedalView method. The two
 * calls share no state in this presenter, so they can run in any order and each result reaches the
 * view on its own.
 */
package com.almefen.dating.page.user;

import com.almefen.dating.contract.user.MedalModel;
import com.almefen.dating.contract.user.MedalPresenter;
import com.almefen.dating.contract.user.MedalView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.MedalListBean;
import com.almefen.dating.bean.user.UserInfoBean;

public class UserMedalPresenter extends BasePresenterImpl<MedalView, MedalModel> implements MedalPresenter {

    public UserMedalPresenter(MedalView view) {
        super(view);
        model = ModelFactory.getUserMedalInterface();
    }

    @Override
    public void loadMedalUser(String userUd) {

        // Only success is handled here, and the UserInfoBean goes to showMedalUser unchanged.
        model.queryMedalUser(userUd, new BaseDataHandler<UserInfoBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                view.showMedalUser(userInfo);
            }
        });
    }

    @Override
    public void loadMedals(String userUd) {

        model.queryMedals(userUd, new BaseDataHandler<MedalListBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(MedalListBean medalListBean) {
                view.showMedals(medalListBean);
            }
        });
    }
}
