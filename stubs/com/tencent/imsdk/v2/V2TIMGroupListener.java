// Stand-in for Tencent IM V2 (V2TIMGroupListener): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public abstract class V2TIMGroupListener {
    public void onReceiveRESTCustomData(String groupID, byte[] customData) {
    }
}
