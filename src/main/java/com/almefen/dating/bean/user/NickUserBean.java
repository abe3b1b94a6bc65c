/*
 * Holds a user's nickname pair and an integer status as a mutable bean; every method is a plain
 * getter or setter, and nothing validates or derives anything from the stored values.
 */
package com.almefen.dating.bean.user;

public class NickUserBean {
    private String authNick;
    private String nick;
    private int status;

    public String getAuthNick() {
        return authNick;
    }

    public String getNick() {
        return nick;
    }

    public int getStatus() {
        return status;
    }

    public void setAuthNick(String authNick) {
        this.authNick = authNick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // The string lists nick before authNick, the reverse of field order.
        return "NickUserBean{" +
                "nick='" + nick + '\'' +
                ", authNick='" + authNick + '\'' +
                ", status=" + status +
                '}';
    }
}
