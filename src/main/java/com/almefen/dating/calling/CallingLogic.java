/*
 * Runs the network side of one-to-one calls and, once a call is created or joined, prepares the
 * call session on the shared TrtcCallingManager singleton before passing the result on. Each
 * request is handed to a DataResultCallback that carries the caller's handler and a failure
 * message. Loading users and denying a call stop there. createCalling and joinCalling override
 * onSuccess to set the call direction, join the channel and set the background before the handler
 * sees the data.
 */
package com.almefen.dating.calling;

import com.almefen.dating.api.CallingService;
import com.almefen.dating.api.UserApi;
import com.almefen.dating.base.BaseLogic;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.bean.calling.CallingCreateBean;
import com.almefen.dating.bean.calling.JoinCallingBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.EVoiceType;
import com.almefen.dating.calling2.CallingModel;
import com.almefen.dating.rtc.TrtcCallingManager;
import com.almefen.dating.util.TestDataUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 单人通话相关网络请求逻辑
 * 包含获取通话用户、拒接通话、创建/加入频道等能力
 */
public class CallingLogic extends BaseLogic implements CallingModel {

    /**
     * Returns the object held by CallingLogicHolder, which is built once when that holder class is
     * first initialized on the first call here.
     */
    public static CallingLogic getInstance() {
        return CallingLogicHolder.INSTANCE;
    }

    @Override
    public void loadCallingUsers(String userId, final BaseDataHandler<List<BaseUserBean>, ?> dataHandler) {
        // The user API takes a list, so the single id is wrapped in a one-element list and the
        // handler still receives a list.
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        UserApi.getAbstractUsers(userIds, new DataResultCallback<List<BaseUserBean>>(dataHandler, "用户数据获取失败") {
        });
    }

    @Override
    public void denyCalling(String channelName, BaseDataHandler dataHandler) {
        CallingService.denyCall(channelName, new DataResultCallback<Object>(dataHandler, "通话拒绝失败") {
        });
    }

    @Override
    public void createCalling(String userId, final BaseDataHandler<CallingCreateBean, ?> dataHandler) {
        CallingService.createCall(userId, new DataResultCallback<CallingCreateBean>(dataHandler, "创建频道失败") {
            @Override
            public void onSuccess(CallingCreateBean data) {
                // Marks this side as the caller; joinCalling sets the same flag to false for the
                // side that answers.
                TrtcCallingManager.getInstance().setOutgoing(true);

                TrtcCallingManager.getInstance().startWaiting();

                int voiceType = data.getVoiceType();

                TestDataUtils.identity(voiceType);

                data.setVoiceType(voiceType);

                // The voice type is used as an index into the enum constants, so a value outside 0
                // to values().length - 1 throws here, before the channel is joined.
                EVoiceType eVoiceType = EVoiceType.values()[data.getVoiceType()];

                // Example: a voice type equal to CHANNEL_TENCENT's ordinal sends true as the
                // second argument; any other valid type sends false.
                TrtcCallingManager.getInstance().joinChannel(data.getChannelName(),
                        eVoiceType.equals(EVoiceType.CHANNEL_TENCENT), data.getToken(), false, false,
                        data.isLiveBroadcasting());

                TrtcCallingManager.getInstance().setBackground(data.getBackground());
                // The base onSuccess runs only after the direction, channel and background are set
                // on the manager.
                super.onSuccess(data);
            }
        });
    }

    @Override
    public void joinCalling(String channelName, float joinPosition, final BaseDataHandler<JoinCallingBean, ?> dataHandler) {
        CallingService.joinCall(channelName, joinPosition, new DataResultCallback<JoinCallingBean>(dataHandler, "通话加入失败") {
            @Override
            public void onSuccess(JoinCallingBean joinCallingBean) {
                TrtcCallingManager.getInstance().setOutgoing(false);
                int voiceType = joinCallingBean.getVoiceType();
                TestDataUtils.identity(voiceType);

                joinCallingBean.setVoiceType(voiceType);

                // Unlike createCalling, this compares ordinals as ints, so an out-of-range voice
                // type gives false instead of throwing.
                TrtcCallingManager.getInstance().joinChannel(channelName,
                        joinCallingBean.getVoiceType() == EVoiceType.CHANNEL_TENCENT.ordinal(),
                        joinCallingBean.getToken(), false, false, joinCallingBean.isLiveBroadcasting());

                TrtcCallingManager.getInstance().setBackground(joinCallingBean.getBackground());

                // The call is accepted after the join and the background are set, and the handler
                // is told last.
                TrtcCallingManager.getInstance().acceptCall(null);
                dataHandler.onSuccess(joinCallingBean);
            }
        });
    }

    private static class CallingLogicHolder {
        static CallingLogic INSTANCE = new CallingLogic();
    }
}
