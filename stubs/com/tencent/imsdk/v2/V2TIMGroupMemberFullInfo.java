// Stand-in for Tencent IM V2 (V2TIMGroupMemberFullInfo): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberFullInfo {
    final String userID;
    final int role;

    V2TIMGroupMemberFullInfo(String userID, int role) {
        this.userID = userID;
        this.role = role;
    }

    public String getUserID() {
        return userID;
    }

    /** 400 for the group's owner (its first joiner), 200 for a member. */
    public int getRole() {
        return role;
    }
}
