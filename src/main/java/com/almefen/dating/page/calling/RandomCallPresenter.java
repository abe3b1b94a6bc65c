/*
 * Drives the random-call screen by forwarding three independent loads to the model from
 * ModelFactory and pushing each result to the RandomCallView. The message load and the call load
 * report failure through their own view methods, after the base failure handling. The match-config
 * load overrides only success, so its failures are left entirely to the BaseDataHandler defaults.
 */
package com.almefen.dating.page.calling;

import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.calling.RandomCallBean;
import com.almefen.dating.bean.calling.RandomMatchConfigBean;
import com.almefen.dating.bean.calling.RandomMsgBean;
import com.almefen.dating.calling2.RandomCallModel;
import com.almefen.dating.calling2.RandomCallView;
import com.almefen.dating.util.TestDataUtils;

public class RandomCallPresenter extends BasePresenterImpl<RandomCallView, RandomCallModel> implements com.almefen.dating.calling2.RandomCallPresenter {

    public RandomCallPresenter(RandomCallView view) {
        super(view);
        model = ModelFactory.getRandomCallInterface();
    }

    @Override
    public void loadRandomMsg() {
        model.loadRandomMsg(new BaseDataHandler<RandomMsgBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RandomMsgBean randomMsgBean) {
                view.showRandomMsg(randomMsgBean);
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showRandomMsgFailed();
            }
        });
    }

    @Override
    public void loadRandomCall() {
        // Built with the extra false argument, like the create-call request in CallingPresenter.
        // Loading is dismissed explicitly in onSuccess below rather than left to the handler.
        model.loadRandomCall(new BaseDataHandler<RandomCallBean, BasePresenterImpl>(this, false) {
            @Override
            public void onSuccess(RandomCallBean randomCallBean) {
                int voiceType = randomCallBean.getVoiceType();
                TestDataUtils.identity(voiceType);
                randomCallBean.setVoiceType(voiceType);
                view.showRandomCall(randomCallBean);
                // Loading is dismissed only on success. The failure path uses showRandomCallFailed
                // instead.
                view.dismissLoading();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                view.showRandomCallFailed();
            }
        });
    }

    @Override
    public void loadRandomMatchConfig() {
        // Only success is handled here. On failure the view gets no match-config callback at all.
        model.loadRandomMatchConfig(new BaseDataHandler<RandomMatchConfigBean, BasePresenterImpl>(this) {
            @Override
            public void onSuccess(RandomMatchConfigBean randomMatchConfigBean) {
                view.showMatchConfig(randomMatchConfigBean);
            }
        });
    }
}
