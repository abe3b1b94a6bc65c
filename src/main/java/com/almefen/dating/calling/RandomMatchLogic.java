/*
 * Fetches random-match data: a random call card, the match configuration and a random message.
 * Each goes through CallingService with a DataResultCallback that holds the handler and a failure
 * message. Only loadRandomCall does extra work on success. It swaps in sample users in the test
 * environment and pushes the card's background to the shared TrtcCallingManager before the handler
 * sees the data.
 */
package com.almefen.dating.calling;

import com.almefen.dating.api.CallingService;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.config.AppConfig;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.calling.RandomCallBean;
import com.almefen.dating.bean.calling.RandomMatchConfigBean;
import com.almefen.dating.bean.calling.RandomMsgBean;
import com.almefen.dating.calling2.RandomCallModel;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.TestDataUtils;

/**
 * 随机匹配相关接口逻辑
 * 负责请求随机通话卡片、匹配配置以及随机消息
 */
public class RandomMatchLogic extends BaseLogic implements RandomCallModel {

    public static RandomMatchLogic getInstance() {
        return RandomMatchLogicHolder.INSTANCE;
    }

    @Override
    public void loadRandomCall(final BaseDataHandler<RandomCallBean, ?> handler) {
        CallingService.randomCall(new DataResultCallback<RandomCallBean>(handler, "匹配失败") {
            @Override
            public void onSuccess(RandomCallBean data) {
                // In the test environment the server's list is replaced by generated sample users;
                // in any other environment the list is left as returned.
                if (AppConfig.getInstance().isTestEnv())
                    data.setList(TestDataUtils.createSampleUsers());
                // The background is set on the manager before the handler is called, so the
                // manager already holds it when handler code runs.
                TrtcCallingManager.getInstance().setBackground(data.getBackground());
                handler.onSuccess(data);
            }
        });
    }

    @Override
    public void loadRandomMatchConfig(BaseDataHandler<RandomMatchConfigBean, ?> handler) {
        CallingService.getRandomMatchConfig(new DataResultCallback<RandomMatchConfigBean>(handler, "数据获取失败") {
        });
    }

    @Override
    public void loadRandomMsg(BaseDataHandler<RandomMsgBean, ?> handler) {
        // Failures are reported with the same message as loadRandomCall, not the one used for the
        // config.
        CallingService.getRandomMessage(new DataResultCallback<RandomMsgBean>(handler, "匹配失败") {
        });
    }

    private static class RandomMatchLogicHolder {
        static RandomMatchLogic INSTANCE = new RandomMatchLogic();
    }
}
