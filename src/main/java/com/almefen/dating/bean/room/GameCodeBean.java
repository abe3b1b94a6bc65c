/*
 * Plain holder for a game code string and its expiry string, with getters, setters and a
 * multi-line toString. Neither value is parsed or checked here.
 */
package com.almefen.dating.bean.room;

public class GameCodeBean {
    private String code;
    private String expire;

    public String getCode() {
        return code;
    }

    public String getExpire() {
        return expire;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    @Override
    public String toString() {
        return "\nGameCodeBean{" +
                "\ncode='" + code + '\'' +
                ", \nexpire='" + expire + '\'' +
                '}';
    }
}
