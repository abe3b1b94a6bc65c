// Stand-in for Tencent IM V2 (V2TIMGroupInfo): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    final String groupID, owner;

    V2TIMGroupInfo(String groupID, String owner) {
        this.groupID = groupID;
        this.owner = owner;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getOwner() {
        return owner;
    }
}
