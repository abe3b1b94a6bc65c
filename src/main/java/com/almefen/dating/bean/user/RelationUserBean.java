/*
 * Builds a BaseUserBean subtype whose nick and motto come from the two constructor arguments.
 */
package com.almefen.dating.bean.user;

public class RelationUserBean extends BaseUserBean {
    public RelationUserBean(String motto, String nick) {
        setNick(nick);
        setMobile(motto);
        setMotto(motto);
    }
}
