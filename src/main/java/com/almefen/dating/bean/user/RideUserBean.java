/*
 * Holds one owned ride's name, picture and duration text, all read-only once filled.
 */
package com.almefen.dating.bean.user;

/**
 * One ride (mount) a user owns: its picture, name and a line on how long it lasts.
 */
public class RideUserBean {
    private String name;
    private String pic;
    private String desc;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }
}
