/*
 * Holds one quick-match entry on the discover page, as listed in DiscoverDataBean's quickMatch,
 * with an icon, a display name and a request string, each only stored and returned.
 */
package com.almefen.dating.bean.home;

public class QuickMatchRoomBean {
    private String icon;
    private String name;
    /**
     * Kept as an opaque string; this class never parses or checks it.
     */
    private String request;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRequest() {
        return request;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "\nQuickMatchRoomBean{" +
                "\nicon='" + icon + '\'' +
                ", \nname='" + name + '\'' +
                ", \nrequest='" + request + '\'' +
                '}';
    }
}
