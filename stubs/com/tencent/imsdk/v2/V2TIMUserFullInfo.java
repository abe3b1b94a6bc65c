// Stand-in for Tencent IM V2 (V2TIMUserFullInfo): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo {
    final String userID;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return null;
    }

    public String getFaceUrl() {
        return null;
    }

    public int getGender() {
        return 0;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return new HashMap<>();
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID=" + userID + "}";
    }
}
