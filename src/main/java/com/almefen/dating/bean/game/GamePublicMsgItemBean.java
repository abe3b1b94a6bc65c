/*
 * Represents one piece of a public-screen message, which is either a multi-language text or a user
 * reference; the phrase code decides which one getDefaultContent reads when it builds a display
 * string.
 */
package com.almefen.dating.bean.game;

/**
 * Function:游戏公屏消息item bean
 */
public class GamePublicMsgItemBean {
    private int phrase;
    private GamePublicMsgTxtBean text;
    private GamePublicMsgUserBean user;

    /**
     * Phrase 1 yields the text bean's content and phrase 2 the user's name. Any other phrase, or a
     * null text or user for the chosen phrase, gives an empty string; for example phrase 2 with
     * user null returns "".
     */
    public String getDefaultContent() {
        if(phrase == 1) {
            return text != null ? text.getContent() : "";
        } else if(phrase == 2) {
            return user != null ? user.getName() : "";
        }

        return "";
    }

    public int getPhrase() {
        return phrase;
    }

    public GamePublicMsgTxtBean getText() {
        return text;
    }

    public GamePublicMsgUserBean getUser() {
        return user;
    }

    public void setPhrase(int phrase) {
        this.phrase = phrase;
    }

    public void setText(GamePublicMsgTxtBean text) {
        this.text = text;
    }

    public void setUser(GamePublicMsgUserBean user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "\nGamePublicMsgItemBean{" +
                "\nphrase=" + phrase +
                ", \ntext=" + text +
                ", \nuser=" + user +
                '}';
    }
}
