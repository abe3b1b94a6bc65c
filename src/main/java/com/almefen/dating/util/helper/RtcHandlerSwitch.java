/*
 * Switches which of two handler singletons is registered on an RtcEngine: the room handler when
 * isMic is true, the telephone handler otherwise. Each handler's ready flag records whether this
 * class attached it, and every decision here is made from those flags.
 */
package com.almefen.dating.util.helper;

import com.almefen.dating.rtc.RoomRtcHandler;
import com.almefen.dating.rtc.TelephoneRtcHandler;

import io.agora.rtc.RtcEngine;

/**
 *  rtc事件回调分流
 */
public class  RtcHandlerSwitch {

    public static void setRtcHandlerEnabled(RtcEngine rtcEngine,boolean isMic) {
        boolean enabledAgoraHandler=RoomRtcHandler.getInstance().ready;
        boolean enabledTrtcHandler= TelephoneRtcHandler.getInstance().ready;
        // The other handler is removed before this one is added, and adding is skipped when its
        // flag is already set, so repeating a call changes nothing.
        if (isMic){
            if (enabledTrtcHandler){
                disableTrtcHandler(rtcEngine);
            }
            if (!enabledAgoraHandler){
                rtcEngine.addHandler(RoomRtcHandler.getInstance());
                RoomRtcHandler.getInstance().ready=true;
            }
        }else {
            if (enabledAgoraHandler){
                disableAgoraHandler(rtcEngine);
            }
            if (!enabledTrtcHandler){
                rtcEngine.addHandler(TelephoneRtcHandler.getInstance());
                TelephoneRtcHandler.getInstance().ready=true;
            }
        }
    }

    private static void disableAgoraHandler(RtcEngine rtcEngine){
        rtcEngine.removeHandler(RoomRtcHandler.getInstance());
        RoomRtcHandler.getInstance().ready=false;
    }

    private static void disableTrtcHandler(RtcEngine rtcEngine){
        rtcEngine.removeHandler(TelephoneRtcHandler.getInstance());
        TelephoneRtcHandler.getInstance().ready=false;
    }

}
