// Stand-in for Tencent IM V2 (V2TIMUserFullInfo): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class V2TIMUserFullInfo {
    final String userID;
    /** The account's nick, avatar, gender and custom fields as the app's backend registered them (server.StubServer#imProfile). */
    private final Map<String, Object> profile;

    V2TIMUserFullInfo(String userID) {
        this.userID = userID;
        Map<String, Object> p = server.StubServer.imProfile(userID);
        this.profile = p == null ? new HashMap<>() : p;
    }

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return (String) profile.get("nick");
    }

    public String getFaceUrl() {
        return (String) profile.get("avatar");
    }

    public int getGender() {
        return profile.get("sex") instanceof Number ? ((Number) profile.get("sex")).intValue() : 0;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        HashMap<String, byte[]> custom = new HashMap<>();
        // Only level and IsVip are built, from the profile's level and isVip entries. The SDK
        // returns every custom field set on the account.
        for (String[] key : new String[][] {{"level", "level"}, {"IsVip", "isVip"}}) {
            if (profile.get(key[1]) != null) {
                custom.put(key[0], String.valueOf(profile.get(key[1])).getBytes(StandardCharsets.UTF_8));
            }
        }
        return custom;
    }

    @Override
    public String toString() {
        return "V2TIMUserFullInfo{userID=" + userID + "}";
    }
}
