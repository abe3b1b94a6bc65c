// Stand-in for Tencent IM V2 (V2TIMGroupManager): in-memory, in-process; written from the app's calls.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        List<V2TIMGroupInfo> list = new ArrayList<>();
        synchronized (m) {
            if (m.getLoginUser() != null) {
                for (String g : m.store(m.getLoginUser()).groups) {
                    list.add(new V2TIMGroupInfo(g, m.groupMembers.get(g).get(0)));
                }
            }
        }
        V2TIMManager.value(callback, list);
    }

    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager m = V2TIMManager.getInstance();
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (m) {
            List<String> members = m.groupMembers.get(groupID);
            for (String id : memberList) {
                if (members != null && members.contains(id)) {
                    // No member is ever an admin (300) here, unlike Tencent IM, which also reports
                    // admins.
                    list.add(new V2TIMGroupMemberFullInfo(id, members.indexOf(id) == 0 ? 400 : 200));
                }
            }
        }
        V2TIMManager.value(callback, list);
    }
}
