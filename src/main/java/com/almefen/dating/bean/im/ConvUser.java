/*
 * Holds one conversation participant's user id, number, nickname, avatar and official flag as a
 * mutable holder filled through setters, with a multi-line string form for logging.
 */
package com.almefen.dating.bean.im;

import androidx.annotation.NonNull;

public class ConvUser {

    private String userId;
    private String number;
    private String nick;
    private String avatar;
    /**
     * Defaults to false until setOfficial is called, so an instance that was never populated reads
     * as non-official.
     */
    private boolean official;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public String getNumber() {
        return number;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @NonNull
    @Override
    public String toString() {
        // Each field starts on its own line because of the leading newline, so log output spreads
        // over several lines; null fields print as the text null.
        return "\nConvUser{" +
                "\nuserId='" + userId + '\'' +
                ", \nnumber='" + number + '\'' +
                ", \nnick='" + nick + '\'' +
                ", \navatar='" + avatar + '\'' +
                ", \nofficial=" + official +
                '}';
    }
}
