// Stand-in for Tencent IM V2 (V2TIMAdvancedMsgListener): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvMessageRevoked(String msgID) {
    }
}
