/*
 * Adds the visit time to the shared user fields of BaseUserBean.
 */
package com.almefen.dating.bean.user;

/**
 * A user who visited a profile, with the time of the visit.
 */
public class VisitorUserBean extends BaseUserBean {
    private long visited;

    public long getVisited() {
        return visited;
    }
}
